/*
 * Binding helpers for TextView: one enables link clicking through a movement method and the other
 * sets a typeface from a font resource.
 */
package app.ui.binding;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

/*! \class TextViewBindings
    \brief Binding utils for TextView

*/
public final class TextViewBindings {
    public static final TextViewBindings instance;

    private TextViewBindings() {
    }

    public static final void setLinkMovement( TextView $this$setLinkMovement, boolean movement) {
        Intrinsics.checkNotNullParameter($this$setLinkMovement, "<this>");
        // False leaves any existing movement method in place instead of clearing it.
        if (movement) {
            $this$setLinkMovement.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    public static final void setFont( TextView $this$setFont, int fontRes) {
        Intrinsics.checkNotNullParameter($this$setFont, "<this>");
        // The font resource is resolved against the view's own context.
        $this$setFont.setTypeface(ResourcesCompat.getFont($this$setFont.getContext(), fontRes));
    }

    static {
        TextViewBindings bindings = new TextViewBindings();
        instance = bindings;

    }
}
