/*
 * Builds the app's concrete alert dialogs on top of AlertUtils. Most public methods load their
 * strings from resources through getContext(), sometimes format them, and hand them to one of the
 * base class's static default-argument helpers along with the caller's Kotlin callbacks. A few
 * alerts wrap those callbacks so that analytics events are logged through the injected
 * AnalyticsLogger before the caller's code runs. The rename, rate and frame-color dialogs work
 * differently: rename builds its own AlertDialog with input validation, rate shows a
 * DialogFragment only when none with its tag is attached, and the color picker embeds a custom
 * view that is read when confirmed.
 */
package com.peldatec.scanandtranslate.utils.alertutils;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.alert.AlertSelectColorView;
import app.analytics.AnalyticsLogger;
import app.menu.AppSettings;
import app.ui.RateAlertDialogFragment;

import com.peldatec.scanandtranslate.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// The trailing int passed to each *Default call is the bitmask of arguments left at their default value.
public final class CustomAlertUtils extends AlertUtils {

    /**
     * Analytics sink for the wrong-time and login alerts. It is set once in the constructor.
     */
    private final AnalyticsLogger appCenterEventUtils;

    public CustomAlertUtils(Context context, Lifecycle lifecycle, AnalyticsLogger appCenterEventUtils) {
        super(context, lifecycle);
        this.appCenterEventUtils = appCenterEventUtils;
    }

    public void showNoModelAlert() {
        String text = getContext().getString(R.string.no_model_text);
        // Mask 14 is binary 1110. Bits 1 to 3 mark the three arguments after the text as
        // defaulted, so only the message string takes effect. The other message-only alerts reuse
        // this same call shape.
        showMessageAlertDefault(this, text, null, null, 0, 14, null);
    }

    public void showNoInternetAlert() {
        String text = getContext().getString(R.string.alert_no_internet_text);
        // Mask 126 is binary 1111110. Every bit after bit 0 is set, so only the text is used.
        showButtonAlertDefault(this, text, null, null, null, 0, false, null, 126, null);
    }

    public void showOfflineTranslationAlert(String languageName) {
        String text = getContext().getString(R.string.not_support_offline_translation);
        // Mask 60 is binary 111100. Bits 0 and 1 are clear, so the body text and languageName, in
        // the second slot, are used and the remaining four are defaulted.
        showTitledAlertDefault(this, text, languageName, null, null, null, 0, 60, null);
    }

    public void showLanguageNotSupportedAlert() {
        String text = getContext().getString(R.string.alert_language_not_supported_text);
        showMessageAlertDefault(this, text, null, null, 0, 14, null);
    }

    public void showTranslateErrorAlert() {
        String text = getContext().getString(R.string.alert_translate_error_text);
        showMessageAlertDefault(this, text, null, null, 0, 14, null);
    }

    public void showRecognizeErrorAlert() {
        String text = getContext().getString(R.string.alert_recognize_error_text);
        showMessageAlertDefault(this, text, null, null, 0, 14, null);
    }

    public void showCantSwapAlert(String languageName) {

        String format = getContext().getString(R.string.cant_swap_text);
        // Formats with the default locale, and languageName fills the resource's placeholder.
        final String text = String.format(format, languageName);
        showButtonAlertDefault(this, text, null, null, null, 0, false, null, 126, null);
    }

    public void showDeleteConfirmation(final Function0<Unit> positive) {
        String text = getContext().getString(R.string.alert_delete_text);
        // Mask 501 is binary 111110101. Only bits 1 and 3 are clear, so the body text and positive
        // are the only arguments that take effect.
        showAlertDefault(this, null, text, null, positive, null, null, 0,
                false, null, 501, null);
    }

    public void showTryAgainAlert(final Function0<Unit> positive) {

        String text = getContext().getString(R.string.alert_something_went_wrong_error_try_again_text);
        String ok = getContext().getString(R.string.ok);

        // Mask 122 is binary 1111010. Bit 2 is clear, so the OK button wrapping positive replaces
        // the default. positive can be null when reached through showTryAgainAlertDefault.
        showButtonAlertDefault(this, text, null, new AlertUtils.AlertButton(ok, positive), null, 0,
                false, null, 122, null);
    }

