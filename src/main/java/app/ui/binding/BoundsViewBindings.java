/*
 * Static helpers that configure a BoundsView from data binding. They wire a points listener,
 * rotate its image with an animation, deliver a crop result, set a bitmap with initial crop
 * points, apply a theme colour and lifecycle, and switch drawing on or off by edit mode. The
 * singleton instance exists so that the static animateRotation can call the private scale helper.
 * Each function first checks its view argument against null.
 */
package app.ui.binding;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Size;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.peldatec.scanandtranslate.customview.bounds.BoundsView;
import com.peldatec.scanandtranslate.ui.edit.EditFragmentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

/*! \class BoundsViewBindings
    \brief Binding utils for \ref BoundsView

*/
public final class BoundsViewBindings {
   /**
    * Created in the static initializer and used by animateRotation to reach computeRotationScale.
    */
   public static final BoundsViewBindings instance;

   private BoundsViewBindings() {
   }

   public static final void setPointsListener(final BoundsView $this$setPointsListener, PointsChangeListener listener) {
      Intrinsics.checkNotNullParameter($this$setPointsListener, "<this>");
      Intrinsics.checkNotNullParameter(listener, "listener");
      // Adapts the listener to the zero-argument callback that BoundsView takes; each call reads
      // isRectangular at that moment instead of capturing it once.
      final class PointsCallback extends Lambda implements Function0 {
         PointsCallback() {
            super(0);
         }

         public final void notifyListener() {
            listener.onPointsChanged($this$setPointsListener.isRectangular());
         }

         public Object invoke() {
            this.notifyListener();
            return Unit.INSTANCE;
         }
      }

      $this$setPointsListener.setOnPointsChangeListener((Function0)(new PointsCallback()));
   }


   /**
    * Scale that makes the rotated image fit the view. Any multiple of 180 keeps the orientation,
    * so the scale is 1. Otherwise the matrix scale factors at index 0 (x) and 4 (y) give the drawn
    * image size, and whether the drawn width fills the view width picks the ratio pair. Example:
    * view 1000x500, drawn width rounds to 1000, drawn height 400, so the result is min(500/1000,
    * 1000/400) = 0.5.
    */
   private final float computeRotationScale(ImageView view, int rotationDegrees, Size bitmapSize) {
      if (rotationDegrees % 180 == 0) {
         return 1.0F;
      } else {
         float[] matrixValues = new float[9];
         view.getImageMatrix().getValues(matrixValues);
         float imageW = bitmapSize.getWidth() * matrixValues[0];
         float imageH = (float)bitmapSize.getHeight() * matrixValues[4];
         float viewW = (float)view.getWidth();
         float viewH = (float)view.getHeight();
         return MathKt.roundToInt(imageW) == view.getWidth() ? Math.min(viewH / viewW, viewW / imageH) : Math.min(viewW / viewH, viewH / imageW);
      }
   }

   public static final void animateRotation(final BoundsView $this$animateRotation, int degrees, int previousDegrees, Size size) {
      Intrinsics.checkNotNullParameter($this$animateRotation, "<this>");
      Intrinsics.checkNotNullParameter(size, "size");
      // A previousDegrees of 0 skips everything, so no rotation or scale is applied.
      if (previousDegrees != 0) {
         ImageView imageView = $this$animateRotation.getImageView();
         // Starts from the difference so the animator moves to degrees; for example, degrees 180
         // and previous 90 start at 90 and animate to 180.
         imageView.setRotation((float)degrees - previousDegrees);
         // Computed for the target angle from the current image matrix before the animation
         // starts.
         final float scale = instance.computeRotationScale(imageView, degrees, size);
         PropertyValuesHolder holderR = PropertyValuesHolder.ofFloat("rotation", (float)degrees);
         PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat("scaleX", scale);
         PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("scaleY", scale);
         // Rotation and both scale axes animate together over 200 ms.
         ObjectAnimator.ofPropertyValuesHolder(imageView, holderR, holderX, holderY).setDuration(200L).start();
      }
   }

   public static final void setCropCallback(final BoundsView $this$setCropCallback, CropCallback callback) {
      Intrinsics.checkNotNullParameter($this$setCropCallback, "<this>");
      // A null callback does nothing; otherwise a result is built and delivered at once, each time
      // the binding sets the callback.
      if (callback != null) {
         callback.onCropResult($this$setCropCallback.buildResult(1));
      }

   }

   public static final void setBitmapWithPoints(final BoundsView $this$setBitmapWithPoints, Bitmap bitmap, Point[] initialPoints) {
      Intrinsics.checkNotNullParameter($this$setBitmapWithPoints, "<this>");
      Intrinsics.checkNotNullParameter(bitmap, "bitmap");
      $this$setBitmapWithPoints.setImageBitmap(bitmap);
      // Null points skip setCropPoints, so only the bitmap changes.
      if (initialPoints != null) {
         $this$setBitmapWithPoints.setCropPoints(initialPoints, 1.0F);
      }

   }

   public static final void applyThemeColors(final BoundsView $this$applyThemeColors, int colorRes) {
      Intrinsics.checkNotNullParameter($this$applyThemeColors, "<this>");
      int color = ContextCompat.getColor($this$applyThemeColors.getContext(), colorRes);
      $this$applyThemeColors.setBorderColor(color);
      $this$applyThemeColors.setCornerColor(color);
      // The view must sit in a tree that has a lifecycle owner, or checkNotNull throws.
      LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get($this$applyThemeColors);
      Intrinsics.checkNotNull(lifecycleOwner);
      $this$applyThemeColors.setLifecycle(lifecycleOwner);
   }


   public static final void setWillNotDraw(final BoundsView $this$setWillNotDraw, EditFragmentViewModel.EditMode selectedState) {
      Intrinsics.checkNotNullParameter($this$setWillNotDraw, "<this>");
      Intrinsics.checkNotNullParameter(selectedState, "selectedState");
      // Drawing is on only in CROP_MODE; every other mode sets willNotDraw to true.
      $this$setWillNotDraw.setWillNotDraw(selectedState != EditFragmentViewModel.EditMode.CROP_MODE);
   }

   static {
      BoundsViewBindings bindings = new BoundsViewBindings();
      instance = bindings;
   }


   public interface PointsChangeListener {
      void onPointsChanged(boolean isRectangular);
   }

   public interface CropCallback {
      void onCropResult(BoundsView.CropResult result);
   }
}
