/*
 * Wraps a layout whose root is a LinearLayout containing an ImageButton with id
 * restoreOriginalSize, and bind looks up that button to build the wrapper.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.peldatec.scanandtranslate.R;

import androidx.viewbinding.ViewBindings;

public final class RestoreSizeBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageButton restoreButton;

  private RestoreSizeBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageButton restoreButton) {
    this.rootLayout = rootLayout;
    this.restoreButton = restoreButton;
  }

  @NonNull
  public static RestoreSizeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the error path, which throws
    // a NullPointerException naming the missing id's resource. A root that is not a LinearLayout
    // fails the cast instead.
    missingId: {
      id = R.id.restoreOriginalSize;
      ImageButton restoreButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      return new RestoreSizeBinding((LinearLayout) rootView, restoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