    public final void showWrongTimeAlert(final Function0<Unit> afterSettings) {

        // Logged once per call, before the dialog is built.
        appCenterEventUtils.logWrongTimeAlertShow();

        String title = getContext().getString(R.string.warning);
        String text = getContext().getString(R.string.wrong_time_body);
        String ok = getContext().getString(R.string.go_to_settings);

        // Logs the settings choice first, then runs afterSettings only when the caller supplied
        // one.
        Function0<Unit> goToSettings = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                appCenterEventUtils.logWrongTimeAlertSettings();
                if (afterSettings != null) {
                    afterSettings.invoke();
                }
                return Unit.INSTANCE;
            }
        };

        Function0<Unit> skipAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                appCenterEventUtils.logWrongTimeSkip();
                return Unit.INSTANCE;
            }
        };

        // Mask 32 sets only bit 5, so just the icon slot is defaulted. The title, the settings
        // label, goToSettings and skipAction are all used, with skipAction in the slot after
        // goToSettings.
        showTitledAlertDefault(this, text, title, ok, goToSettings, skipAction, 0, 32, null);
    }


    public void showCancelDownloadAlert(final Function0<Unit> positive) {
        String title = getContext().getString(R.string.cancel_downloading);
        String text = getContext().getString(R.string.stop_downloading);
        String ok = getContext().getString(R.string.stop);
        String cancel = getContext().getString(R.string.continue1);
        // Mask 480 is binary 111100000. The title, body, stop label, positive and continue label
        // are used, while the slots from bit 5 on are defaulted.
        showAlertDefault(this, title, text, ok, positive, cancel, null, 0, false, null, 480, null);
    }

    public void showUnsavedChangesAlert(final Function0<Unit> positive, final Function0<Unit> negative) {
        String text = getContext().getString(R.string.alert_unsaved_change_text);
        String buttonText = getContext().getString(R.string.alert_save_button);
        String okButtonText = getContext().getString(R.string.alert_discard_change_button);
        // Mask 449 is binary 111000001. The title is defaulted, save pairs with positive, and the
        // discard label pairs with negative.
        showAlertDefault(this, null, text, buttonText, positive, okButtonText, negative, 0,
                false, null, 449, null);
    }

    public void showUpdateAvailableAlert(final Function0<Unit> updateAction, final Function0<Unit>
            cancelAction) {

        String title = getContext().getString(R.string.update_available);
        String text = getContext().getString(R.string.update_available_body);
        String okText = getContext().getString(R.string.update_now);
        // Mask 224 is binary 011100000. Bit 8 is clear, so cancelAction goes in the last slot,
        // while the second label is an empty string and bits 5 to 7 are defaulted.
        showAlertDefault(this, title, text, okText, updateAction, "",
                null, 0, false, cancelAction, 224, null);
    }

    public void showTranslateLanguageAlert(String languageName, String text,
                                           final Function0<Unit> positive) {
        String title = getContext().getString(R.string.translate_this_language);
        String okText = getContext().getString(R.string.no_thanks);
        // Mask 416 is binary 110100000. The first seven slots, including the language_alert icon,
        // are used. languageName sits in the title slot and the caller's text sits in the third
        // slot, which the other alerts fill with the confirming label.
        showAlertDefault(this, languageName, title, text, positive, okText, null, R.drawable.language_alert,
                false, null, 416, null);
    }

    public void showRemoveTranslationAlert(String languageName, final Function0<Unit> positive) {
        String title = getContext().getString(R.string.remove_trans_file);
        String okText = getContext().getString(R.string.remove);
        // Mask 496 is binary 111110000. Only the first four slots are used: languageName, the
        // remove prompt, the remove label and positive.
        showAlertDefault(this, languageName, title, okText, positive, null, null, 0, false, null, 496, null);
    }

    public void showInputTextEmptyAlert() {
        String text = getContext().getString(R.string.alert_input_text_is_empty_text);
        showMessageAlertDefault(this, text, null, null, 0, 14, null);
    }

    public void showSomethingWentWrongAlert() {
        String text = getContext().getString(R.string.alert_something_went_wrong_error_text);
        showMessageAlertDefault(this, text, null, null, 0, 14, null);
    }

    public void showLoginAlert(String text, Function0<Unit> positive, Function0<Unit> cancelAction) {

        // Logged before the dialog is shown, whatever the user later chooses.
        appCenterEventUtils.logSignInPreShow();

        String buttonText = getContext().getString(R.string.login);

        // Logs the cancel, then calls cancelAction with no null check, so callers must pass a
        // non-null action.
        Function0<Unit> neutral = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                appCenterEventUtils.logSignInPreCancel();
                cancelAction.invoke();
                return Unit.INSTANCE;
            }
        };

        // Mask 42 is binary 0101010. Bits 0, 2, 4 and 6 are clear, so the text, the login button,
        // the alert_login icon and neutral are used.
        showButtonAlertDefault(this, text, null, new AlertButton(buttonText, positive), null, R.drawable.alert_login,
                false, neutral, 42, null);
    }

    public void showPremiumAccessAlert(long endTimestamp) {

        String title = getContext().getString(R.string.premium_access);

        String format = getContext().getString(R.string.grace_period_text);

        // DateFormat.format(Object) takes the long as epoch milliseconds and renders it in the
        // default time zone as day.month.year. A new formatter is created on each call.
        String endDate = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                .format(endTimestamp);

        String text = String.format(format, endDate);
        String buttonText = getContext().getString(R.string.ok);
        // Mask 24 is binary 11000. Only the two action slots are defaulted, so the button carries
        // no callback of its own.
        showTitledAlertDefault(this, text, title, buttonText, null, null, R.drawable.half_star, 24, null);
    }

    public void showCameraPermissionAlert(Function0<Unit> callback) {
        String permissionName = getContext().getString(R.string.camera_permision);
        showAccessPermissionAlert(permissionName, callback);
    }

    public void showGalleryPermissionAlert(Function0<Unit> callback) {
        String permissionName = getContext().getString(R.string.gallery);
        showAccessPermissionAlert(permissionName, callback);
    }

    private void showAccessPermissionAlert(String permissionName, Function0<Unit> callback) {

        String format = getContext().getString(R.string.format_access_permission);
        // The format receives three arguments: the app name, then permissionName twice.
        String text = String.format(Locale.getDefault(), format, getContext().getString(R.string.app_name),
                permissionName, permissionName);
        String buttonText = getContext().getString(R.string.settings);
        String cancel = getContext().getString(R.string.cancel);
        // Mask 481 is binary 111100001. The title is defaulted, and the settings label with
        // callback and the cancel label are used.
        showAlertDefault(this, null, text, buttonText, callback, cancel, null, 0,
                false, null, 481, null);
    }

    public void showNoBackCameraAlert(Function0<Unit> callback) {
        String text = getContext().getString(R.string.no_back_camera);
        String buttonText = getContext().getString(R.string.close);
        // Mask 225 is binary 011100001. callback is passed both as the close button's action and
        // in the last slot, and the second label is an empty string.
        showAlertDefault(this, null, text, buttonText, callback, "", null, 0, false, callback, 225, null);
    }

    public void showRetranslateAlert(Function0<Unit> positive, Function0<Unit> negative,
                                     Function0<Unit> dismissAction) {
        String text = getContext().getString(R.string.retranslate_text);
        String okButton = getContext().getString(R.string.ok);
        // Mask 209 is binary 011010001. The OK label with positive, negative in the sixth slot,
        // and dismissAction last are used, while the second label stays defaulted.
        showAlertDefault(this, null, text, okButton, positive, null, negative,
                0, false, dismissAction, 209, null);
    }

    public void showCropSmallAreaAlert() {
        String text = getContext().getString(R.string.alert_crop_small_area_text);
        showMessageAlertDefault(this, text, null, null, 0, 14, null);
    }

    /**
     * Rename dialog (written from its callers, the two history screens and photo
     * details). predicate checks the typed name and answers through its callback whether the name
     * is unique; only then is onSuccess called with the name and the dialog closed. An empty name
     * or one with "/" is refused before the check.
     */
    public void showRenameAlert(String oldName,
                                final kotlin.jvm.functions.Function2<? super String, ? super kotlin.jvm.functions.Function1<? super Boolean, Unit>, Unit> predicate,
                                final kotlin.jvm.functions.Function1<? super String, Unit> onSuccess) {
        // Inflated without a parent, since AlertDialog.Builder.setView attaches it.
        android.view.View view = android.view.View.inflate(getContext(), R.layout.alert_rename_layout, null);
        final android.widget.EditText nameText = view.findViewById(R.id.alert_rename_edit_text);
        final android.widget.TextView errorText = view.findViewById(R.id.alert_rename_error);
        nameText.setText(oldName);
        // The dialog gets only the custom view, so the layout's own negativeButton and
        // positiveButton are the dialog's buttons.
        final androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(getContext()).setView(view).create();
        view.findViewById(R.id.negativeButton).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.positiveButton).setOnClickListener(v -> {
            final String name = nameText.getText().toString();
            // The name is not trimmed, so a name of only spaces passes this check.
            if (name.isEmpty()) {
                errorText.setText(getContext().getString(R.string.name_not_be_empty));
                errorText.setVisibility(android.view.View.VISIBLE);
                return;
            }
            if (name.contains("/")) {
                errorText.setText(getContext().getString(R.string.name_cannot_contain_slash, "/"));
                errorText.setVisibility(android.view.View.VISIBLE);
                return;
            }
            // The dialog stays open until predicate answers. On true it is dismissed before
            // onSuccess receives the name.
            predicate.invoke(name, (kotlin.jvm.functions.Function1<Boolean, Unit>) isUnique -> {
                if (isUnique) {
                    dialog.dismiss();
                    onSuccess.invoke(name);
                } else {
                    // A taken name keeps the dialog open with the error shown, so the user can
                    // edit and press again.
                    errorText.setText(getContext().getString(R.string.this_name_exist));
                    errorText.setVisibility(android.view.View.VISIBLE);
                }
                return Unit.INSTANCE;
            });
        });
        dialog.show();
    }

    /** Leaving crop mode with a pending crop (written from EditFragment): apply or discard it. */
    public void showCropAlert(Function0<Unit> positive, Function0<Unit> negative) {
        String text = getContext().getString(R.string.alert_apply_crop_text);
        String applyText = getContext().getString(R.string.apply_crop);
        String discardText = getContext().getString(R.string.alert_discard_change_button);
        // mask 449: no title, no icon, cancelable, no dismiss action
        showAlertDefault(this, null, text, applyText, positive, discardText, negative, 0, false, null, 449, null);
    }

    /** The crop could not be applied: the selected area is too small (written from EditFragment). */
    public void showCropResetAlert() {
        String text = getContext().getString(R.string.alert_crop_reset_text);
        showMessageAlertDefault(this, text, null, null, 0, 14, null);
    }

    public void showPurchaseProcessingAlert(final Function0<Unit> callback) {

        String text = getContext().getString(R.string.purchase_is_processing);
        // Mask 229 is binary 011100101. The text, callback, an empty second label and callback
        // again in the last slot are used. A null callback from the bridge below fills both slots.
        showAlertDefault(this, null, text, null, callback, "",
                null, 0, false, callback, 229, null);
    }

    public void showRateAlert(Function0<Unit> positive) {
        // The cast requires the context to be an AppCompatActivity; any other context throws
        // ClassCastException.
        FragmentManager fm = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        // The tag lookup stops a second rate dialog from being added while one tagged "rate alert"
        // is already in the manager.
        if (fm.findFragmentByTag("rate alert") == null) {
            RateAlertDialogFragment.Companion companion = RateAlertDialogFragment.Companion;
            companion.newInstance(positive).show(fm, "rate alert");
        }
    }

    /**
     * Confirm action for the frame-color picker. It forwards whatever colorView has selected to
     * the caller's callback.
     */
    private static final class ColorSelectionAction extends Lambda<Unit> implements Function0<Unit> {

        final Function1<AppSettings.BorderColor, Unit> positive;
        final AlertSelectColorView colorView;

        ColorSelectionAction(Function1<? super AppSettings.BorderColor, Unit> positive, AlertSelectColorView colorView) {
            super(0);
            this.positive = (Function1<AppSettings.BorderColor, Unit>) positive;
            this.colorView = colorView;
        }

        @Override
        public Unit invoke() {
            // Reads the selection when pressed, not when constructed, so later changes to the view
            // are what the callback receives.
            positive.invoke(colorView.getCurrentSelectedColorConstant());
            return Unit.INSTANCE;
        }
    }

    public void showFrameColorPicker(AppSettings.BorderColor colorConstant,
                                     Function1<? super AppSettings.BorderColor, Unit> positive) {


        AlertSelectColorView colorView = new AlertSelectColorView(getContext(), null, 0, 6,
                null);

        String title = colorView.getContext().getString(R.string.frame_color);
        // Mask 2036 is binary 11111110100. Bits 0, 1 and 3 are clear, so only the title, colorView
        // and the confirm action are used.
        showViewAlertDefault(this, title, colorView, null, new ColorSelectionAction(positive, colorView), null,
                null, null, 0, false, null, null, 2036, null);

        // Preselects the current color after the alert is shown. Because the action reads the view
        // when pressed, this value is what gets delivered if the user confirms without changing
        // it.
        colorView.setSelectedColorConstant(colorConstant);
    }

    // Default-argument bridge: bit 0 of the mask replaces the action with null.
    public static void showTryAgainAlertDefault(CustomAlertUtils utils,
                                                Function0 action, int mask, Object marker) {
        // With bit 0 set, any passed action is discarded and null is forwarded. The marker
        // argument is ignored.
        if ((mask & 1) != 0) {
            action = (Function0) null;
        }

        utils.showTryAgainAlert(action);
    }

    // Default-argument bridge: bit 0 of the mask replaces the action with null.
    public static void showPurchaseProcessingAlertDefault(CustomAlertUtils utils, Function0 action,
                                                          int mask, Object marker) {
        // The same rule applies here: bit 0 forces a null callback, which
        // showPurchaseProcessingAlert then places in both of its callback slots.
        if ((mask & 1) != 0) {
            action = (Function0) null;
        }

        utils.showPurchaseProcessingAlert(action);
    }
}
