/*
 * Redeclares the three AppCompatCallback action-mode methods. BaseDialog implements it and passes
 * itself as the callback to AppCompatDelegate.create, leaving the first two empty and returning
 * null from the third.
 */
package app.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;

public interface ModeHost extends AppCompatCallback {

    public void onSupportActionModeFinished(@Nullable ActionMode mode);

    public void onSupportActionModeStarted(@Nullable ActionMode mode);

    @Nullable
    public ActionMode onWindowStartingSupportActionMode(@NonNull ActionMode.Callback callback);
}
