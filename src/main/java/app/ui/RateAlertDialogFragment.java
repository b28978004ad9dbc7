/*
 * A dialog that asks the user to rate the app. It binds RateAlertViewModel to the inflated layout
 * and handles the ViewModel's event stream on the main thread. A Dismiss event only closes the
 * dialog. A feedback event launches the intent it carries, and an OpenStore event opens this app's
 * store page; both of these also run the optional onDismiss callback before closing. The event
 * subscription lasts from onCreate to onDestroy. Cancelling the dialog is passed to the ViewModel
 * as a "not now" choice.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.FragmentViewModelLazyKt;
import app.common.ContextHelper;
import app.databinding.AlertRateBinding;

import kotlin.Lazy;
import kotlin.Unit;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.utils.alertutils.rate.RateAlertViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
public final class RateAlertDialogFragment extends BaseHiltFragment {
   public static final RateAlertDialogFragment.Companion Companion = new RateAlertDialogFragment.Companion(null);
   private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
   /**
    * Optional callback. It is null when the fragment is built by the no-argument constructor,
    * which the framework uses when it re-creates a fragment, so a restored dialog has none.
    */
   private final kotlin.jvm.functions.Function0<Unit> onDismiss;
   /**
    * Built in the constructor but resolved on the first getViewModel call. The store comes from
    * this fragment through ViewModelStoreProvider, and the null factory producer means the default
    * factory from BaseHiltFragment is used.
    */
   private final Lazy viewModelDelegate;

   public RateAlertDialogFragment() {
      this(null);
   }

   public RateAlertDialogFragment(kotlin.jvm.functions.Function0<Unit> onDismiss) {
      this.onDismiss = onDismiss;
      FragmentProvider fragmentProvider = new FragmentProvider(this);
      this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RateAlertViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
      this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
   }

   private final RateAlertViewModel getViewModel() {
      return (RateAlertViewModel)this.viewModelDelegate.getValue();
   }

   private final void launchIntent(Intent intent) {
      // Checks that some activity can handle the intent before starting it; if none can, a long
      // toast reports the failure. In both cases the callback runs and the dialog closes.
      if (intent.resolveActivity(this.requireContext().getPackageManager()) != null) {
         this.requireContext().startActivity(intent);
      } else {
         Toast.makeText(this.requireContext(), this.getString(R.string.something_went_wrong), 1).show();
      }

      kotlin.jvm.functions.Function0<Unit> callback = this.onDismiss;
      if (callback != null) {
         callback.invoke();
      }

      this.dismiss();
   }

   private final void openStore() {
      ContextHelper.openStorePage(this.requireContext(), this.requireContext().getPackageName());
      kotlin.jvm.functions.Function0<Unit> executeCallback = this.onDismiss;
      if (executeCallback != null) {
         executeCallback.invoke();
      }

      this.dismiss();
   }

   /**
    * Handles one ViewModel event; events of any other type are ignored. Dismiss closes the dialog
    * without running onDismiss.
    */
   private static final void onEvent(RateAlertDialogFragment fragment, RateAlertViewModel.Event action) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      if (action instanceof RateAlertViewModel.Event.Dismiss) {
         fragment.dismiss();
      } else if (action instanceof RateAlertViewModel.Event.OnOpenFeedback) {
         fragment.launchIntent(((RateAlertViewModel.Event.OnOpenFeedback)action).getIntent());
      } else if (Intrinsics.areEqual(action, RateAlertViewModel.Event.OpenStore.INSTANCE)) {
         // OpenStore is matched by equality with its singleton INSTANCE rather than by type.
         fragment.openStore();
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToParent is false because the dialog fragment adds the returned root view itself.
      AlertRateBinding binding = AlertRateBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
      binding.setViewModel(this.getViewModel());
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // A transparent window background (color 0) lets the layout's own shape show instead
            // of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
         }
      }

      View view = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(view, "binding.root");
      return view;
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Events are moved to the main thread because the handlers touch views, start activities and
      // dismiss the dialog. The disposable is kept so that onDestroy can end the subscription.
      this.disposables.add(this.getViewModel().getEvents().observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe((action) -> {
         onEvent(this, action);
      }));
   }

   @Override
   public void onDestroy() {
      // Disposes before super.onDestroy so that no event reaches a destroyed fragment.
      this.disposables.dispose();
      super.onDestroy();
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      // A back press or an outside tap is reported to the ViewModel through onNotNowClicked before
      // normal cancel handling runs.
      this.getViewModel().onNotNowClicked();
      super.onCancel(dialog);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Creates the dialog with an onDismiss callback, which the no-argument constructor leaves
       * out.
       */
      public final RateAlertDialogFragment newInstance(kotlin.jvm.functions.Function0<Unit> onDismiss) {
         return new RateAlertDialogFragment(onDismiss);
      }
   }
}
