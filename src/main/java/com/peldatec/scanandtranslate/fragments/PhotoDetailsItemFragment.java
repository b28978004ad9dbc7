/*
 * Shows one image file in its own ImageView and lets the caller swap in an edited bitmap or read
 * the shown one back. newInstance stores the path in the arguments and onCreateView loads that
 * file through Picasso. putBitmap replaces the picture and bumps a timestamp that every instance
 * shares.
 */
package com.peldatec.scanandtranslate.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import java.io.File;

public class PhotoDetailsItemFragment extends Fragment {
    private final static String PATH_KEY = "path_key";
    /**
     * Shared by all instances and appended to the path as Picasso's stable key, so a new value
     * makes the next load of any path skip the cached entry.
     */
    private static long current = System.currentTimeMillis();
    private ImageView imageView;

    public static PhotoDetailsItemFragment newInstance(String path) {
        PhotoDetailsItemFragment fragment = new PhotoDetailsItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PATH_KEY, path);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Works only after onCreateView has set imageView; casts whatever drawable the view holds to
     * BitmapDrawable.
     */
    public Bitmap getBitmap() {
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        ImageView imageView = new ImageView(context);

        String path = getArguments().getString(PATH_KEY);
        // the timestamp in the key makes Picasso reload the file after it was edited
        Picasso.get().load(new File(path))
                .stableKey(path + current)
                .into(imageView);

        this.imageView = imageView;
        return imageView;
    }

    public void putBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);

        current = System.currentTimeMillis();
    }

    /**
     * Replaces the arguments wholesale; the new path is read only by the next onCreateView, not by
     * the view already shown.
     */
    public void updateArguments(String path) {
        Bundle bundle = new Bundle();
        bundle.putString(PATH_KEY, path);

        setArguments(bundle);
    }
}
