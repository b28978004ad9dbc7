/*
 * Shows the editor screen. onCreate inflates activity_editor, binds the EditActivityViewModel from
 * getViewModel, sets up the toolbar and passes the view model's events to handleEvent. The save
 * menu item goes to the view model, and the events that come back show alerts, set the result code
 * or close the activity.
 */
package com.peldatec.scanandtranslate.ui.edit;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.lifecycle.h0;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.databinding.ActivityEditorBinding;
import com.peldatec.scanandtranslate.data.analytics.AnalyticsScreen;
import com.peldatec.scanandtranslate.data.analytics.FirebaseEventUtils;
import com.peldatec.scanandtranslate.utils.alertutils.CustomAlertUtils;

import i.a.h.a;

import k.h_2;
import k.z.d.k_2;
import k.z.d.u;

public final class EditActivity extends EditBaseActivity {

    /**
     * Read only through getFirebaseEventUtils, which never returns null, so it must be set before
     * onCreate runs on a fresh launch.
     */
    public FirebaseEventUtils firebaseEventUtils;

    public CustomAlertUtils customAlertUtils;

    /**
     * Holds the event subscription made in onCreate; onDestroy calls c() on it before
     * super.onDestroy.
     */
    private final a disposables = new a();

    // Lazily resolves the view model from this activity's store and default factory
    private final h_2 viewModel = new h0<>(u.b(EditActivityViewModel.class), new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this));

    private final EditActivityViewModel getViewModel() {
        return (EditActivityViewModel) viewModel.getValue();
    }

    /**
     * CropAlertEvent passes its two actions to showCropAlert; the other events are matched by
     * equality with their INSTANCE. SaveEvent only sets RESULT_OK and leaves the activity open, so
     * closing needs a CloseEvent or the home item. Any other event is ignored.
     */
    private static final void handleEvent(EditActivity editActivity, EditActivityViewModel.EditEvent event) {
        k_2.e(editActivity, "this$0");
        if (event instanceof EditActivityViewModel.EditEvent.CropAlertEvent) {
            EditActivityViewModel.EditEvent.CropAlertEvent cropAlertEvent = (EditActivityViewModel.EditEvent.CropAlertEvent) event;
            editActivity.getCustomAlertUtils().showCropAlert(cropAlertEvent.getPositiveAction(), cropAlertEvent.getNegativeAction());
        } else if (k_2.a(event, EditActivityViewModel.EditEvent.DiscardEvent.INSTANCE)) {
            editActivity.getCustomAlertUtils().showDiscardAlert();
        } else if (k_2.a(event, EditActivityViewModel.EditEvent.SaveEvent.INSTANCE)) {
            editActivity.setResult(Activity.RESULT_OK);
        } else if (k_2.a(event, EditActivityViewModel.EditEvent.CloseEvent.INSTANCE)) {
            editActivity.finish();
        }
    }

    /**
     * If I() returns null, the toolbar goes to Q and nothing else is set up: no ic_close_new
     * drawable and no editor title.
     */
    private final void setupToolbar() {
        Q((Toolbar) findViewById(R.id.toolbar));
        androidx.appcompat.app.a actionBar = I();
        if (actionBar != null) {
            actionBar.t(R.drawable.ic_close_new);
            actionBar.r(true);
            actionBar.w(getString(R.string.editor));
        }
    }

    /**
     * When the field is null, k_2.q is called with its name, and if that returns, throw null
     * raises a NullPointerException, so callers never receive null.
     */
    public final CustomAlertUtils getCustomAlertUtils() {
        CustomAlertUtils customAlertUtils = this.customAlertUtils;
        if (customAlertUtils != null) {
            return customAlertUtils;
        }
        k_2.q("customAlertUtils");
        throw null;
    }

    public final FirebaseEventUtils getFirebaseEventUtils() {
        FirebaseEventUtils firebaseEventUtils = this.firebaseEventUtils;
        if (firebaseEventUtils != null) {
            return firebaseEventUtils;
        }
        k_2.q("firebaseEventUtils");
        throw null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding binding = f_2.g(this, R.layout.activity_editor);
        k_2.d(binding, "setContentView(\n            this,\n            R.layout.activity_editor\n        )");
        ActivityEditorBinding activityEditorBinding = (ActivityEditorBinding) binding;
        activityEditorBinding.setViewModel(getViewModel());
        activityEditorBinding.f0(this);
        setupToolbar();
        // bundle is null only on a fresh launch, not after recreation from saved state, so
        // rotating the screen does not log Edit again.
        if (bundle == null) {
            getFirebaseEventUtils().logScreen(AnalyticsScreen.Edit);
        }
        EditActivity editActivity = this;
        // The lambda captures editActivity so the static handleEvent can reach the activity; the
        // handle is kept in disposables for onDestroy.
        this.disposables.b(getViewModel().getEvents().i(event -> handleEvent(editActivity, event)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_editor, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        this.disposables.c();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        k_2.e(menuItem, "item");
        // home finishes, save calls onSaveClicked, and any other id does nothing here. Every path
        // returns super's result; for example, tapping save does not finish the activity.
        int itemId = menuItem.getItemId();
        if (itemId != android.R.id.home) {
            if (itemId == R.id.save) {
                getViewModel().onSaveClicked();
            }
        } else {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
