/*
 * Binding helpers for a Toolbar that enable menu items by id, wire navigation and menu clicks, and
 * set a navigation icon from a resource. Both click setters wrap the given listener in a lambda
 * that forwards to a private helper, and the menu helper reports every click as handled.
 */
package app.ui.binding;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuKt;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/*! \class ToolbarBindings 
    \brief Binding utils for set toolbar functionality

*/
public final class ToolbarBindings {
    public static final ToolbarBindings instance;

    private ToolbarBindings() {
    }

    public static final void setMenuItemsEnabled( Toolbar $this$setMenuItemsEnabled,  List<Integer> enableMenuIds) {
        Intrinsics.checkNotNullParameter($this$setMenuItemsEnabled, "<this>");
        // A null list leaves all items as they are. A non-null list enables only the listed ids
        // and disables every other item, so an empty list disables the whole menu.
        if (enableMenuIds != null) {
            Menu menu = $this$setMenuItemsEnabled.getMenu();
            Intrinsics.checkNotNullExpressionValue(menu, "menu");
            // Visits only the menu's direct items.
            Iterator iterator = MenuKt.getChildren(menu).iterator();

            while(iterator.hasNext()) {
                MenuItem item = (MenuItem)iterator.next();
                item.setEnabled(enableMenuIds.contains(item.getItemId()));
            }
        }

    }

    public static final void setNavigationClickListener( Toolbar $this$setNavigationClickListener, View.OnClickListener onClick) {
        Intrinsics.checkNotNullParameter($this$setNavigationClickListener, "<this>");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        $this$setNavigationClickListener.setNavigationOnClickListener((v) -> {

            invokeClick(onClick, (View)v);
        });
    }

    private static final void invokeClick(View.OnClickListener onClick, View v) {
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        onClick.onClick(v);
    }


    public static final void setMenuItemClickListener( Toolbar $this$setMenuItemClickListener,
             Toolbar.OnMenuItemClickListener onMenuItemClick) {
        Intrinsics.checkNotNullParameter($this$setMenuItemClickListener, "<this>");
        Intrinsics.checkNotNullParameter(onMenuItemClick, "onMenuItemClick");
        $this$setMenuItemClickListener.setOnMenuItemClickListener((item) -> {

            return invokeMenuItemClick(onMenuItemClick, item);
        });
    }

    private static final boolean invokeMenuItemClick(Toolbar.OnMenuItemClickListener onMenuItemClick,
                                                     MenuItem item) {
        Intrinsics.checkNotNullParameter(onMenuItemClick, "$onMenuItemClick");
        onMenuItemClick.onMenuItemClick(item);
        // Returns true whatever the listener returns, so the toolbar treats each item click as
        // consumed.
        return true;
    }


    public static final void setNavigationIconRes( Toolbar $this$setNavigationIconRes, Integer iconRes) {
        Intrinsics.checkNotNullParameter($this$setNavigationIconRes, "<this>");
        // A null resource keeps the current icon.
        if (iconRes != null) {
            int iconResId = iconRes.intValue();
            $this$setNavigationIconRes.
                    setNavigationIcon(ContextCompat.getDrawable($this$setNavigationIconRes.
                            getContext(), iconResId));
        }

    }

    static {
        ToolbarBindings bindings = new ToolbarBindings();
        instance = bindings;

    }
}
