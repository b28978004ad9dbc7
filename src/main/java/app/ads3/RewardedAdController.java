/*
 * Loads and shows one rewarded ad through the Google Mobile Ads SDK and reports each step as a
 * RewardedAdStatus pushed into a shared BehaviorSubject, so a new subscriber first gets the latest
 * state. loadAd reports Loaded for an ad already held, or it emits Loading and starts an
 * asynchronous load; that load's callback attaches full-screen callbacks to the ad and keeps it.
 * showAd plays the ad it holds, or loads one if it holds none. A reward, a dismissal, a show
 * failure or a load failure each emits its own status and then calls resetAd, which drops the ad
 * and emits Idle, so each cycle ends at Idle.
 */
package app.ads3;

import android.content.Context;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdController {
   private final BehaviorSubject<RewardedAdStatus> statusSubject;
   private final AdRequest adRequest;
   /**
    * The ad that is ready to show, or null. It is set only when loading succeeds and is cleared by
    * resetAd, so a non-null value means showAd can play it without loading first.
    */
   private RewardedAd rewardedAd;

   public RewardedAdController(BehaviorSubject<RewardedAdStatus> statusSubject, AdRequest adRequest) {
      Intrinsics.checkNotNullParameter(statusSubject, "rewardedVideoStatusSubject");
      Intrinsics.checkNotNullParameter(adRequest, "adRequest");
      this.statusSubject = statusSubject;
      this.adRequest = adRequest;
   }

   private final String getAdUnitId() {
      return "ca-app-pub-0000000000000000/0000000000";
   }

   /**
    * The dismissal and show-failure handlers are registered before the ad is stored, so any ad
    * held in rewardedAd already reports back through the subject.
    */
   private final void attachAdCallbacks(RewardedAd ad) {
      ad.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
         @Override
         public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            RewardedAdController.this.statusSubject.onNext(RewardedAdStatus.Dismissed.instance);
            RewardedAdController.this.resetAd();
         }

         @Override
         public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
            Intrinsics.checkNotNullParameter(error, "error");
            RewardedAdController.this.statusSubject.onNext(new RewardedAdStatus.ShowError(error));
            RewardedAdController.this.resetAd();
         }
      });
      this.rewardedAd = ad;
   }

   /**
    * Runs when the user earns the reward. The item's type and amount are not read: only the fact
    * of the reward is published before the ad is dropped.
    */
   private static final void onRewardEarned(RewardedAdController controller, com.google.android.gms.ads.rewarded.RewardItem it) {
      Intrinsics.checkNotNullParameter(controller, "this$0");
      Intrinsics.checkNotNullParameter(it, "it");
      controller.statusSubject.onNext(RewardedAdStatus.Rewarded.instance);
      controller.resetAd();
   }

   public final void loadAd(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Re-uses the held ad instead of loading a second one, and emits Loaded again so that this
      // caller still gets the signal.
      if (this.rewardedAd != null) {
         this.statusSubject.onNext(RewardedAdStatus.Loaded.instance);
      } else {
         this.statusSubject.onNext(RewardedAdStatus.Loading.instance);
         RewardedAd.load(context, this.getAdUnitId(), this.adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adLoadError) {
               Intrinsics.checkNotNullParameter(adLoadError, "adLoadError");
               super.onAdFailedToLoad(adLoadError);
               RewardedAdController.this.statusSubject.onNext(new RewardedAdStatus.LoadingError(adLoadError));
               RewardedAdController.this.resetAd();
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
               Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
               RewardedAdController.this.attachAdCallbacks(rewardedAd);
               RewardedAdController.this.statusSubject.onNext(RewardedAdStatus.Loaded.instance);
            }
         });
      }
   }

   /**
    * Emitting Idle after every final status means a subscriber that joins later sees Idle rather
    * than an old Rewarded or error.
    */
   public final void resetAd() {
      this.rewardedAd = null;
      this.statusSubject.onNext(RewardedAdStatus.Idle.instance);
   }

   public final void showAd(androidx.appcompat.app.AppCompatActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      RewardedAd ad = this.rewardedAd;
      if (ad != null) {
         ad.show(activity, (it) -> {
            onRewardEarned(this, it);
         });
      } else {
         // With no ad ready, this branch only starts a load and does not show the ad when the load
         // finishes, so the caller has to call showAd again after it sees Loaded.
         Context applicationContext = activity.getApplicationContext();
         Intrinsics.checkNotNullExpressionValue(applicationContext, "activity.applicationContext");
         this.loadAd(applicationContext);
      }
   }
}
