package app.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * The creation extras that activity 1.5+ and fragment 1.5+ hand to their view-model factories.
 * Hilt's view-model factory (2.44) builds each view model's SavedStateHandle from them; the activity
 * 1.3.1 and fragment 1.4.1 this build links hand none, so the Hilt bases of the screens wrap Hilt's
 * factory in this one and call SavedStateHandleSupport.enableSavedStateHandles as those versions do
 * when they are created.
 */
public final class SavedStateExtrasFactory implements ViewModelProvider.Factory {
    private final ViewModelProvider.Factory delegate;
    private final Object owner;
    private final Bundle defaultArgs;

    private SavedStateExtrasFactory(ViewModelProvider.Factory delegate, Object owner, Bundle defaultArgs) {
        this.delegate = delegate;
        this.owner = owner;
        this.defaultArgs = defaultArgs;
    }

    /** Hilt's factory for a screen that is a saved-state and view-model-store owner. */
    public static <T extends SavedStateRegistryOwner & ViewModelStoreOwner> ViewModelProvider.Factory wrap(
            ViewModelProvider.Factory hiltFactory, T owner, Bundle defaultArgs) {
        return new SavedStateExtrasFactory(hiltFactory, owner, defaultArgs);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
        MutableCreationExtras full = new MutableCreationExtras(extras);
        full.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, (SavedStateRegistryOwner) owner);
        full.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, (ViewModelStoreOwner) owner);
        if (defaultArgs != null) {
            full.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, defaultArgs);
        }
        return delegate.create(modelClass, full);
    }
}
