/*
 * Shows the current photo with a crop overlay, recognizes text in the chosen region using the
 * language bar's first language, and opens the translation screen with the result. The image comes
 * from CurrentBitmap, either at once in onCreate or from a background thread, and updateImage
 * hands the laid-out ImageView to the CropView. A tap on the language bar asks the CropView for a
 * result, which comes back through onCrop or onCropError into startRecognize. The OCR callbacks
 * turn error codes into alerts, sign-in or the subscription screen; on success they auto-save the
 * photo and start TranslateActivity. Two tips are shown one after another, and the banner ad is
 * set up in onResume only once every tip was shown; otherwise setup waits for the ads interface
 * callback.
 */
package com.peldatec.scanandtranslate.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.peldatec.languageslist.database.LanguageInfoApp;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;
import com.peldatec.scanandtranslate.alertutils.RenameAlertUtils;
import com.peldatec.scanandtranslate.billing.BillingRepository;
import com.peldatec.scanandtranslate.customview.LanguageBar;
import com.peldatec.scanandtranslate.dataBase.DBUtils;
import com.peldatec.scanandtranslate.editorutils.CropView;
import com.peldatec.scanandtranslate.interfaces.CropViewInterface;
import com.peldatec.scanandtranslate.interfaces.LanguageBarInterface;
import com.peldatec.scanandtranslate.network.ResourceError;
import com.peldatec.scanandtranslate.signin.SignInHandler;
import com.peldatec.scanandtranslate.structures.AllLanguagesList;
import com.peldatec.scanandtranslate.utils.CurrentBitmap;
import com.peldatec.scanandtranslate.utils.FirebaseEventsUtils;
import com.peldatec.scanandtranslate.utils.SharedPreferencesUtils;
import com.peldatec.scanandtranslate.utils.Utils;
import com.peldatec.scanandtranslate.utils.ads.AdsUtils;
import com.peldatec.scanandtranslate.utils.ads.GDPRAlert;
import com.peldatec.scanandtranslate.utils.ads.interfaces.AdsInterface;
import com.peldatec.scanandtranslate.utils.ocr.OcrCoroutinesToInterfaceCallback;
import com.peldatec.scanandtranslate.utils.ocr.OcrInterface;
import com.peldatec.scanandtranslate.utils.ocr.OcrResultHandleType;

import dagger.hilt.android.AndroidEntryPoint;

import peldatec.com.hint.Tip;
import peldatec.com.hint.TipView;
import peldatec.com.hint.TipsList;
import peldatec.com.hint.callbacks.TipNeedToDismissTipInterface;
import peldatec.com.hint.callbacks.TipShowCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

@AndroidEntryPoint
public class CropActivity extends Hilt_CropActivity implements LanguageBarInterface, CropViewInterface, AdsInterface, TipNeedToDismissTipInterface, View.OnLayoutChangeListener {
    //Result codes
    static final int TRANSLATE_RESULT = 121;
    static final int EDITOR_RESULT = 14;

    //Hints keys
    public static String cropActivityHintKey1 = "cropActivityHintKey1";
    public static String cropActivityHintKey2 = "cropActivityHintKey2";
    /**
     * Holds both crop-screen tips in the order they were added. showNext steps through them, and
     * allWasShowed decides in onResume whether the banner may be set up yet.
     */
    TipsList hintsList;

    //UI
    LanguageBar languageBar;
    ImageButton backButton;
    ImageButton editButton;
    CropView cropView;
    FrameLayout loading;
    FrameLayout adContainer;
    ImageView imageView;
    FrameLayout imageContainer;

    /**
     * Name of the auto-saved PNG. It is created once, on the first successful recognition, and
     * kept across recreation through onSaveInstanceState, so later saves in the same session reuse
     * the same file name.
     */
    String nameForSavedFile;

    /**
     * The OCR helper's isLoading is checked in onResume to decide whether the language bar
     * animation should restart.
     */
    @Inject OcrCoroutinesToInterfaceCallback ocrCoroutinesToInterfaceCallback;
    @Inject BillingRepository billingRepository;
    @Inject CustomAlertUtils customAlertUtils;
    @Inject AllLanguagesList allLanguagesList;
    @Inject SignInHandler signInHandler;

