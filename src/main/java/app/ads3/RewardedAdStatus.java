/*
 * A closed set of states for the rewarded-ad flow. It is an abstract class whose only constructor
 * is private, so the nested classes here are its only subclasses. States without data are
 * singletons reached through their instance fields and compare by identity. LoadingError and
 * ShowError carry the SDK error and compare by the value of that error.
 */
package app.ads3;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class RewardedAdStatus {
   private RewardedAdStatus() {
   }

   /**
    * Public entry that lets the nested subclasses reach the private constructor; each subclass
    * here passes null, and the marker has no effect of its own.
    */
   public RewardedAdStatus(DefaultConstructorMarker marker) {
      this();
   }

   public static final class Dismissed extends RewardedAdStatus {
      public static final RewardedAdStatus.Dismissed instance = new RewardedAdStatus.Dismissed();

      private Dismissed() {
         super(null);
      }
   }

   public static final class Idle extends RewardedAdStatus {
      public static final RewardedAdStatus.Idle instance = new RewardedAdStatus.Idle();

      private Idle() {
         super(null);
      }
   }

   public static final class Loaded extends RewardedAdStatus {
      public static final RewardedAdStatus.Loaded instance = new RewardedAdStatus.Loaded();

      private Loaded() {
         super(null);
      }
   }

   /**
    * Emitted when the SDK cannot load an ad. Unlike ShowError, its constructor accepts a null
    * error, and hashCode maps a null error to 0.
    */
   public static final class LoadingError extends RewardedAdStatus {
      private final LoadAdError error;

      public LoadingError(LoadAdError error) {
         super(null);
         this.error = error;
      }

      public final LoadAdError getError() {
         return this.error;
      }

      /**
       * Two LoadingError values are equal when their errors are equal by the error's own equals,
       * or when both errors are null.
       */
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof RewardedAdStatus.LoadingError)) {
            return false;
         } else {
            RewardedAdStatus.LoadingError that = (RewardedAdStatus.LoadingError)other;
            if (!Intrinsics.areEqual(this.error, that.error)) {
               return false;
            } else {
               return true;
            }
         }
      }

      public int hashCode() {
         LoadAdError loadingError = this.error;
         int hash;
         if (loadingError == null) {
            hash = 0;
         } else {
            hash = loadingError.hashCode();
         }

         return hash;
      }

      @Override
      public String toString() {
         return "LoadingError(loadingError=" + this.error + ")";
      }
   }

   public static final class Loading extends RewardedAdStatus {
      public static final RewardedAdStatus.Loading instance = new RewardedAdStatus.Loading();

      private Loading() {
         super(null);
      }
   }

   public static final class Rewarded extends RewardedAdStatus {
      public static final RewardedAdStatus.Rewarded instance = new RewardedAdStatus.Rewarded();

      private Rewarded() {
         super(null);
      }
   }

   /**
    * Emitted when a loaded ad fails to open. Its error is checked for null at construction, so
    * hashCode can call it directly.
    */
   public static final class ShowError extends RewardedAdStatus {
      private final AdError showError;

      public ShowError(AdError showError) {
         super(null);
         Intrinsics.checkNotNullParameter(showError, "showError");
         this.showError = showError;
      }

      public final AdError getShowError() {
         return this.showError;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof RewardedAdStatus.ShowError)) {
            return false;
         } else {
            RewardedAdStatus.ShowError that = (RewardedAdStatus.ShowError)other;
            if (!Intrinsics.areEqual(this.showError, that.showError)) {
               return false;
            } else {
               return true;
            }
         }
      }

      public int hashCode() {
         return this.showError.hashCode();
      }

      @Override
      public String toString() {
         return "ShowError(showError=" + this.showError + ")";
      }
   }

   /**
    * A data-free singleton state, like Idle and Loaded, that compares by identity.
    */
   public static final class Showing extends RewardedAdStatus {
      public static final RewardedAdStatus.Showing instance = new RewardedAdStatus.Showing();

      private Showing() {
         super(null);
      }
   }
}
