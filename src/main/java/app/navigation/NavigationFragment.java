/*
 * Base fragment that forwards loading, message and result-animation requests to the host activity
 * cast to MainView, sets the status bar icon style, and navigates to the subscription banner. On
 * first creation it logs the screen event given to the constructor, which needs the analytics
 * field set beforehand by FragmentInjector. Fragments exchange a simple OK signal through
 * setResultListener and sendResult, which agree on the should_handle_result flag.
 */
package app.navigation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.navigation.NavController;

import app.analytics.FirebaseEventUtils;
import app.analytics.OpenScreenEvent;
import app.common.NavigationHelper;

import animation.AnimationType;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.main.MainView;

public class NavigationFragment extends Fragment {

    private final OpenScreenEvent argsProvider;
    private final int containerId;
    public FirebaseEventUtils analytics;

    public NavigationFragment(OpenScreenEvent argsProvider, int containerId) {
        this.argsProvider = argsProvider;
        this.containerId = containerId;
    }

    public final void applyAnimation(AnimationType animationType) {
        Intrinsics.checkNotNullParameter(animationType, "animationType");
        // Throws ClassCastException if the host activity is not a MainView; showMessage and
        // setProgressVisible use the same cast.
        MainView v = (MainView) requireActivity();
        v.showResult(animationType);
    }

    public final void showMessage(String message) {
        // A null message is ignored silently.
        if (message != null) {
            MainView v = (MainView) requireActivity();
            v.showMessage(message);
        }
    }

    public final void setProgressVisible(boolean isVisible) {
        MainView v = (MainView) requireActivity();
        v.setLoading(isVisible);
    }

    public final void setLightStatusBar(boolean isLight) {
        WindowInsetsControllerCompat myWicc = new WindowInsetsControllerCompat(requireActivity().getWindow(), requireActivity().getWindow().getDecorView());
        // true selects dark status bar icons for a light background and false selects light icons.
        myWicc.setAppearanceLightStatusBars(isLight);
    }

    public final int getContainerId() {
        return this.containerId;
    }

    /**
     * Throws UninitializedPropertyAccessException when no analytics helper was injected, so the
     * return null is never reached.
     */
    public final FirebaseEventUtils getAnalytics() {
        FirebaseEventUtils it = this.analytics;
        if (it != null) {
            return it;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseEventUtils");
        return null;
    }

    public final void navigateToSubscriptionBanner(String openedType, boolean hasRewardedVideoButton) {
        Intrinsics.checkNotNullParameter(openedType, "openedType");
        NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this);
        // The destination gets the bundle keys openedType and HAS_REWARDED_VIDEO_BUTTON.
        // navigateIfCurrent also receives this fragment's containerId alongside the global action
        // id.
        Pair<String, String> openedTypeArg = TuplesKt.to("openedType", openedType);
        Pair<String, Boolean> rewardedVideoArg = TuplesKt.to("HAS_REWARDED_VIDEO_BUTTON", Boolean.valueOf(hasRewardedVideoButton));
        NavigationHelper it = NavigationHelper.instance;
        it.navigateIfCurrent(navController, this.containerId, R.id.action_global_subscriptionBannerFragment, BundleKt.bundleOf(openedTypeArg, rewardedVideoArg));
    }

    public final AppCompatActivity requireCompatActivity() {
        return (AppCompatActivity) requireActivity();
    }

    public void setResultListener(String requestKey, final Function0<Unit> onResultOkAction) {
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        Intrinsics.checkNotNullParameter(onResultOkAction, "onResultOkAction");
        FragmentKt.setFragmentResultListener(this, requestKey, new Function2<String, Bundle, Unit>() {

            // Runs the action only if the result bundle carries should_handle_result as true. A
            // missing flag counts as false, so a bundle without it is ignored.
            public Unit invoke(String key, Bundle bundle) {
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                if (bundle.getBoolean("should_handle_result", false)) {
                    onResultOkAction.invoke();
                }
                return Unit.INSTANCE;
            }
        });
    }

    public void sendResult(String requestKey) {
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        // Always sends the flag as true, which is the value the listener in setResultListener
        // checks for under the same request key.
        FragmentKt.setFragmentResult(this, requestKey, BundleKt.bundleOf(TuplesKt.to("should_handle_result", Boolean.TRUE)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OpenScreenEvent it = this.argsProvider;
        if (it != null) {
            // The event is dropped when savedInstanceState is non-null, so a recreated fragment,
            // for example after rotation, does not log the same screen twice. A null argsProvider
            // skips logging entirely.
            if ((savedInstanceState == null ? 1 : 0) == 0) {
                it = null;
            }
            OpenScreenEvent screen = it;
            if (screen != null) {
                getAnalytics().logScreenOpened(screen);
            }
        }
    }

    /**
     * Bit 2 of the mask marks hasRewardedVideoButton as omitted and defaults it to false. A
     * non-null last argument is rejected with UnsupportedOperationException.
     */
    public static void navigateToSubscriptionBanner$default(NavigationFragment navigationFragment, String str, boolean z, int i, Object obj) {
        if (obj == null) {
            if ((i & 2) != 0) {
                z = false;
            }
            navigationFragment.navigateToSubscriptionBanner(str, z);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateToSubscriptionBanner");
    }
}
