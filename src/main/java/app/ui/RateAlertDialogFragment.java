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

import androidx.fragment.app.f0_2;

import app.common.ContextHelper;
import app.databinding.AlertRateBinding;

import cg.i_2;
import cg.w_2;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.utils.alertutils.rate.RateAlertViewModel;

import og.g_2;
import og.l_2;
import og.y_2;

/**
 * Rate prompt that turns view-model events into dismissal, a feedback email or the store page.
 */
public final class RateAlertDialogFragment extends BaseHiltFragment {
   public static final RateAlertDialogFragment.Companion Companion = new RateAlertDialogFragment.Companion(null);
   private final mf.a_2 disposables;
   /**
    * May be null; every caller checks before invoking it.
    */
   private final ng.a_2<w_2> onDismiss;
   private final i_2 viewModelDelegate;

   public RateAlertDialogFragment(ng.a_2<w_2> onDismiss) {
      this.onDismiss = onDismiss;
      FragmentProvider fragmentProvider = new FragmentProvider(this);
      // The view model is scoped to this fragment's own store through the provider chain below.
      this.viewModelDelegate = f0_2.a(this, y_2.b(RateAlertViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
      this.disposables = new mf.a_2();
   }

   private final RateAlertViewModel getViewModel() {
      return (RateAlertViewModel)this.viewModelDelegate.getValue();
   }

   private final void launchIntent(Intent intent) {
      // Checking for a handler first avoids ActivityNotFoundException when no email app is
      // installed.
      if (intent.resolveActivity(this.v1().getPackageManager()) != null) {
         this.v1().startActivity(intent);
      } else {
         // Duration 1 is Toast.LENGTH_LONG.
         Toast.makeText(this.v1(), this.V(R.string.something_went_wrong), 1).show();
      }

      // The dismiss callback runs whether or not an app handled the intent.
      ng.a_2<w_2> callback = this.onDismiss;
      if (callback != null) {
         callback.invoke();
      }

      this.Q1();
   }

   private final void openStore() {
      ContextHelper.openStorePage(this.v1(), this.v1().getPackageName());
      ng.a_2<w_2> executeCallback = this.onDismiss;
      if (executeCallback != null) {
         executeCallback.invoke();
      }

      this.Q1();
   }

   private static final void onEvent(RateAlertDialogFragment fragment, RateAlertViewModel.Event action) {
      l_2.f(fragment, "this$0");
      // A plain dismiss closes the dialog without invoking the dismiss callback.
      if (action instanceof RateAlertViewModel.Event.Dismiss) {
         fragment.Q1();
      } else if (action instanceof RateAlertViewModel.Event.OpenFeedback) {
         fragment.launchIntent(((RateAlertViewModel.Event.OpenFeedback)action).getIntent());
      } else if (l_2.a(action, RateAlertViewModel.Event.OpenStore.INSTANCE)) {
         fragment.openStore();
      }

   }

   @Override
   public View w0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      l_2.f(inflater, "inflater");
      AlertRateBinding binding = AlertRateBinding.inflate(inflater, container, false);
      l_2.e(binding, "inflate(inflater, container, false)");
      binding.setViewModel(this.getViewModel());
      Dialog dialog = this.T1();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
         }
      }

      View view = binding.G();
      l_2.e(view, "binding.root");
      return view;
   }

   public void s0(Bundle savedInstanceState) {
      super.s0(savedInstanceState);
      // Subscribed here and cleared in x0, so no events arrive after teardown.
      this.disposables.c(this.getViewModel().getEvents().f(lf.a_2.a()).h((action) -> {
         onEvent(this, action);
      }));
   }

   @Override
   public void x0() {
      this.disposables.g();
      super.x0();
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      l_2.f(dialog, "dialog");
      // Tapping outside or pressing back counts as "not now" and is reported before the dialog
      // closes.
      this.getViewModel().onNotNowClicked();
      super.onCancel(dialog);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(g_2 marker) {
         this();
      }

      public final RateAlertDialogFragment newInstance(ng.a_2<w_2> onDismiss) {
         return new RateAlertDialogFragment(onDismiss);
      }
   }
}
