/*
 * Bottom sheet that asks whether to share the current item or all items and hands the choice to a
 * callback. The layout is bound to a ShareViewModel whose shareAll and shareCurrent push an event.
 * The fragment maps each event to a ShareScope, calls the callback and dismisses itself. The event
 * stream is subscribed in onCreate and cleared in onDestroyView, and the view model lives in this
 * fragment's own store.
 */
package app.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.databinding.DetailsBottomSheetBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

@SuppressWarnings("RedundantVisibilityModifier")
public final class ShareFragment extends BottomSheetDialogFragment {
    /**
     * Callers build a sheet with FACTORY.create(action), which rejects a null action.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Invoked with the chosen scope just before the sheet closes; the no-argument constructor sets
     * a no-op.
     */
    private final Function1<? super ShareScope, Unit> shareAction;
    /**
     * Created on the first getValue rather than at construction, in this fragment's store, so each
     * sheet has its own ShareViewModel.
     */
    private final Lazy<ShareViewModel> viewModel;
    /**
     * Holds the event subscription so onDestroyView can drop it.
     */
    private final CompositeDisposable disposables;

    public enum ShareScope {
        SHARE_CURRENT, SHARE_ALL
    }

    public static final class Factory {
        private Factory() {}

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final ShareFragment create(final Function1<? super ShareScope, Unit> shareAction) {
            Intrinsics.checkNotNullParameter(shareAction, "shareAction");
            return new ShareFragment(shareAction);
        }
    }

    /** For the framework, which rebuilds a shown sheet from saved state without its callback. */
    public ShareFragment() {
        this(scope -> Unit.INSTANCE);
    }

    public ShareFragment(final Function1<? super ShareScope, Unit> shareAction) {
        super();
        Intrinsics.checkNotNullParameter(shareAction, "shareAction");
        this.shareAction = shareAction;
        // The owner supplier returns this fragment, and the null factory producer lets the
        // fragment's default factory build the view model through ShareViewModel's no-argument
        // constructor.
        Function0 factoryProducer = new OwnerFragmentSupplier(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ShareViewModel.class),
                new ViewModelStoreSupplier(factoryProducer),
                null
        );
        this.disposables = new CompositeDisposable();
    }

    private final ShareViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    private final void onShareSelected(final ShareScope scope) {
        this.shareAction.invoke(scope);
        // The callback runs first; if it throws, dismiss is skipped.
        this.dismiss();
    }

    private static final void onEvent(final ShareFragment this$0, final ShareViewModel.ShareEvent event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        ShareScope selected;
        if (event instanceof ShareViewModel.ShareEvent.ShareCurrentEvent) {
            selected = ShareScope.SHARE_CURRENT;
        } else if (event instanceof ShareViewModel.ShareEvent.ShareAllEvent) {
            selected = ShareScope.SHARE_ALL;
        } else {
            // Any event that is neither of the two known subclasses is ignored and the sheet stays
            // open.
            return;
        }

        this$0.onShareSelected(selected);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet rebuilt from saved state has lost the callback it was made with, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
        // Debounce keeps only the last of events less than 300 ms apart, so rapid taps give one
        // callback; it emits on a background scheduler, hence the switch to the main thread before
        // touching the fragment. The BehaviorSubject also replays its latest event to this
        // subscriber.
        disposables.add(
                getViewModel().getEvents()
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> onEvent(this, event))
        );
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final DetailsBottomSheetBinding binding = DetailsBottomSheetBinding.inflate(
                inflater,
                container,
                false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            inf…          false\n        )");
        // The layout gets the same view model instance whose events are observed above.
        binding.setDetailsViewModel(getViewModel());
        final View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        // clear disposes the subscription but leaves the container usable for later adds.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Returns the fragment given at construction as the owner whose store holds the view model.
     */
    public static final class OwnerFragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
        final Fragment fragment;

        public OwnerFragmentSupplier(Fragment fragment) {
            super(/* arity */ 0);
            this.fragment = fragment;
        }

        public final Fragment invoke() {
            return this.fragment;
        }
    }

    /**
     * Calls the owner supplier on each invoke and returns that owner's ViewModelStore; the cast
     * throws if the supplied object is not a ViewModelStoreOwner.
     */
    public static final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final Function0<?> ownerProducer;

        public ViewModelStoreSupplier(Function0<?> ownerProducer) {
            super(/* arity */ 0);
            this.ownerProducer = ownerProducer;
        }

        public final ViewModelStore invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
            ViewModelStore store = owner.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }
    }
}
