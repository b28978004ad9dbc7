package app.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ActionMode;

/**
 * Hook for support action modes; implementations may decline to start one by returning null.
 */
public interface ModeHost {

    public void onActionModeFinished(@Nullable ActionMode mode);

    public void onActionModeStarted(@Nullable ActionMode mode);

    @Nullable
    public ActionMode startActionMode(@NonNull ActionMode.Callback callback);
}
