/*
 * Builds and shows the app's modal alerts through static helpers that share one simple-dialog slot
 * and one rename-dialog slot. Each helper using the simple slot goes through createView, which
 * dismisses any open alert and inflates a shared body layout. The caller then fills in the text
 * and buttons and shows the dialog unless the activity is finishing. Typed alerts first pass
 * isNotOpened, which uses two counters and the last type to drop a repeat of the alert already on
 * screen. Every method that shows a dialog casts its Context to Activity, so it needs an activity
 * context.
 */
package com.peldatec.scanandtranslate.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.adapters.RateAlertAdapter;
import com.peldatec.scanandtranslate.customview.CustomEditText;
import com.peldatec.scanandtranslate.dataBase.DBUtils;
import com.peldatec.scanandtranslate.fragments.SettingsFragment;
import com.peldatec.scanandtranslate.structures.AllLanguagesList;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

public class AlertUtils {

    public static final int TYPE_NO_INTERNET_ERROR = 1;
    public static final int TYPE_CROP_SMALL_AREA_ERROR = 2;
    public static final int TYPE_INPUT_EMPTY_TEXT_ERROR = 3;
    static final int TYPE_TRANSLATE_ERROR = 4;
    static final int TYPE_RECOGNIZE_ERROR = 5;
    public static final int TYPE_LANGUAGE_DO_NOT_SUPPORT_TTS_ERROR = 6;
    public static final int TYPE_TAKE_PICTURE_ERROR = 7;
    private static final int TYPE_DELETE_ALERT = 8;
    private static final int TYPE_UNSAVED_CHANGE_ALERT = 9;
    public static final int TYPE_BILLING_ERROR = 11;
    public static final int TYPE_WAIT_TIMER_ERROR = 12;
    public static final int TYPE_SOMETHING_WENT_WRONG_ERROR = 14;
    public static final int TYPE_RESTORE_SUCCESSFULLY_ERROR = 15;
    public static final int TYPE_NOT_SUPPORT_OFFLINE_OCR = 16;
    public static final int TYPE_NO_MODEL = 17;

    /**
     * A Runnable that keeps the View it was created with, so subclasses can act on that view when
     * run.
     */
    public abstract static class Run implements Runnable{
        View view;

        protected Run(View view) {
            this.view = view;
        }
    }

    /**
     * Source retention means this annotation only lets lint check that ErrorType ints are among
     * the listed constants; nothing remains at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_NO_INTERNET_ERROR, TYPE_CROP_SMALL_AREA_ERROR,  TYPE_INPUT_EMPTY_TEXT_ERROR, TYPE_TRANSLATE_ERROR, TYPE_RECOGNIZE_ERROR, TYPE_LANGUAGE_DO_NOT_SUPPORT_TTS_ERROR, TYPE_TAKE_PICTURE_ERROR, TYPE_DELETE_ALERT,
            TYPE_UNSAVED_CHANGE_ALERT, TYPE_BILLING_ERROR, TYPE_WAIT_TIMER_ERROR, TYPE_SOMETHING_WENT_WRONG_ERROR, TYPE_RESTORE_SUCCESSFULLY_ERROR, TYPE_NOT_SUPPORT_OFFLINE_OCR, TYPE_NO_MODEL })
    @interface ErrorType{}

    /**
     * At most one dialog of each kind is tracked; opening a new simple alert or rename alert first
     * dismisses both through dismissAlerts.
     */
    private static AlertDialog simpleAlertDialog, renameAlertDialog;

    /**
     * Counts dialogs built by createView; typedDialogCount is the count of the dialog built for
     * currentType.
     */
    private static int dialogCount, typedDialogCount;

    /**
     * Starts at 0, which is not a listed type, so the first typed alert always counts as a new
     * type.
     */
    @ErrorType
    private static int currentType = 0;