    //Load current bitmap when it was not preload
    private void loadImage() {
        // Reads the bitmap off the main thread because CurrentBitmap.getBitmap may have to load
        // it. The view update is posted back with runOnUiThread, since views may only be touched
        // on the UI thread.
        Thread loadImageThread = new Thread(() -> {
            Bitmap bitmap = CurrentBitmap.getBitmap(CropActivity.this);
            runOnUiThread(() -> {
                imageView.setImageBitmap(bitmap);
                updateImage();
            });
        });
        loadImageThread.start();
    }

    private void openSubscriptionBannerByOCR() {
        // Opened when OCR reports code -23. Request code 251 has no branch of its own in
        // onActivityResult, so that result only reaches the super call.
        Intent intent = Utils.generateIntentForSubscriptionBanner(this, "_5_tries");
        startActivityForResult(intent, 251);
    }

    //Save current Bitmap
    private void saveImage() {
        // Saves only when the auto_save_key preference is true (true if it was never set) and
        // CurrentBitmap reports that the photo was not saved yet.
        if (SharedPreferencesUtils.getInstance(this).getBoolean("auto_save_key", true) && !CurrentBitmap.photoWasSaved(this)) {
            // The name is built from the current date and time in the format given by the string
            // resource, plus ".png". It is built once per activity instance or restored from saved
            // state.
            if (nameForSavedFile == null) {
                SimpleDateFormat formatter = new SimpleDateFormat(getString(R.string.data_format_for_default_name), Locale.getDefault());
                Date now = new Date();
                nameForSavedFile = formatter.format(now) + ".png";
            }

            // Compression and the disk write run on their own thread. The thread reads the full
            // bitmap from CurrentBitmap again at that point, so the whole photo is saved, not the
            // cropped region.
            Thread saveBitmapThread = new Thread(() -> {
                try {
                    // The file goes into the app's private files directory, for example
                    // <filesDir>/<formatted date>.png.
                    String path = this.getFilesDir() + "/" + nameForSavedFile;
                    FileOutputStream out = new FileOutputStream(path);
                    // PNG is lossless, so the quality value 100 does not change the output.
                    CurrentBitmap.getBitmap(CropActivity.this).compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();

                    //Save in database information about saved image
                    DBUtils.saveImage(path);
                } catch (IOException e) {
                    // On an IO failure the stack trace is printed and nothing else happens.
                    // DBUtils.saveImage comes after the write, so no database entry is made for a
                    // failed file.
                    e.printStackTrace();
                }
            });
            saveBitmapThread.start();
        }
    }

