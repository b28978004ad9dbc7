/*
 * Shows one rename dialog at a time for a database record, a folder or an image file on disk. A
 * database record is any item whose dbId is not -1. The static dialog field is shared by all
 * calls. showRenameAlert first dismisses any open dialog, and the dismiss listener clears the
 * field only while it still refers to that dialog. The OK listener is removed whenever the text is
 * empty or contains "/", and restored when the text becomes valid. On success the optional
 * callback receives the new name and the dialog closes. On failure an error label appears and the
 * dialog stays open.
 */
package com.peldatec.scanandtranslate.alertutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.TextViewCompat;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.customview.CustomEditText;
import com.peldatec.scanandtranslate.dataBase.DBUtils;
import com.peldatec.scanandtranslate.utils.CurrentBitmap;

import java.io.File;
import java.util.Objects;

public class RenameAlertUtils {
    /**
     * The dialog currently open, or null once it has been dismissed.
     */
    private static AlertDialog renameAlertDialog;

    public static void dismissAlerts() {
        // Any exception thrown while dismissing is swallowed, so callers can call this at any
        // time.
        try {
            if (renameAlertDialog != null && renameAlertDialog.isShowing()) {
                renameAlertDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    public static void showRenameAlert(final Context context, boolean isFolder, long dbId, String key, FileRenamedInterface fileRenamedInterface) {
        dismissAlerts();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View renameDialogView = View.inflate(context, R.layout.alert_rename_layout, null);

        TextView title = renameDialogView.findViewById(R.id.title);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(title, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        CustomEditText editText = renameDialogView.findViewById(R.id.alert_rename_edit_text);
        TextView errorTextView = renameDialogView.findViewById(R.id.alert_rename_error);
        TextView okButton = renameDialogView.findViewById(R.id.positiveButton);

        // Only an image without a database id shows just its file name. For example, key
        // "/a/b/scan.jpg" shows "scan.jpg". Folders and database records show the key unchanged.
        if (!isFolder && dbId == -1) {
            File file = new File(key);
            editText.setText(file.getName());
        } else {
            editText.setText(key);
        }

        renameDialogView.findViewById(R.id.negativeButton).setOnClickListener(v -> renameAlertDialog.dismiss());

        View.OnClickListener onClickListener;
        // The listener is kept in onClickListener so the text watcher can attach it again after it
        // has been removed.
        okButton.setOnClickListener((onClickListener = v -> {
            final String renameText = Objects.requireNonNull(editText.getText()).toString();

            boolean errorWasOccurred = false;

            // A database id takes precedence over isFolder: any dbId other than -1 renames the
            // record, whatever the folder flag says.
            if (dbId != -1) {
                if (DBUtils.updateTextName(dbId, renameText)) {
                    if (fileRenamedInterface != null) {
                        fileRenamedInterface.fileRenamed(renameText);
                    }
                    renameAlertDialog.dismiss();

                } else {
                    errorWasOccurred = true;
                }

            } else {
                if (isFolder) {
                    if (DBUtils.renameFolder(key, renameText)) {
                        if (fileRenamedInterface != null) {
                            fileRenamedInterface.fileRenamed(renameText);
                        }
                        renameAlertDialog.dismiss();
                    } else {
                        errorWasOccurred = true;
                    }

                } else {
                    File file = new File(key);

                    // The new name stays in the same directory. For example, "/a/b/scan.jpg"
                    // renamed to "page1.jpg" becomes "/a/b/page1.jpg".
                    String newPath = file.getParent() + "/" + renameText;

                    // A name equal to the default file name, ignoring case, is refused. The
                    // database is updated before the file on disk is renamed.
                    if (!renameText.equalsIgnoreCase(CurrentBitmap.getFullDefaultFileName())
                            && DBUtils.renameImage(key, newPath)) {
                        if (file.renameTo(new File(newPath))) {
                            if (fileRenamedInterface != null) {
                                fileRenamedInterface.fileRenamed(renameText);
                            }
                            renameAlertDialog.dismiss();
                        } else {
                            // The disk rename failed, so swapping the arguments restores the
                            // original path in the database. OK then stays inactive until the text
                            // changes.
                            DBUtils.renameImage(newPath, key);
                            okButton.setOnClickListener(null);
                            errorWasOccurred = true;
                        }
                    } else {
                        okButton.setOnClickListener(null);
                        errorWasOccurred = true;
                    }
                }
            }

            // Every failure shows the same "name exists" message.
            if (errorWasOccurred) {
                errorTextView.setText(context.getString(R.string.this_name_exist));

                errorTextView.setVisibility(View.VISIBLE);
            }
        }));

        // The watcher is added after the text is prefilled, so the initial text is validated only
        // when the user edits it.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the click listener makes OK do nothing until the text is valid again.
                if (s.length() == 0) {
                    okButton.setOnClickListener(null);

                    errorTextView.setText(context.getString(R.string.name_not_be_empty));

                    errorTextView.setVisibility(View.VISIBLE);
                } else if (s.toString().contains("/")) {
                    okButton.setOnClickListener(null);

                    // The slash is passed as a format argument into the localized message.
                    String errorString = String.format(context.getString(R.string.name_cannot_contain_slash), "/");
                    errorTextView.setText(errorString);

                    errorTextView.setVisibility(View.VISIBLE);
                } else {
                    errorTextView.setVisibility(View.INVISIBLE);
                    okButton.setOnClickListener(onClickListener);
                }

            }
        });

        builder.setView(renameDialogView);
        // Checking the identity keeps a late dismissal of an older dialog from clearing the field
        // that now holds a newer one.
        builder.setOnDismissListener(dialog -> {
            if (renameAlertDialog == dialog) {
                renameAlertDialog = null;
            }
        });
        // The context must be an Activity, or the cast throws. While the activity is finishing, no
        // dialog is shown and the field is not set.
        if (!((Activity) context).isFinishing()) {
            renameAlertDialog = builder.show();

            Window renameWindow = renameAlertDialog.getWindow();
            if (renameWindow != null) {
                // A transparent window background means only the inflated layout's own background
                // is visible.
                renameWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    /**
     * Receives only the name as typed, not the full path.
     */
    public interface FileRenamedInterface {
        void fileRenamed(String newFileName);
    }
}
