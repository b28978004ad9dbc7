/*
 * Shows one or more image files in a swipeable pager, titled by the single file's name or by a
 * passed-in name, and offers rename, edit, text recognition and share for the page in view. Paths,
 * name and single-file mode come from the intent on a fresh start and from the saved bundle after
 * recreation. Edit hands the page's bitmap to EditorActivity through ImageStorage and, on
 * RESULT_OK, puts the edited bitmap back into the same page. A banner ad is added when the ad
 * state reports initialized.
 */
package com.peldatec.scanandtranslate.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.ocr.OcrActivity;
import com.peldatec.scanandtranslate.ads.AdsRepository;
import com.peldatec.scanandtranslate.ads.banner.AdBanner;
import com.peldatec.scanandtranslate.alertutils.AlertDialogs;
import com.peldatec.scanandtranslate.config.AppConfig;
import com.peldatec.scanandtranslate.fragments.PageFragment;
import com.peldatec.scanandtranslate.photos.AnalyticsLogger;
import com.peldatec.scanandtranslate.photos.PhotoPagerAdapter;
import com.peldatec.scanandtranslate.utils.Analytics;
import com.peldatec.scanandtranslate.utils.ImageStorage;
import com.peldatec.scanandtranslate.utils.IntentUtils;

import java.io.File;

import javax.inject.Inject;

public class PhotoDetailsActivity extends PreviewBaseActivity implements AlertDialogs.AlertListener {

    ViewPager viewPager;
    FrameLayout adContainer;
    Toolbar toolbar;
    TextView titleView;
    @Inject AdsRepository adsRepository;
    @Inject AppConfig appConfig;

    private PhotoPagerAdapter pagerAdapter;
    private j.a.h.a disposables = new j.a.h.a();

    private String fileName;
    String[] filePaths;
    /**
     * True when one file is shown; then rename rewrites filePaths[0] and the title is that file's
     * name.
     */
    private boolean isSingleFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_details);
        Analytics.logEvent(this, "View_Preview");
        adContainer = findViewById(R.id.adContainer);
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.title);
        ImageView backButton = findViewById(R.id.back_arrow);
        // The toolbar title is cleared because titleView shows the name.
        toolbar.setTitle("");

        // Intent extras are read only on a fresh start; after recreation the saved bundle is used,
        // since a rename may have changed the name or path.
        if (savedInstanceState == null) {
            readIntentExtras();
        } else {
            restoreState(savedInstanceState);
        }

        titleView.setText(fileName);

        a0(toolbar);

        pagerAdapter = new PhotoPagerAdapter(J(), filePaths);
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive while swiping.
        viewPager.setOffscreenPageLimit(3);

        a().a(adsRepository);

        // subscribe to ad state
        disposables.b(adsRepository.getGdprOptionSubject()
            .i(this::onAdStateChanged)
        );
    }

    @Override
    protected void onDestroy() {
        disposables.d();
        super.onDestroy();
    }

    public void closeClickListener(View view) {
        finish();
    }

    public void onSpendClick(View view) {
        openSpendScreen(view);
    }

    private void showAds(boolean isEnabled) {
        // A disabled state adds nothing and leaves an already added banner in place.
        if (isEnabled) {
            AdBanner adBanner = AdBanner.getInstance();
            adBanner.prepare();

            // The banner view is added only once, so repeated events just load it again.
            if (adContainer.getChildCount() == 0) {
                adContainer.addView(adBanner.createView(this::onSpendClick));
            }

            adBanner.load(getApplicationContext());
        }
    }

    public void onAdStateChanged(AdsRepository.AdsEvent adState) {
        handleAdState(adState);
    }

    private void openSpendScreen(View view) {
        startActivity(IntentUtils.getPremiumIntent(this, "_spend_user"));
    }

    private void handleAdState(AdsRepository.AdsEvent adState) {
        if (adState instanceof AdsRepository.AdsEvent.InitializedOrRemoved) {
            showAds(((AdsRepository.AdsEvent.InitializedOrRemoved) adState).getInitialized());
        }
    }

    void readIntentExtras() {
        Intent intent = getIntent();

        isSingleFile = intent.getBooleanExtra("is_file_key", false);
        filePaths = getIntent().getStringArrayExtra("paths");

        // E.g. a single path ending in scan.png gives the title scan.png; otherwise the name comes
        // from the name_key extra.
        fileName = isSingleFile ? new File(filePaths[0]).getName() : intent.getStringExtra("name_key");
    }

    void restoreState(Bundle savedInstanceState) {
        // Keys match onSaveInstanceState, not the intent extras.
        isSingleFile = savedInstanceState.getBoolean("isFileType");
        fileName = savedInstanceState.getString("name");
        filePaths = savedInstanceState.getStringArray("paths");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_photo_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every action works on the page currently in view.
        int position = viewPager.getCurrentItem();

        int id = item.getItemId();

        if (id == R.id.action_rename) {
            // The dialog gets the full path in single-file mode and the display name otherwise,
            // with the inverse of isSingleFile as its flag; the result arrives in onRenamed.
            AlertDialogs.showRenameDialog(this, !isSingleFile, -1L,
                    isSingleFile ? filePaths[0] : fileName, PhotoDetailsActivity.this);
        }
        else if (id == R.id.action_edit) {
            // A mutable copy is passed on, so the editor does not work on the bitmap the page
            // shows.
            Bitmap bitmap = pagerAdapter.getFragment(position).getBitmap()
                    .copy(Bitmap.Config.ARGB_8888, true);

            ImageStorage.setSourceBitmap(this, bitmap, filePaths[position]);

            // Request code 14 is matched in onActivityResult.
            startActivityForResult(new Intent(this, EditorActivity.class), 14);
        }
        else if (id == R.id.action_recognition) {
            Bitmap bitmap = pagerAdapter.getFragment(position).getBitmap()
                    .copy(Bitmap.Config.ARGB_8888, true);

            ImageStorage.setSourceBitmap(this, bitmap, filePaths[position]);

            startActivity(new Intent(this, OcrActivity.class));
        } else if (id == R.id.action_share) {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/*");

            // The FileProvider authority is the package name, so a provider with that authority
            // must be declared.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this,
                    getPackageName(), new File(filePaths[position])));

            IntentUtils.startActivitySafely(this,
                    Intent.createChooser(intent, getString(R.string.shareItemVia)));
        }

        // Returns true for every item, including ones not handled above.
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isFileType", isSingleFile);
        outState.putString("name", fileName);
        outState.putStringArray("paths", filePaths);
    }

    @Override
    public void onRenamed(String newName) {
        fileName = newName;

        if (isSingleFile) {
            // Only the last path segment is replaced: a path ending in /old.png renamed to new.png
            // ends in /new.png, and a path with no slash becomes just the new name.
            filePaths[0] = filePaths[0].substring(0, filePaths[0].lastIndexOf('/') + 1) + newName;
            pagerAdapter.setPaths(filePaths);
        }

        titleView.setText(fileName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AlertDialogs.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK is what EditorActivity sets when it saved changes; any other result leaves the
        // page as it is.
        if (resultCode == RESULT_OK && requestCode == 14) {
            AnalyticsLogger.onImageEdited();

            PageFragment fragment = pagerAdapter.getFragment(viewPager.getCurrentItem());

            // The current page's fragment can be null, in which case the edited image is not
            // shown.
            if (fragment != null) {
                // The edited bitmap is read back from ImageStorage and copied before the page gets
                // it.
                Bitmap bitmap = ImageStorage.getBitmap(this).copy(Bitmap.Config.ARGB_8888, true);
                fragment.setBitmap(bitmap);
            }
        }
    }
}
