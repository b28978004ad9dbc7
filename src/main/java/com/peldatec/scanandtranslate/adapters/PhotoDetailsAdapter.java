/*
 * Pages through image paths, with one PhotoDetailsItemFragment per path. It keeps a
 * position-to-fragment map of the pages the pager currently holds: instantiateItem records each
 * fragment and destroyItem drops it. As a result, getRegisteredFragment returns null for pages
 * that are not currently held. Only the current page is resumed.
 */
package com.peldatec.scanandtranslate.adapters;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.peldatec.scanandtranslate.fragments.PhotoDetailsItemFragment;

public class PhotoDetailsAdapter extends FragmentStatePagerAdapter {

    private String[] paths;

    private final SparseArray<PhotoDetailsItemFragment> registeredFragments =
            new SparseArray<>();

    public PhotoDetailsAdapter(@NonNull FragmentManager fm, String[] paths) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.paths = paths;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public void firstPathWasRenamed(String[] paths) {

        this.paths = paths;
        // Requires page 0 to be instantiated. It pushes the new first path into the live fragment,
        // because getItem only runs when a page is created.
        registeredFragments.get(0).updateArguments(paths[0]);
    }

    @Override
    public int getCount() {

        // A null paths array gives an empty pager.
        return paths == null ? 0:paths.length;
    }

    @NonNull
    @Override
    public Fragment getItem(final int position) {

        return PhotoDetailsItemFragment.newInstance(paths[position]);
    }

    public PhotoDetailsItemFragment getRegisteredFragment(int position) {

        return registeredFragments.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // super may return a restored fragment without calling getItem, so registering here covers
        // both new and restored pages.
        PhotoDetailsItemFragment fragment = (PhotoDetailsItemFragment)
                super.instantiateItem(container, position);

        registeredFragments.put(position, fragment);
        return fragment;
    }
}
