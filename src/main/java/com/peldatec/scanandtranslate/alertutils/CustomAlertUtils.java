/*
 * Builds the app's specific alerts on top of AlertUtils. Each show method gathers its texts and
 * the caller's callbacks, mostly from string resources. It then hands them to one of the inherited
 * create helpers, usually through its $default variant with a fixed mask. Two alerts use custom
 * views. The color picker is wired through ColorSelectionAction. The rating view's submit,
 * selection check and label binding live in RatingSubmitAction, RatingSelectedCheck and
 * RatingViewBinder. The static $default methods let callers omit the single callback argument.
 */
package com.peldatec.scanandtranslate.alertutils;

import android.content.Context;

import androidx.lifecycle.i_2;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.customview.ColorPickerView;
import com.peldatec.scanandtranslate.customview.RatingView;

import l.c0.c.l_2;
import l.c0.d.y;
import l.w;

public final class CustomAlertUtils extends AlertUtils {

    /**
     * Passes the Context and the lifecycle object straight to AlertUtils; getContext() later
     * supplies the string resources used by the show methods.
     */
    public CustomAlertUtils(Context context, i_2 lifecycle) {
        super(context, lifecycle);
    }

    // Uses null for the action when bit 0 of mask is set.
    public static void showPurchaseProcessingAlert$default(CustomAlertUtils utils, l.c0.c.a onGone, int mask, Object marker) {
        // The marker argument is never read; with mask 0 onGone is forwarded unchanged.
        utils.showPurchaseProcessingAlert((mask & 1) != 0 ? null : onGone);
    }

    // Uses null for the action when bit 0 of mask is set.
    public static void showTryAgainAlert$default(CustomAlertUtils utils, l.c0.c.a action, int mask, Object marker) {
        // As above, marker is ignored, so a mask of 0 keeps the caller's action for the OK button.
        utils.showTryAgainAlert((mask & 1) != 0 ? null : action);
    }

    public final void showFrameColorPicker(l.c0.c.l_2<? super Integer, w> listener) {
        // The picker is created before the alert so that the same instance is both shown as the
        // alert's content and read by ColorSelectionAction when it fires.
        ColorPickerView colorPicker = new ColorPickerView(getContext(), null, 0, 6, null);

        String title = colorPicker.getContext().getString(R.string.frame_color);
        AlertUtils.createCustomAlert$default(this, title, colorPicker, null, new ColorSelectionAction(colorPicker, this, listener), null,
                null, null, false, null, null, 1012, null);
    }

    public final void showTranslateLanguageAlert(String lang, String subtitle, l.c0.c.a<w> onTranslate) {
        String message = subtitle;
        String title = lang;
        String yes = getContext().getString(R.string.translate_this_language);
        String no = getContext().getString(R.string.no_thanks);
        AlertUtils.createFullTextAlert$default(this, title, yes, message, onTranslate, no, null, false, null, 224, null);
    }

    public final void showEmptyInputAlert() {
        String message = getContext().getString(R.string.alert_input_text_is_empty_text);
        // Only the message is supplied; the remaining parameters are left to the helper through
        // mask 6, the same call shape used by the other info alerts in this class.
        AlertUtils.createInfoAlert$default(this, message, null, null, 6, null);
    }

    public final void showNoInternetAlert() {
        String message = getContext().getString(R.string.alert_no_internet_text);
        AlertUtils.createMessageAlert$default(this, message, null, null, null, false, null, 62, null);
    }

    public final void showNoModelAlert() {
        String message = getContext().getString(R.string.no_model_text);
        AlertUtils.createInfoAlert$default(this, message, null, null, 6, null);
    }

    public final void showOfflineOcrNotSupportedAlert(String sdkLabel) {
        String title = getContext().getString(R.string.not_support_offline_ocr);
        // The caller's sdkLabel is passed as the second text after the resource title, so the same
        // alert shape serves any label.
        AlertUtils.createDetailedAlert$default(this, title, sdkLabel, null, null, 12, null);
    }

    public final void showLanguageNotSupportedAlert() {
        String message = getContext().getString(R.string.alert_language_not_supported_text);
        AlertUtils.createInfoAlert$default(this, message, null, null, 6, null);
    }

    public final void showPurchaseProcessingAlert(l.c0.c.a<w> onGone) {
        String yes = getContext().getString(R.string.purchase_is_processing);
        String no = "";
        // onGone is handed to both the fourth and the last callback positions of the helper, so
        // either path runs the same action, and it may be null via the $default method.
        AlertUtils.createFullTextAlert$default(this, null, yes, null, onGone, no, null, false, onGone, 101, null);
    }

    public final void showRateAppAlert() {
        // The rating view is built first and shared by the three helper objects passed below.
        // RatingSubmitAction acts on the chosen rating. RatingSelectedCheck reports whether one is
        // chosen. RatingViewBinder hooks the feedback label to selection changes.
        final RatingView ratingView = new RatingView(getContext(), null, 0, 6, null);

        String yes = ratingView.getContext().getString(R.string.rate_now);
        String no = ratingView.getContext().getString(R.string.later);
        AlertUtils.createCustomAlert$default(this, null, ratingView, yes, new RatingSubmitAction(ratingView), no, null,
                new RatingSelectedCheck(ratingView), false, null, new RatingViewBinder(ratingView), 417, null);
    }

