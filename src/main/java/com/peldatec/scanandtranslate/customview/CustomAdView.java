/*
 * Frame view that shows one of two cross-promotion cards, chosen at random when the view is built.
 * The constructor inflates the card layout, picks a type, and fills the background, icon, title
 * and body for that type. It then registers itself as its own click listener. onClick reads the
 * same stored type, so the store page it opens matches the card on screen.
 */
package com.peldatec.scanandtranslate.customview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.utils.Utils;

public class CustomAdView extends FrameLayout implements View.OnClickListener {

    private static final int AD_QR = 0;
    private static final int AD_VR = 1;
    /**
     * Set once in the constructor and read by onClick; it holds AD_QR or AD_VR.
     */
    int currentAdType;

    public CustomAdView(Context context) {
        super(context);
        inflate(context, R.layout.default_ad_layout, this);
        ImageView backgroundImage = findViewById(R.id.backgroundImage);
        ImageView icon = findViewById(R.id.icon);
        CustomAutoFitTextView title = findViewById(R.id.title);
        TextView body = findViewById(R.id.body);
        currentAdType = getRandomAdType();
        // Clips the icon to the shape of its view's outline.
        icon.setClipToOutline(true);
        switch (currentAdType) {
            case AD_QR:
                backgroundImage.setImageResource(R.drawable.qr_bg_img);
                icon.setImageResource(R.drawable.qr_img);
                title.setText(context.getString(R.string.qr_scanner));
                body.setText(context.getString(R.string.qr_code_generator_and_products_browsing));
                break;
            case AD_VR:
                backgroundImage.setImageResource(R.drawable.recorder_bg_img);
                icon.setImageResource(R.drawable.recorder_img);
                title.setText(context.getString(R.string.voice_recorder));
                body.setText(context.getString(R.string.handy_voice_recording_app));
                break;
        }
        setOnClickListener(this);
    }

    private int getRandomAdType() {
        // Even odds: Math.random() in [0, 0.5) gives AD_QR and [0.5, 1) gives AD_VR.
        return Math.random() < 0.5 ? 0 : 1;
    }

    @Override
    public void onClick(View view) {
        switch (currentAdType) {
            case AD_QR:
                // Opens the store page for the app shown on the card, using the package id for
                // this ad type.
                Utils.openAppInPlayMarketOrBrowser(getContext(), "tech.aisberg.qrscanner");
                break;
            case AD_VR:
                Utils.openAppInPlayMarketOrBrowser(getContext(), "com.peldatec.voicerecorder");
                break;
        }
    }
}