    //call on bitmap created
    private void updateImage() {
        loading.setVisibility(View.GONE); //hide loading spinner
        loading.setClickable(false); //remove when loading was finished

        //get imageView size for set it to the CropView
        imageView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first makes it fire once per updateImage call;
                        // otherwise every later layout pass would hand the ImageView to the
                        // CropView again.
                        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The listener runs after layout, so the ImageView already has the size it
                        // takes with the new bitmap when the CropView receives it.
                        cropView.setImageView(imageView);
                    }
                });
    }

    /**
     * Called through the ads interface registered in onResume, or directly from onResume. With
     * false it does nothing, so a banner that is already added stays in the container.
     */
    @Override
    public void adWasInitializedOrRemoved(boolean adsEnable) {
        //Near that activity load ads only in banner mode
        if (adsEnable) {
            AdsUtils utils = AdsUtils.getInstance();

            utils.switchToBannerMode();

            // Prevents a second banner from being added when onResume runs again after a pause.
            if(adContainer.getChildCount() == 0){ //if ad wasn't added
                adContainer.addView(utils.getBannerView(view -> {
                    //Open subscription banner by click to BannerAd
                    Intent intent = Utils.generateIntentForSubscriptionBanner(CropActivity.this, "_spend_user");
                    startActivity(intent);
                }));
            }

            utils.onResume(getApplicationContext());
        }
    }

    /**
     * Called through TipNeedToDismissTipInterface. It passes true to dismissCurrent, unlike the
     * false used when the language list opens.
     */
    @Override
    public void needToDismiss() {
        //Close current hint
        hintsList.dismissCurrent(true);
    }

    //Get activityResult from TranslateActivity, from ImageEditor or from sign in
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case TRANSLATE_RESULT:
                //Update languages on LanguageBar (language can be changed on TranslateActivity)
                languageBar.updateLanguages();
                break;
            // 1123 is the sign-in request code. The result goes to SignInHandler with a callback
            // that ignores whether sign-in succeeded.
            case 1123: {
                signInHandler.onActivityResult(data, isSignedIn -> Unit.INSTANCE);
                break;
            }
            case EDITOR_RESULT:
                if (resultCode == RESULT_OK) { //RESULT_OK = -1
                    // After the editor returns RESULT_OK, the image is read again from
                    // CurrentBitmap, and updateImage fits the CropView to the new layout.
                    imageView.setImageBitmap(CurrentBitmap.getBitmap(CropActivity.this));
                    updateImage();
                }
                break;
        }
    }

    //Let the language bar handle back press first
    @Override
    public void onBackPressed() {
        // The activity finishes only when the language bar reports that the activity should handle
        // the press; otherwise the bar has consumed it.
        if (languageBar.activityNeedHandleBackPressed()) {
            super.onBackPressed();
        }
    }

    //creating and setup start objects
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because Hilt sets the injected fields inside this call and
        // billingRepository is used further down.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crop);
        FirebaseEventsUtils.openScreenEvent(this, "View_Recognize");

        languageBar = findViewById(R.id.languageBar);
        backButton = findViewById(R.id.backButton);
        editButton = findViewById(R.id.editButton);
        cropView = findViewById(R.id.cropView);
        imageView = findViewById(R.id.cropImage);
        loading = findViewById(R.id.loading);
        adContainer = findViewById(R.id.adContainer);
        imageContainer = findViewById(R.id.imageContainer);

        backButton.setOnClickListener((View view) -> finish());

        // A photo that was already saved is not offered for editing: its edit button is removed
        // from the layout, not just hidden.
        if (CurrentBitmap.photoWasSaved(this)) {
            //photo was saved. Remove edit button
            ((ViewGroup)editButton.getParent()).removeView(editButton);
        } else {
            //photo wasn't save. setup editButton for open ImageEditor for edit image
            editButton.setOnClickListener((View view) -> {
                Intent intent = new Intent(CropActivity.this, EditorActivity.class);
                startActivityForResult(intent, EDITOR_RESULT);
            });
        }

        if (CurrentBitmap.isBitmapCreated()) {
            //image was preloaded, take it from CurrentBitmap
            imageView.setImageBitmap(CurrentBitmap.getBitmap(CropActivity.this));

            updateImage();
        } else {
            //image wasn't preloaded. Load it in background
            loadImage();
        }

        //restore name of saved file for right saving (updating with dataBase)
        if (savedInstanceState != null) {
            nameForSavedFile = savedInstanceState.getString("nameForSavedFile");
        }

        GDPRAlert alertUtils = new GDPRAlert(this);

        // The boolean result is not used here.
        billingRepository.isPremiumVersion();
        alertUtils.show(this, true, null);

        // Tips are added in display order. The first points at the language bar's first language
        // container, the second at its center button.
        hintsList = new TipsList(this);
        hintsList.addTipToArray(new Tip(cropActivityHintKey1,
                findViewById(R.id.crop_tip1),
                findViewById(R.id.languageBar).findViewById(R.id.firstLanguageContainer),
                ContextCompat.getDrawable(this, R.drawable.ic_cancel_ic_tip))
        );

        hintsList.addTipToArray(new Tip(cropActivityHintKey2,
                findViewById(R.id.crop_tip2),
                findViewById(R.id.languageBar).findViewById(R.id.centerButtonElevation),
                ContextCompat.getDrawable(this, R.drawable.ic_cancel_ic_tip))
        );

        // After each tip is dismissed the next one is shown, so the tips appear one at a time in
        // the order they were added.
        hintsList.setHintShowedCallback(new TipShowCallback() {
            @Override
            public void onDismiss(String hintKey) {
                super.onDismiss(hintKey);
                hintsList.showNext(CropActivity.this);
            }
        });

        //show first hint with 500ms delay for smooth start activity
        new Handler().postDelayed(()-> hintsList.showNext(this), 500);
    }

    //Called from CropView with the crop rectangle on the current bitmap
    @Override
    public void onCrop(int left, int top, int right, int bottom) {
        // Width and height come from the bounds: (10, 20, 110, 70) gives a 100x50 crop.
        // Bitmap.createBitmap throws if the rectangle reaches past the bitmap.
        Bitmap crop = Bitmap.createBitmap(CurrentBitmap.getBitmap(CropActivity.this), left, top, right - left, bottom - top);
        //call recognisation with cropped bitmap
        startRecognize(crop);
    }

    //Show crop error. Called from CropView if user select to small crop area
    @Override
    public void onCropError(boolean isEmpty) {
        // isEmpty false means the selected region is too small. isEmpty true means no crop area,
        // so a mutable ARGB_8888 copy of the whole image is recognized. The copy matters because
        // the OCR callbacks recycle the bitmap they receive, and the shared one must survive that.
        if (!isEmpty) {
            customAlertUtils.smallCropAreaError();
        } else {
            //Crop wasn't be applied. Run recognisation with original Bitmap
            startRecognize(CurrentBitmap.getBitmap(CropActivity.this).copy(Bitmap.Config.ARGB_8888, true));
        }
    }

    //LanguagesList Bar click. Need send crop area to CropView
    @Override
    public void onLanguageBarClick() {
        // Dismisses every tip, then asks the CropView to answer through onCrop or onCropError.
        hintsList.dismissAll();

        cropView.sendResult(CropActivity.this);
    }

    //Called when user change first or SecondLanguage
    @Override
    public void onLanguagesChanged() {
    }

    @Override
    public void onLanguagesListClosed() {
        // Registers the same show-next callback as onCreate again, then continues the tip sequence
        // that onLanguagesListOpened interrupted with dismissCurrent(false).
        hintsList.setHintShowedCallback(new TipShowCallback() {
            @Override
            public void onDismiss(String hintKey) {
                super.onDismiss(hintKey);
                hintsList.showNext(CropActivity.this);
            }
        });

        hintsList.showNext(this);
    }

    @Override
    public  void onLanguagesListOpened() {
        FirebaseEventsUtils.openScreenEvent(this, "View_Language_list");
        hintsList.dismissCurrent(false);
    }

    //catch imageView size changes for update region area
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int i4, int i5, int i6, int i7) {
        cropView.imageWasUpdated(false); //stay position on change size of image (stay bitmap position in window when change size of that)
    }

    //Stop animation, dismiss alerts and pause ads by onPause event
    @Override
    protected void onPause() {
        super.onPause();
        languageBar.stopCenterButtonAnim();

        RenameAlertUtils.dismissAlerts();

        // The layout listener is removed here and added again in onResume, so only one
        // registration is active while the activity is visible.
        imageView.removeOnLayoutChangeListener(this);
        // Clearing the ads interface stops AdsUtils from calling back into a paused activity.
        AdsUtils.setAdsInterface(null);
        if (AdsUtils.isEnable()) {
            AdsUtils.getInstance().onPause(getApplicationContext());
        }
    }

    //Restore languageBar animation and setup ads (if it enable) by onResume event
    @Override
    protected void onResume() {
        super.onResume();

        // Restarts the center button animation, which onPause stopped, if recognition is still
        // running.
        if (ocrCoroutinesToInterfaceCallback.isLoading()) {
            languageBar.startCenterButtonAnim();
        }

        imageView.addOnLayoutChangeListener(this);
        //set ads. If hintsList wasn't showed need wait
        if (AdsUtils.isEnable() && hintsList.allWasShowed()) {
            adWasInitializedOrRemoved(true);
        } else {
            // Until every tip was shown, the activity registers itself so that AdsUtils can later
            // call adWasInitializedOrRemoved.
            AdsUtils.setAdsInterface(this);
        }
    }

    //save current filename for preventing additional real saved during activity
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("nameForSavedFile", nameForSavedFile);
    }

    //Start recognise crop text
    public void startRecognize(Bitmap bitmap) {
        // Recognition always uses the first language of the bar. The bitmap passed in belongs to
        // this request. The callbacks recycle it on every path that reaches the UI thread, except
        // code -7, where it is kept for a retry.
        LanguageInfoApp languageInfo = languageBar.getFirstLanguageInfo();
        ocrCoroutinesToInterfaceCallback.ocr(languageInfo, bitmap, OcrResultHandleType.OFFLINE_AS_ONLINE_FOR_NON_PREMIUM, new OcrInterface() {
            @Override
            public void onOcrError(ResourceError error) {
                // Results that arrive while the activity is below STARTED are dropped without any
                // alert or UI change.
                if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    return;
                }

                runOnUiThread(() -> {
                    languageBar.stopCenterButtonAnim();
                    // An error with no code cannot be matched to a case, so it gets the same
                    // generic alert as an unknown code.
                    if (error == null || error.getCode() == null) {
                        bitmap.recycle();
                        customAlertUtils.somethingWentWrong();
                        return;
                    }
                    switch (error.getCode()) {
                        case -7: {
                            //need sign in, bitmap is kept for retry
                            customAlertUtils.customLoginAlert(getString(R.string.login_to_get_amounts), () -> {
                                // After sign-in the same bitmap is recognized again, which is why
                                // the -7 case does not recycle it.
                                signInHandler.signIn(CropActivity.this, () -> {
                                    startRecognize(bitmap);
                                    return Unit.INSTANCE;
                                });
                                return Unit.INSTANCE;
                            });
                            break;
                        }
                        case -4: {
                            bitmap.recycle();
                            customAlertUtils.noInternetConnection();
                            break;
                        }
                        case -6: {
                            bitmap.recycle();
                            // Code -6 must come with an UnavailableOfflineLanguagePackages error,
                            // otherwise the cast throws ClassCastException. Its id is looked up to
                            // show the language name in the alert.
                            customAlertUtils.notSupportOfflineOcr(allLanguagesList.getLanguageInfo(((ResourceError.UnavailableOfflineLanguagePackages) error).getId()).getName());
                            break;
                        }
                        case -23: {
                            bitmap.recycle();
                            openSubscriptionBannerByOCR();
                            break;
                        }
                        default: {
                            bitmap.recycle();
                            customAlertUtils.somethingWentWrong();
                        }
                    }
                });
            }

            @Override
            public void onOcrSuccess(String result, String languageCode) {
                if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    return;
                }

                runOnUiThread(() -> {
                    // The bitmap is no longer needed once recognition has finished, so it is
                    // recycled before either branch runs.
                    bitmap.recycle();
                    languageBar.stopCenterButtonAnim();
                    if (result == null || result.isEmpty()) { //if recognise text is empty just show alert
                        customAlertUtils.recognizeError();
                    } else {
                        //if everything is OK start translation
                        saveImage();
                        FirebaseEventsUtils.recognitionEvent(CropActivity.this, languageCode);
                        openTranslateActivity(result);
                    }
                });
            }

            @Override
            public void onOcrLoading(boolean loading) {
                // The loading flag is not read, so any call starts the animation. Stopping happens
                // only in the success and error callbacks.
                runOnUiThread(() -> {
                    languageBar.startCenterButtonAnim();
                });
            }
        });
    }

    private void openTranslateActivity(String recognizedText) {
        Intent intent = new Intent(CropActivity.this, TranslateActivity.class);
        intent.putExtra("inputText", recognizedText);
        // Using TRANSLATE_RESULT makes onActivityResult refresh the language bar when the user
        // comes back.
        startActivityForResult(intent, TRANSLATE_RESULT);
    }
}
