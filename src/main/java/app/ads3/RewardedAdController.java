package app.ads3;

import android.content.Context;

import ag.a_2;

import e9.c_2;
import e9.d_2;

import ads.f_2;
import ads.m_2;

import og.l_2;

/**
 * Keeps at most one loaded ad and reports every state change on the status subject.
 */
public final class RewardedAdController {
   private final a_2<RewardedAdStatus> statusSubject;
   private final f_2 adRequest;
   private c_2 rewardedAd;

   public RewardedAdController(a_2<RewardedAdStatus> statusSubject, f_2 adRequest) {
      l_2.f(statusSubject, "rewardedVideoStatusSubject");
      l_2.f(adRequest, "adRequest");
      this.statusSubject = statusSubject;
      this.adRequest = adRequest;
   }

   private final String getAdUnitId() {
      return "ca-app-pub-0000000000000000/0000000000";
   }

   /**
    * Callbacks go on before the ad is stored, so no event from a stored ad is missed.
    */
   private final void attachAdCallbacks(c_2 ad) {
      ad.c(new m8.l_2() {
         @Override
         public void b() {
            super.b();
            // Dismissed is sent first and then Idle from resetAd, so subscribers always see both,
            // in that order.
            RewardedAdController.this.statusSubject.d(RewardedAdStatus.Dismissed.instance);
            RewardedAdController.this.resetAd();
         }

         @Override
         public void c(m8.a_2 error) {
            l_2.f(error, "error");
            RewardedAdController.this.statusSubject.d(new RewardedAdStatus.ShowError(error));
            RewardedAdController.this.resetAd();
         }
      });
      this.rewardedAd = ad;
   }

   /**
    * A reward also clears the ad; a later dismiss callback resets again and sends a second Idle.
    */
   private static final void onRewardEarned(RewardedAdController controller, e9.b_2 it) {
      l_2.f(controller, "this$0");
      l_2.f(it, "it");
      controller.statusSubject.d(RewardedAdStatus.Rewarded.instance);
      controller.resetAd();
   }

   public final void loadAd(Context context) {
      l_2.f(context, "context");
      // A cached ad is reported as Loaded at once, with no new request.
      if (this.rewardedAd != null) {
         this.statusSubject.d(RewardedAdStatus.Loaded.instance);
      } else {
         this.statusSubject.d(RewardedAdStatus.Loading.instance);
         c_2.b(context, this.getAdUnitId(), this.adRequest, new d_2() {
            @Override
            public void a(m_2 adLoadError) {
               l_2.f(adLoadError, "adLoadError");
               super.a(adLoadError);
               RewardedAdController.this.statusSubject.d(new RewardedAdStatus.LoadingError(adLoadError));
               RewardedAdController.this.resetAd();
            }

            @Override
            public void b(c_2 rewardedAd) {
               l_2.f(rewardedAd, "rewardedAd");
               RewardedAdController.this.attachAdCallbacks(rewardedAd);
               RewardedAdController.this.statusSubject.d(RewardedAdStatus.Loaded.instance);
            }
         });
      }
   }

   /**
    * Safe to call repeatedly; each call clears the ad and sends Idle again.
    */
   public final void resetAd() {
      this.rewardedAd = null;
      this.statusSubject.d(RewardedAdStatus.Idle.instance);
   }

   /**
    * With no ad ready, this starts a load instead of showing, and the caller must call again after
    * Loaded.
    */
   public final void showAd(androidx.appcompat.app.c_2 activity) {
      l_2.f(activity, "activity");
      c_2 ad = this.rewardedAd;
      if (ad != null) {
         ad.d(activity, (it) -> {
            onRewardEarned(this, it);
         });
      } else {
         Context applicationContext = activity.getApplicationContext();
         l_2.e(applicationContext, "activity.applicationContext");
         // The application context is used so the load does not hold on to the activity.
         this.loadAd(applicationContext);
      }
   }
}
