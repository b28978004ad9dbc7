/*
 * Two-way binding helpers for the start-side drawer of a DrawerLayout. setDrawerState opens or
 * closes it, getDrawerState reports whether it is open, and setDrawerStateListener notifies the
 * binding on each open or close so it reads the state again through getDrawerState.
 * setDrawerLockMode closes the drawer and then locks or unlocks it.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.databinding.InverseBindingListener;
import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;

/*! \class DrawerLayoutBindings
    \brief Binding utils for \ref DrawerLayout

*/
public final class DrawerLayoutBindings {
   public static final DrawerLayoutBindings instance;

   private DrawerLayoutBindings() {
   }

   public static final void setDrawerState(DrawerLayout $this$setDrawerState, DrawerState newState) {
      Intrinsics.checkNotNullParameter($this$setDrawerState, "<this>");
      Intrinsics.checkNotNullParameter(newState, "newState");
      switch (newState) {
         case OPENED:
            $this$setDrawerState.openDrawer(GravityCompat.START);
            break;
         case CLOSED:
            $this$setDrawerState.closeDrawer(GravityCompat.START);
      }

   }

   public static final void setDrawerLockMode(DrawerLayout $this$setDrawerLockMode, boolean drawerEnabled) {
      Intrinsics.checkNotNullParameter($this$setDrawerLockMode, "<this>");
      // Closes the drawer first so a lock never leaves it open; true maps to unlocked (0) and
      // false to locked closed (1).
      $this$setDrawerLockMode.closeDrawer(GravityCompat.START);
      $this$setDrawerLockMode.setDrawerLockMode(drawerEnabled ? 0 : 1);
   }

   public static final DrawerState getDrawerState(DrawerLayout $this$getDrawerState) {
      Intrinsics.checkNotNullParameter($this$getDrawerState, "<this>");
      // Only the start-gravity drawer is checked; an end drawer has no effect on the result.
      return $this$getDrawerState.isDrawerOpen(GravityCompat.START) ? DrawerState.OPENED : DrawerState.CLOSED;
   }

   public static final void setDrawerStateListener(DrawerLayout $this$setDrawerStateListener, final InverseBindingListener attrChange) {
      Intrinsics.checkNotNullParameter($this$setDrawerStateListener, "<this>");
      Intrinsics.checkNotNullParameter(attrChange, "attrChange");
      // Slides and state changes are ignored, and only a finished open or close notifies the
      // binding.
      $this$setDrawerStateListener.addDrawerListener(new DrawerLayout.DrawerListener() {
         public void onDrawerSlide(View drawerView, float slideOffset) {
            Intrinsics.checkNotNullParameter(drawerView, "drawerView");
         }

         public void onDrawerOpened(View drawerView) {
            Intrinsics.checkNotNullParameter(drawerView, "drawerView");
            attrChange.onChange();
         }

         public void onDrawerClosed(View drawerView) {
            Intrinsics.checkNotNullParameter(drawerView, "drawerView");
            attrChange.onChange();
         }

         public void onDrawerStateChanged(int newState) {
         }
      });
   }

   static {
      DrawerLayoutBindings bindings = new DrawerLayoutBindings();
      instance =  bindings;
   }
   public static enum DrawerState {
      OPENED,
      CLOSED
   }

}
