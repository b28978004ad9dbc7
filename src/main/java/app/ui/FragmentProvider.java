package app.ui;

import androidx.fragment.app.Fragment;

import ng.a_2;

import og.m_2;

/**
 * Supplies this fragment as the owner whose store holds the view model.
 */
public final class FragmentProvider extends m_2<Fragment> implements a_2<Fragment> {
   final Fragment fragment;

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   public final Fragment invoke() {
      return this.fragment;
   }
}
