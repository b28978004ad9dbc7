/*
 * A Function0 that returns the fragment given at construction; it is used as the owner producer
 * for a lazily created ViewModel.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
   final Fragment fragment;

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   public final Fragment invoke() {
      return this.fragment;
   }
}
