/*
 * Bottom submenu with five filter thumbnails. Each tap maps the clicked view's id to the matching
 * Effects type constant and passes it to the editor callback stored by show.
 */
package com.peldatec.scanandtranslate.editorutils;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import com.peldatec.scanandtranslate.R;

public class ImageFilterMenu extends BottomSubmenuView implements View.OnClickListener {

    ImageView noFiltersImage;
    ImageView grayImage;
    ImageView sepiaImage;
    ImageView invertImage;
    ImageView bwImage;

    ColorMatrix colorMatrix;
    Paint paint;

    public ImageFilterMenu(Context context) {
        super(context);

        // Inflated into this LinearLayout, so the findViewById lookups below search the inflated
        // children.
        inflate(context, R.layout.editor_image_filter_menu, this);

        noFiltersImage = findViewById(R.id.no_filters_image);
        grayImage = findViewById(R.id.gray_image);
        sepiaImage = findViewById(R.id.sepia_image);
        invertImage = findViewById(R.id.invert_image);
        bwImage = findViewById(R.id.bw_image);

        noFiltersImage.setOnClickListener(this);
        grayImage.setOnClickListener(this);
        sepiaImage.setOnClickListener(this);
        invertImage.setOnClickListener(this);
        bwImage.setOnClickListener(this);

        colorMatrix = new ColorMatrix();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until show has supplied a callback.
        if(editorMenuInterface == null) return;

        switch (v.getId()){
            // Black and white is sent as its own type. Effects turns it into the gray-scale matrix
            // plus a threshold pass.
            case R.id.bw_image:
                editorMenuInterface.onFilterChange(Effects.TYPE_BLACK_AND_WHITE);
                break;
            case R.id.gray_image:
                editorMenuInterface.onFilterChange(Effects.TYPE_GRAY_SCALE);
                break;
            case R.id.invert_image:
                editorMenuInterface.onFilterChange(Effects.TYPE_INVERT);
                break;
            case R.id.no_filters_image:
                // No-filter sends TYPE_ORIGINAL, whose matrix still applies the current contrast
                // and brightness.
                editorMenuInterface.onFilterChange(Effects.TYPE_ORIGINAL);
                break;
            case R.id.sepia_image:
                editorMenuInterface.onFilterChange(Effects.TYPE_SEPIA);
                break;
                // Ids not listed reach the empty default and send nothing.
                default:
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
