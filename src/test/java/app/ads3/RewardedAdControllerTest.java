package app.ads3;

import android.app.Application;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "Watch a video for more scans": the AdMob stand-in has no ad, so the load ends in an error and Idle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardedAdControllerTest {
    @Test
    public void noRewardedAdIsAvailable() {
        BehaviorSubject<RewardedAdStatus> status = BehaviorSubject.create();
        List<RewardedAdStatus> seen = new ArrayList<>();
        status.subscribe(seen::add);
        new RewardedAdController(status, new AdRequest.Builder().build()).loadAd(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(RewardedAdStatus.Loading.instance, seen.get(0));
        assertTrue(seen.get(1) instanceof RewardedAdStatus.LoadingError);
        assertEquals(RewardedAdStatus.Idle.instance, seen.get(2));
    }
}
