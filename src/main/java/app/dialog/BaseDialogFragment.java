/*
 * Supplies a BaseDialog built with the fragment's theme, where a theme of 0 falls back to
 * dialogTheme, and maps the fragment's dialog styles onto that dialog's delegate.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {

    public BaseDialogFragment() {
    }

    public BaseDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BaseDialog(getContext(), getTheme());
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        if (dialog instanceof BaseDialog) {
            final BaseDialog baseDialog = (BaseDialog) dialog;
            // STYLE_NORMAL matches no case and changes nothing. STYLE_NO_INPUT adds the
            // not-focusable and not-touchable window flags, then falls through to request no title
            // like the other two styles.
            switch (style) {
                case STYLE_NO_INPUT:
                    Window window = dialog.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // fall through: every non-normal style also hides the title
                case STYLE_NO_FRAME:
                case STYLE_NO_TITLE:
                    baseDialog.enableFeature(Window.FEATURE_NO_TITLE);
            }
        } else {
            // Any other Dialog type keeps the stock DialogFragment setup.
            super.setupDialog(dialog, style);
        }
    }
}