    public final void showRetranslateAlert(l.c0.c.a<w> onDiscard, l.c0.c.a<w> onCancel, l.c0.c.a<w> onTrans) {
        String not_supported_text = getContext().getString(R.string.retranslate_text);
        String negText = getContext().getString(R.string.ok);
        // Three distinct callbacks are forwarded: onDiscard in the first callback position,
        // onCancel in the second and onTrans in the last.
        AlertUtils.createFullTextAlert$default(this, null, not_supported_text, negText, onDiscard, null, onCancel, false, onTrans, 81, null);
    }

    public final void showRecognizeErrorAlert() {
        String message = getContext().getString(R.string.alert_recognize_error_text);
        AlertUtils.createInfoAlert$default(this, message, null, null, 6, null);
    }

    public final void showCropSmallAreaAlert() {
        String message = getContext().getString(R.string.alert_crop_small_area_text);
        AlertUtils.createInfoAlert$default(this, message, null, null, 6, null);
    }

    public final void showSomethingWentWrongAlert() {
        String message = getContext().getString(R.string.alert_something_went_wrong_error_text);
        AlertUtils.createInfoAlert$default(this, message, null, null, 6, null);
    }

    public final void showTryAgainAlert(l.c0.c.a<w> action) {
        String message = getContext().getString(R.string.alert_something_went_wrong_error_try_again_text);
        // The OK button carries the caller's action, which is null when reached through
        // showTryAgainAlert$default with bit 0 of the mask set.
        AlertUtils.Button btn = new AlertUtils.Button(getContext().getString(R.string.ok), action);
        AlertUtils.createMessageAlert$default(this, message, null, btn, null, false, null, 58, null);
    }

    public final void showTranslateErrorAlert() {
        String message = getContext().getString(R.string.alert_translate_error_text);
        AlertUtils.createInfoAlert$default(this, message, null, null, 6, null);
    }

    public final void showOfflineTranslationNotSupportedAlert(String sdkLabel) {
        String title = getContext().getString(R.string.not_support_offline_translation);
        AlertUtils.createDetailedAlert$default(this, title, sdkLabel, null, null, 12, null);
    }

    public final void showUnsavedChangesAlert(l.c0.c.a<w> onSave, l.c0.c.a<w> onDiscard) {
        String message = getContext().getString(R.string.alert_unsaved_change_text);
        String positiveButton = getContext().getString(R.string.alert_save_button);
        String neutralButton = getContext().getString(R.string.alert_discard_change_button);
        // In the helper's argument order, onSave follows the save label and onDiscard follows the
        // discard label.
        AlertUtils.createFullTextAlert$default(this, null, message, positiveButton, onSave, neutralButton, onDiscard, false, null, 193, null);
    }

    public final void showStopDownloadingAlert(l.c0.c.a<w> onStop) {
        String title = getContext().getString(R.string.cancel_downloading);
        String message = getContext().getString(R.string.stop_downloading);
        String positiveButton = getContext().getString(R.string.stop);
        String negeativeButton = getContext().getString(R.string.continue1);
        AlertUtils.createFullTextAlert$default(this, title, message, positiveButton, onStop, negeativeButton, null, false, null, 224, null);
    }

    public final void showCantSwapAlert(String language) {
        String message = getContext().getString(R.string.cant_swap_text);
        y stringCompanionObject = y.a;
        // The resource string serves as a format pattern with the language as its single argument,
        // so a pattern containing one %s comes out with the language text in its place.
        message = String.format(message, language);
        AlertUtils.createMessageAlert$default(this, message, null, null, null, false, null, 62, null);
    }

    public final void showLoginAlert(String reason, l.c0.c.a<w> onLogin) {
        String message = reason;
        String loginString = getContext().getString(R.string.login);
        // Calls createInfoAlert directly rather than a $default variant because all three
        // arguments are given: the caller's reason as the message, the login label, and onLogin.
        createInfoAlert(message, loginString, onLogin);
    }

    public final void showDeleteAlert(l.c0.c.a<w> onDelete) {
        String message = getContext().getString(R.string.alert_delete_text);
        String positiveButton = null;
        String neutralButton = null;
        l.c0.c.a onCancel = null;
        // Only the message and onDelete carry values here; the null locals leave the button texts
        // and the cancel callback unset.
        AlertUtils.createFullTextAlert$default(this, null, message, positiveButton, onDelete, neutralButton, onCancel, false, null, 245, null);
    }

    public final void showRemoveTransFileAlert(String fileName, l.c0.c.a<w> onRemoveTransFile) {
        String remove_message = getContext().getString(R.string.remove_trans_file);
        String delete = getContext().getString(R.string.remove);
        // fileName goes in the title position, followed by the remove-file message, the remove
        // label and onRemoveTransFile.
        AlertUtils.createFullTextAlert$default(this, fileName, remove_message, delete, onRemoveTransFile, null, null, false, null, 240, null);
    }

}