    /**
     * Replaces simpleAlertDialog without showing it; the caller must set the texts and listeners
     * and call show(). The counter increment is what lets isNotOpened tell whether the current
     * dialog is the one built for currentType.
     */
    private static View createView(Context context) {
        dismissAlerts();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.alert_custom_body, null);
        builder.setView(view);
        simpleAlertDialog = builder.create();
        dialogCount++;
        return view;
    }

    // false only when the same alert type is already showing
    private static boolean isNotOpened(@ErrorType int type) {
        // Worked case: with dialogCount at 3, showErrorAlert(TYPE_NO_INTERNET_ERROR) passes and
        // sets typedDialogCount to 4, and createView then raises dialogCount to 4. A second
        // identical call while that dialog shows finds the same type, 4 == 4 and isShowing, so it
        // returns false. If an untyped alert was built in between, dialogCount is 5 and the call
        // passes.
        int previousType = currentType;
        boolean typedAlertCurrent = typedDialogCount == dialogCount;
        // currentType is updated even when the call returns false.
        currentType = type;
        boolean notOpened = previousType != currentType || !typedAlertCurrent || simpleAlertDialog == null || !simpleAlertDialog.isShowing();
        if (notOpened)
            typedDialogCount = dialogCount + 1;
        return notOpened;
    }

    /**
     * Shown without the typed-alert check, so repeated calls each rebuild the dialog.
     */
    public static void customLoginAlert(Context context, String text, Runnable runnable)
    {
        View view = View.inflate(context, R.layout.alert_login_layout, null);
        TextView tv = view.findViewById(R.id.alert_login_layout_text);
        tv.setText(text);
        String ok = context.getString(R.string.ok);
        String cancel = "";
        // The shared helper still makes the negative button visible, but here it gets an empty
        // label; only OK runs the runnable.
        showAlertWithCustomViewAndTwoButtons(context, view, ok, runnable, cancel, null);
    }

    public static void showErrorAlert(Context context, @ErrorType int type) {
        if (isNotOpened(type)) {
            View view = createView(context);
            TextView positiveButton = view.findViewById(R.id.positiveButton);
            String error;
            switch (type) {
                case TYPE_NO_INTERNET_ERROR:
                    error = context.getString(R.string.alert_no_internet_text);
                    break;
                case TYPE_NO_MODEL:
                    error = context.getString(R.string.no_model_text);
                    break;
                case TYPE_CROP_SMALL_AREA_ERROR:
                    error = context.getString(R.string.alert_crop_small_area_text);
                    break;
                case TYPE_INPUT_EMPTY_TEXT_ERROR:
                    error = context.getString(R.string.alert_input_text_is_empty_text);
                    break;
                case TYPE_TRANSLATE_ERROR:
                    error = context.getString(R.string.alert_translate_error_text);
                    break;
                case TYPE_RECOGNIZE_ERROR:
                    error = context.getString(R.string.alert_recognize_error_text);
                    break;
                case TYPE_LANGUAGE_DO_NOT_SUPPORT_TTS_ERROR:
                    error = context.getString(R.string.alert_language_not_supported_text);
                    break;
                case TYPE_TAKE_PICTURE_ERROR:
                    error = context.getString(R.string.alert_take_picture_text);
                    break;
                case TYPE_BILLING_ERROR:
                    error = context.getString(R.string.alert_billing_error_text);
                    break;
                case TYPE_WAIT_TIMER_ERROR:
                    error = context.getString(R.string.alert_wait_timer_to_complete_text);
                    break;
                case TYPE_SOMETHING_WENT_WRONG_ERROR:
                    error = context.getString(R.string.alert_something_went_wrong_error_text);
                    break;
                case TYPE_RESTORE_SUCCESSFULLY_ERROR:
                    error = context.getString(R.string.alert_restore_successfully);
                    break;
                case TYPE_NOT_SUPPORT_OFFLINE_OCR:
                    error = context.getString(R.string.not_support_offline_ocr);
                    break;
                // Types with no text here, such as the delete and unsaved-change alerts, leave
                // before show() is reached, after createView has already dismissed any open alert.
                default:
                    return;
            }
            ((TextView) view.findViewById(R.id.body)).setText(error);
            positiveButton.setText(context.getString(R.string.ok));
            positiveButton.setOnClickListener(v -> simpleAlertDialog.dismiss());
            // Showing on a finishing activity is skipped, so no window is attached to an activity
            // that is going away.
            if (!((Activity) context).isFinishing())
                simpleAlertDialog.show();
        }
    }

    public static void showDownloadModelAlert(Context context, int pos,  Runnable runnable) {
        // pos is first passed through getLanguagePosition, and the item at the resulting position
        // supplies the title.
        String title = AllLanguagesList.getInstance(context).getLanguageItem(AllLanguagesList.getInstance(context).getLanguagePosition(pos)).getLanguageName();
        String message = context.getString(R.string.translate_this_language);
        ViewGroup view1 = (ViewGroup) View.inflate(context, R.layout.alert_title_body, null);
        ((TextView) view1.findViewById(R.id.alert_select_color_layout_header2)).setText(title);
        ((TextView) view1.findViewById(R.id.body)).setText(message);
        String ok = context.getString(R.string.download_it);
        String cancel = context.getString(R.string.no_thanks);
        // Only "download it" runs the runnable; "no thanks" just dismisses.
        showAlertWithCustomViewAndTwoButtons(context, view1, ok, runnable, cancel, null);
    }

    public static void showCancelDownloadModelAlert(Context context, Runnable runnable) {
        String title = context.getString(R.string.cancel_downloading);
        String message = context.getString(R.string.stop_downloading);
        ViewGroup view1 = (ViewGroup) View.inflate(context, R.layout.alert_title_body, null);
        ((TextView) view1.findViewById(R.id.alert_select_color_layout_header2)).setText(title);
        ((TextView) view1.findViewById(R.id.body)).setText(message);
        String ok = context.getString(R.string.stop);
        String cancel = context.getString(R.string.continue1);
        // The runnable is bound to the stop button; "continue" only closes the dialog and leaves
        // the download running.
        showAlertWithCustomViewAndTwoButtons(context, view1, ok, runnable, cancel, null);
    }

    public static void deleteModelAlert(Context context, int pos, Runnable runnable) {
        String title = AllLanguagesList.getInstance(context).getLanguageItem(AllLanguagesList.getInstance(context).getLanguagePosition(pos)).getLanguageName();
        String message = context.getString(R.string.remove_trans_file);
        ViewGroup view1 = (ViewGroup) View.inflate(context, R.layout.alert_title_body, null);
        ((TextView) view1.findViewById(R.id.alert_select_color_layout_header2)).setText(title);
        ((TextView) view1.findViewById(R.id.body)).setText(message);
        String ok = context.getString(R.string.remove);
        String cancel = context.getString(R.string.cancel);
        // The removal runnable runs only from the remove button.
        showAlertWithCustomViewAndTwoButtons(context, view1, ok, runnable, cancel, null);
    }

    public static void showRateAlert(Context context) {
        View view = View.inflate(context, R.layout.alert_rate, null);
        RecyclerView recyclerView = view.findViewById(R.id.rate_alert_recyclerview);
        ((TextView) view.findViewById(R.id.rate_alert_text)).setText(String.format(context.getString(R.string.if_you_ike_our_app_please_take_a_moment_to_rate_us), Utils.getApplicationName(context)));

        // The helper's OK starts with an empty runnable, so until a rating is picked OK only
        // dismisses. The returned body view is used to reach that button.
        TextView positiveButton = (TextView) showAlertWithCustomViewAndTwoButtons(context, view, context.getString(R.string.rate_now), () -> {
        }, context.getString(R.string.later), null).findViewById(R.id.positiveButton);

        // The adapter reports the picked position, with -1 meaning none. A pick replaces OK's
        // listener, which is why this listener dismisses the dialog itself.
        RateAlertAdapter adapter = new RateAlertAdapter(position -> {
            // Positions 0 to 6 turn OK into a feedback button, higher positions into a rate
            // button, and -1 keeps the rate label in the inactive colour.
            positiveButton.setText(context.getString(position <= 6 && position != -1 ? R.string.feedback : R.string.rate));
            positiveButton.setTextColor(ContextCompat.getColor(context, position == -1 ? R.color.editor_image_filter_menu_text_color : R.color.FF36AAEF));
            positiveButton.setOnClickListener(v -> {
                if (position == -1)
                    return;
                // The event name is 1-based: position 8 logs "Rate_Note_9" and opens the store
                // page, while position 3 logs "Rate_Note_4" and opens the bug-report chooser.
                FirebaseEventsUtils.rateAlert(context, "Rate_Note_" + (position + 1));
                if (position > 6)
                    Utils.openAppInPlayMarketOrBrowser(context, context.getPackageName());
                else
                    SettingsFragment.support(context, context.getString(R.string.bug_report), context.getString(R.string.describe_your_problem), context.getString(R.string.send_bug_chooser_title));

                // Either path marks the user as having rated, under the "user_rate_app" key.
                SharedPreferencesUtils.getInstance(context).putBoolean("user_rate_app", true).apply();
                simpleAlertDialog.dismiss();
            });
        });
        // The ratings are laid out five per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Untyped: there is no isNotOpened check, but createView still bumps dialogCount, so a later
     * typed alert of the same type is not blocked. Both buttons dismiss before running their
     * action. The inflated body is returned so callers can reach its buttons.
     */
    public static View showAlertWithCustomViewAndTwoButtons(Context context, View view, String okBtn, @NonNull Runnable runnable, String cancelBtn, Runnable runnableCancel) {
        View customView = createView(context);
        // A null view leaves the shared body empty apart from the buttons.
        if (view != null)
            ((ViewGroup) customView.findViewById(R.id.ll)).addView(view);
        TextView ok = customView.findViewById(R.id.positiveButton);
        TextView cancel = customView.findViewById(R.id.negativeButton);
        cancel.setVisibility(View.VISIBLE);
        ok.setText(okBtn);
        cancel.setText(cancelBtn);
        ok.setOnClickListener(v -> {
            simpleAlertDialog.dismiss();
            runnable.run();
        });
        cancel.setOnClickListener(v -> {
            simpleAlertDialog.dismiss();
            if (runnableCancel != null)
                runnableCancel.run();
        });
        if (!((Activity) context).isFinishing())
            simpleAlertDialog.show();
        return customView;
    }

    /**
     * Same as the custom-view variant, except that the message goes into the body text and nothing
     * is returned.
     */
    public static void showAlertWithTwoButtons(Context context, String message, String okBtn, @NonNull Runnable runnable, String cancelBtn, Runnable runnableCancel) {
        View view = createView(context);
        TextView ok = view.findViewById(R.id.positiveButton);
        TextView cancel = view.findViewById(R.id.negativeButton);
        cancel.setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.body)).setText(message);
        ok.setText(okBtn);
        cancel.setText(cancelBtn);
        ok.setOnClickListener(v -> {
            simpleAlertDialog.dismiss();
            runnable.run();
        });
        cancel.setOnClickListener(v -> {
            simpleAlertDialog.dismiss();
            if (runnableCancel != null)
                runnableCancel.run();
        });
        if (!((Activity) context).isFinishing())
            simpleAlertDialog.show();
    }

    public static void showDeleteAlert(Context context, Runnable runnable) {
        // A delete alert already on screen swallows the repeat; otherwise createView inside the
        // helper brings dialogCount up to the value isNotOpened stored.
        if (isNotOpened(TYPE_DELETE_ALERT))
            showAlertWithTwoButtons(context, context.getString(R.string.alert_delete_text), context.getString(R.string.ok), runnable, context.getString(R.string.cancel), null);
    }

    public static void showUnsavedChangeAlert(Context context, Runnable runnable, Runnable runnableCancel) {
        // Save runs runnable and discard runs runnableCancel; both dismiss first.
        if (isNotOpened(TYPE_UNSAVED_CHANGE_ALERT))
            showAlertWithTwoButtons(context, context.getString(R.string.alert_unsaved_change_text),  context.getString(R.string.alert_save_button), runnable,  context.getString(R.string.alert_discard_change_button), runnableCancel);
    }

    /**
     * Renames one of three targets: a database text record when id is not -1, a folder when
     * isFolderCategory is set, and otherwise an image file whose path is oldName. The text record
     * takes priority even when isFolderCategory is true. The dialog lives in its own slot and is
     * not counted by isNotOpened.
     */
    public static void showRenameAlert(Context context, boolean isFolderCategory, long id, String oldName, FileRenamedInterface listener) {

        dismissAlerts();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.alert_rename_layout, null);
        // The title text shrinks uniformly to fit its view.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(view.findViewById(R.id.title), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        CustomEditText ed = view.findViewById(R.id.alert_rename_edit_text);
        TextView error = view.findViewById(R.id.alert_rename_error);
        TextView ok = view.findViewById(R.id.positiveButton);

        // an image file is shown by its file name only
        if (!isFolderCategory && id == -1) {
            // For images oldName is a full path; the editor shows only its last segment, and the
            // parent directory is added back on save.
            ed.setText(new File(oldName).getName());
        } else {
            ed.setText(oldName);
        }
        view.findViewById(R.id.negativeButton).setOnClickListener(view1 -> renameAlertDialog.dismiss());
        View.OnClickListener clickListener = v -> {

            // requireNonNull throws if the editor returns no Editable.
            String fullNewName = Objects.requireNonNull(ed.getText()).toString();

            if (id != -1) {
                // A false result from DBUtils is treated as a name clash; the dialog stays open
                // with the error shown.
                if (DBUtils.updateTextName(id, fullNewName)) {
                    if (listener != null) listener.fileRenamed( fullNewName);
                    renameAlertDialog.dismiss();
                } else {
                    error.setText( context.getString(R.string.this_name_exist));
                    error.setVisibility(View.VISIBLE);
                }
            } else if (isFolderCategory) {
                if (DBUtils.renameFolder(oldName, fullNewName)) {
                    if (listener != null) listener.fileRenamed(fullNewName);
                    renameAlertDialog.dismiss();
                } else {
                    error.setText(context.getString(R.string.this_name_exist));
                    error.setVisibility(View.VISIBLE);
                }
            } else {
                File file = new File(oldName);
                // Example: oldName "/x/a.jpg" with "b.jpg" typed gives pathNew "/x/b.jpg".
                String pathNew = file.getParent() + "/" + fullNewName;
                // The default file name is rejected case-insensitively before the database is
                // touched. The database entry is renamed first and the file second.
                if (!fullNewName.equalsIgnoreCase(CurrentBitmap.getFullDefaultFileName()) && DBUtils.renameImage(oldName, pathNew)) {
                    if (file.renameTo(new File(pathNew))){
                        if (listener != null) listener.fileRenamed(fullNewName);
                        renameAlertDialog.dismiss();
                        return;
                    } else {
                        // A failed file rename reverts the database entry to the old path so the
                        // two stay in step.
                        DBUtils.renameImage(pathNew, oldName);
                    }
                }

                // After a failed image rename OK stays inert until the text changes, because
                // afterTextChanged rebinds it.
                ok.setOnClickListener(null);
                error.setText(context.getString(R.string.this_name_exist));
                error.setVisibility(View.VISIBLE);
            }
        };

        ok.setOnClickListener(clickListener);

        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty name unbinds OK, so the click handler never sees an empty string.
                if (s.length() == 0) {
                    ok.setOnClickListener(null);
                    error.setText(context.getString(R.string.name_not_be_empty));
                    error.setVisibility(View.VISIBLE);
                    return;
                } else if (s.toString().contains("/")) {
                    ok.setOnClickListener(null);
                    // The slash is put into the message through the string's format placeholder.
                    error.setText(String.format(context.getString(R.string.name_cannot_contain_slash), "/"));
                    error.setVisibility(View.VISIBLE);
                    return;
                }

                // Any other text hides the error and re-enables OK, including after a failed
                // rename.
                error.setVisibility(View.INVISIBLE);
                ok.setOnClickListener(clickListener);
            }
        });

        builder.setView(view);
        // builder.show() both creates and shows the dialog; renameAlertDialog is assigned only
        // when it is actually shown.
        if (!((Activity) context).isFinishing())
            renameAlertDialog = builder.show();
    }

    public static void dismissAlerts() {
        // Each dismissal has its own try, so an exception from the first does not stop the second;
        // exceptions are discarded.
        try {
            if (simpleAlertDialog != null && simpleAlertDialog.isShowing()) {
                simpleAlertDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        try {
            if (renameAlertDialog != null && renameAlertDialog.isShowing()) {
                renameAlertDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    public interface FileRenamedInterface {
        /**
         * Receives the name as typed; for images this is the file name, not the full path.
         */
        void fileRenamed(String fullNewName);
    }
}
