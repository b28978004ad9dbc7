/*
 * Loads one native ad at a time and binds it into three prebuilt layouts (landscape, portrait and
 * small portrait), so the caller can switch which one it shows without another request. The
 * constructor inflates all three views hidden and builds the loader, but requests nothing.
 * resume() either starts a request, when needCreate is set, or reveals the views once an ad has
 * arrived. The load callback destroys the previous ad, fills all three views from the new one and
 * clears needCreate; a click or a load failure sets it again, so the next resume() fetches a fresh
 * ad. setUnifiedType picks which view getUnifiedNativeAdView hands out, and pause() and destroy()
 * hide the views.
 */
package com.peldatec.scanandtranslate.utils.ads.loaders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.customview.CustomAutoFitTextView;
import com.peldatec.scanandtranslate.utils.ads.AdsUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import darthkilersprojects.com.log.L;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class NativeAdLoader {

    /**
     * Built once in the constructor and reused for every request; resume() is the only caller of
     * loadAd and checks isLoading() first, so this class starts one request at a time.
     */
    private final AdLoader adLoader;

    /**
     * True when the next resume() must request a new ad instead of showing the current one: it
     * starts true, is cleared when an ad arrives, and is set again on a click or a load failure.
     */
    private boolean needCreate;
    /**
     * The landscape ad view is the inflated root itself, while the two portrait ad views sit
     * inside the container roots below. Visibility is toggled on the roots (this view and the two
     * containers), but the ad is bound to the inner ad views.
     */
    private final UnifiedNativeAdView unifiedNativeAdViewLandscape;
    private final UnifiedNativeAdView unifiedNativeAdViewPortrait;
    private final UnifiedNativeAdView unifiedNativeAdViewSmallPortrait;
    /**
     * The view getUnifiedNativeAdView returns: the landscape ad view or one of the two container
     * roots, as chosen by setUnifiedType. Landscape is the default.
     */
    private View currentUnifiedNativeAdView;
    /**
     * The ad currently bound to all three views, kept so it can be destroyed when a new ad
     * replaces it or in destroy().
     */
    private UnifiedNativeAd unifiedNativeAd;
    /**
     * Roots of the two portrait layouts; the ad view inside each is looked up by R.id.nativeAd.
     */
    private final ViewGroup unifiedNativeAdViewPortraitContainer;
    private final ViewGroup unifiedNativeAdViewSmallPortraitContainer;

    public NativeAdLoader(Context context) {

        // Inflated with a null parent, so each view stays detached until a caller adds the one
        // returned by getUnifiedNativeAdView.
        unifiedNativeAdViewLandscape = (UnifiedNativeAdView) View.inflate(context, R.layout.unified_landscape_layout, null);
        unifiedNativeAdViewPortraitContainer = (ViewGroup) View.inflate(context, R.layout.unified_portrait_layout, null);
        unifiedNativeAdViewSmallPortraitContainer = (ViewGroup) View.inflate(context, R.layout.unified_small_portrait_layout, null);
        unifiedNativeAdViewPortrait = unifiedNativeAdViewPortraitContainer.findViewById(R.id.nativeAd);
        unifiedNativeAdViewSmallPortrait = unifiedNativeAdViewSmallPortraitContainer.findViewById(R.id.nativeAd);
        currentUnifiedNativeAdView = unifiedNativeAdViewLandscape;

        // All three roots start hidden, so nothing shows until an ad has been bound and resume()
        // reveals it.
        unifiedNativeAdViewLandscape.setVisibility(View.GONE);
        unifiedNativeAdViewPortraitContainer.setVisibility(View.GONE);
        unifiedNativeAdViewSmallPortraitContainer.setVisibility(View.GONE);

        needCreate = true;
        adLoader = new AdLoader.Builder(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                .forUnifiedNativeAd(unifiedNativeAd -> {

                    // Cleared first, so later resume() calls show this ad instead of requesting
                    // another.
                    needCreate = false;
                    // The previous ad is destroyed before it is replaced; all three views are
                    // rebound to the new ad just below.
                    if (NativeAdLoader.this.unifiedNativeAd != null)
                        NativeAdLoader.this.unifiedNativeAd.destroy();
                    NativeAdLoader.this.unifiedNativeAd = unifiedNativeAd;
                    // Every layout is filled from the same ad, so a later setUnifiedType needs no
                    // new request.
                    populateUnifiedLandscapeAdView(context, unifiedNativeAd);
                    populateUnifiedPortraitAdView(context, unifiedNativeAd);
                    populateUnifiedSmallPortraitAdView(context, unifiedNativeAd);

                    // Since needCreate is now false, resume() takes its show branch and reveals
                    // the filled views at once. Without the flag they stay hidden until a later
                    // resume().
                    if (AdsUtils.wasReceiverRegistered)
                        resume();
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        // A click sets needCreate, so the next resume() loads a new ad instead of
                        // showing the clicked one again.
                        needCreate = true;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

                        // Marks that a new request is needed and hides every root, so any earlier
                        // ad is no longer shown; the next resume() retries the load.
                        needCreate = true;
                        unifiedNativeAdViewLandscape.setVisibility(View.GONE);
                        unifiedNativeAdViewPortraitContainer.setVisibility(View.GONE);
                        unifiedNativeAdViewSmallPortraitContainer.setVisibility(View.GONE);
                        L.show(("Native error " + loadAdError.toString()));
                    }
                })
                .build();
    }

    /**
     * Registers each asset view with the ad view, fills them, then binds the ad. With a star
     * rating it shows the rating, price and advertiser and hides the body; without one it shows
     * only the body. For example, a rating of 4.5 with an empty price shows 4.5 stars and the free
     * string, while no rating and a 120-character body shows the first 90 characters plus an
     * ellipsis.
     */
    private void populateUnifiedLandscapeAdView(Context context, UnifiedNativeAd unifiedNativeAd) {
        unifiedNativeAdViewLandscape.setHeadlineView(unifiedNativeAdViewLandscape.findViewById(R.id.title));
        unifiedNativeAdViewLandscape.setCallToActionView(unifiedNativeAdViewLandscape.findViewById(R.id.installButton));
        unifiedNativeAdViewLandscape.setIconView(unifiedNativeAdViewLandscape.findViewById(R.id.icon));
        unifiedNativeAdViewLandscape.setBodyView(unifiedNativeAdViewLandscape.findViewById(R.id.ad_body));
        unifiedNativeAdViewLandscape.setAdvertiserView(unifiedNativeAdViewLandscape.findViewById(R.id.ad_advertiser));
        unifiedNativeAdViewLandscape.setStarRatingView(unifiedNativeAdViewLandscape.findViewById(R.id.ad_stars));
        unifiedNativeAdViewLandscape.setPriceView(unifiedNativeAdViewLandscape.findViewById(R.id.ad_price));

        // With no icon, the first large image is used as the icon; with neither, the default
        // drawable is shown centered and uncropped.
        NativeAd.Image icon = unifiedNativeAd.getIcon();
        if (icon == null) {
            List<NativeAd.Image> images = unifiedNativeAd.getImages();
            if (images.size() != 0) icon = images.get(0);
        }
        ImageView iconView = (ImageView) unifiedNativeAdViewLandscape.getIconView();
        // Clips the image to the view's outline, so a cropped picture follows the view's shape.
        iconView.setClipToOutline(true);
        if (icon == null) {
            iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iconView.setImageResource(R.drawable.ic_ad_default_icon_big);
        } else {
            iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iconView.setImageDrawable(icon.getDrawable());
        }
        ((CustomAutoFitTextView) unifiedNativeAdViewLandscape.getHeadlineView()).setText(truncateString(unifiedNativeAd.getHeadline(), 25));
        ((Button)unifiedNativeAdViewLandscape.getCallToActionView()).setText(unifiedNativeAd.getCallToAction() == null ? null : truncateString(unifiedNativeAd.getCallToAction().toUpperCase(), 15));

        if (unifiedNativeAd.getStarRating() != null) {
            ((MaterialRatingBar) unifiedNativeAdViewLandscape.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
            unifiedNativeAdViewLandscape.getPriceView().setVisibility(View.VISIBLE);
            unifiedNativeAdViewLandscape.getStarRatingView().setVisibility(View.VISIBLE);
            unifiedNativeAdViewLandscape.getBodyView().setVisibility(View.GONE);

            // A missing or empty price is shown as the localized free string.
            String price = unifiedNativeAd.getPrice();
            ((TextView) unifiedNativeAdViewLandscape.getPriceView()).setText(price != null && !price.isEmpty() ? unifiedNativeAd.getPrice() : context.getString(R.string.free));

            // The advertiser is shown only when it is present and non-empty, capped at 25
            // characters.
            String advertiser = unifiedNativeAd.getAdvertiser();
            if (advertiser != null && !advertiser.isEmpty()) {
                ((CustomAutoFitTextView) unifiedNativeAdViewLandscape.getAdvertiserView()).setText(truncateString(advertiser, 25));
                unifiedNativeAdViewLandscape.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            else unifiedNativeAdViewLandscape.getAdvertiserView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdViewLandscape.getPriceView().setVisibility(View.GONE);
            unifiedNativeAdViewLandscape.getStarRatingView().setVisibility(View.GONE);
            unifiedNativeAdViewLandscape.getAdvertiserView().setVisibility(View.GONE);

            String body = unifiedNativeAd.getBody();

            // The body is capped at 90 characters; a missing or empty body hides the view.
            if (body != null && !body.isEmpty()) {
                ((TextView) unifiedNativeAdViewLandscape.getBodyView()).setText(truncateString(body, 90));
                unifiedNativeAdViewLandscape.getBodyView().setVisibility(View.VISIBLE);
            } else unifiedNativeAdViewLandscape.getBodyView().setVisibility(View.GONE);
        }

        // Called after every asset view is registered and filled.
        unifiedNativeAdViewLandscape.setNativeAd(unifiedNativeAd);
    }

    /**
     * Unlike landscape, the body and advertiser here do not depend on the rating. The first large
     * image goes into its own image area, and the rating only toggles the price container.
     */
    private void populateUnifiedPortraitAdView(Context context, UnifiedNativeAd unifiedNativeAd) {
        unifiedNativeAdViewPortrait.setHeadlineView(unifiedNativeAdViewPortrait.findViewById(R.id.ad_headline));
        unifiedNativeAdViewPortrait.setBodyView(unifiedNativeAdViewPortrait.findViewById(R.id.ad_body));
        unifiedNativeAdViewPortrait.setCallToActionView(unifiedNativeAdViewPortrait.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdViewPortrait.setIconView(unifiedNativeAdViewPortrait.findViewById(R.id.ad_app_icon));
        unifiedNativeAdViewPortrait.setPriceView(unifiedNativeAdViewPortrait.findViewById(R.id.ad_price));
        unifiedNativeAdViewPortrait.setStarRatingView(unifiedNativeAdViewPortrait.findViewById(R.id.ad_stars));
        unifiedNativeAdViewPortrait.setAdvertiserView(unifiedNativeAdViewPortrait.findViewById(R.id.ad_advertiser));
        unifiedNativeAdViewPortrait.setImageView(unifiedNativeAdViewPortrait.findViewById(R.id.image_view));

        List<NativeAd.Image> images = unifiedNativeAd.getImages();
        String advertiser = unifiedNativeAd.getAdvertiser();
        String body = unifiedNativeAd.getBody();

        ImageView iconView = (ImageView) unifiedNativeAdViewPortrait.getIconView();
        iconView.setClipToOutline(true);
        // A missing icon goes straight to the default drawable; unlike landscape, the ad's images
        // are not used as a fallback.
        if (unifiedNativeAd.getIcon() == null) {
            iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iconView.setImageResource(R.drawable.ic_ad_default_icon_big);
        } else {
            iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iconView.setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
        }

        ImageView imageView = (ImageView) unifiedNativeAdViewPortrait.getImageView();
        // The whole image container is hidden when the ad has no images.
        if (images.size() > 0) {
            unifiedNativeAdViewPortrait.findViewById(R.id.imageContainer).setVisibility(View.VISIBLE);
            imageView.setImageDrawable(images.get(0).getDrawable());
        } else unifiedNativeAdViewPortrait.findViewById(R.id.imageContainer).setVisibility(View.GONE);

        if (advertiser != null && !advertiser.isEmpty()) {
            ((CustomAutoFitTextView) unifiedNativeAdViewPortrait.getAdvertiserView()).setText(truncateString(advertiser, 25));
            unifiedNativeAdViewPortrait.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        else unifiedNativeAdViewPortrait.getAdvertiserView().setVisibility(View.GONE);

        ((CustomAutoFitTextView) unifiedNativeAdViewPortrait.getHeadlineView()).setText(truncateString(unifiedNativeAd.getHeadline(), 25));

        // A missing or empty body clears the text but keeps the view, unlike landscape, which
        // hides it.
        if (body != null && !body.isEmpty())
            ((TextView) unifiedNativeAdViewPortrait.getBodyView()).setText(truncateString(body, 90));
        else ((TextView) unifiedNativeAdViewPortrait.getBodyView()).setText(null);

        ((Button) unifiedNativeAdViewPortrait.getCallToActionView()).setText(unifiedNativeAd.getCallToAction() == null ? null : truncateString(unifiedNativeAd.getCallToAction().toUpperCase(), 15));

        // Rating and price share priceContainer, which shows only when a rating exists; the price
        // falls back to the free string.
        if (unifiedNativeAd.getStarRating() != null) {
            ((MaterialRatingBar) unifiedNativeAdViewPortrait.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
            unifiedNativeAdViewPortrait.findViewById(R.id.priceContainer).setVisibility(View.VISIBLE);
            String price = unifiedNativeAd.getPrice();
            ((TextView) unifiedNativeAdViewPortrait.getPriceView()).setText(price != null && !price.isEmpty() ? unifiedNativeAd.getPrice() : context.getString(R.string.free));
        } else unifiedNativeAdViewPortrait.findViewById(R.id.priceContainer).setVisibility(View.GONE);

        unifiedNativeAdViewPortrait.setNativeAd(unifiedNativeAd);
    }

    /**
     * The first large image fills the background under a dark mask. The icon, rating and price sit
     * in infoContainer, and the headline's horizontal constraints depend on whether a rating is
     * shown. The headline allows 50 characters here, and the call-to-action text keeps its case.
     */
    private void populateUnifiedSmallPortraitAdView(Context context, UnifiedNativeAd unifiedNativeAd) {
        unifiedNativeAdViewSmallPortrait.setIconView(unifiedNativeAdViewSmallPortrait.findViewById(R.id.icon));
        unifiedNativeAdViewSmallPortrait.setPriceView(unifiedNativeAdViewSmallPortrait.findViewById(R.id.ad_price));
        unifiedNativeAdViewSmallPortrait.setStarRatingView(unifiedNativeAdViewSmallPortrait.findViewById(R.id.ad_stars));
        unifiedNativeAdViewSmallPortrait.setCallToActionView(unifiedNativeAdViewSmallPortrait.findViewById(R.id.installButton));
        unifiedNativeAdViewSmallPortrait.setHeadlineView(unifiedNativeAdViewSmallPortrait.findViewById(R.id.title));
        unifiedNativeAdViewSmallPortrait.setImageView(unifiedNativeAdViewSmallPortrait.findViewById(R.id.backgroundImage));

        LinearLayout layout = unifiedNativeAdViewSmallPortrait.findViewById(R.id.infoContainer);
        // These headline constraint params are edited in place below to change what the headline
        // is aligned to horizontally.
        ConstraintLayout.LayoutParams headlineLayoutParams = (ConstraintLayout.LayoutParams) unifiedNativeAdViewSmallPortrait.getHeadlineView().getLayoutParams();

        List<NativeAd.Image> images = unifiedNativeAd.getImages();
        ImageView imageView = (ImageView) unifiedNativeAdViewSmallPortrait.getImageView();
        View darkMask = unifiedNativeAdViewSmallPortrait.findViewById(R.id.mask);
        // With no image the background is cleared and the mask made INVISIBLE, so it keeps its
        // space in the layout.
        if (images.size() > 0) {
            imageView.setImageDrawable(images.get(0).getDrawable());
            darkMask.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageDrawable(null);
            darkMask.setVisibility(View.INVISIBLE);
        }

        NativeAd.Image image = unifiedNativeAd.getIcon();

        ImageView iconView = (ImageView) unifiedNativeAdViewSmallPortrait.getIconView();
        iconView.setClipToOutline(true);

        // With a rating, infoContainer is always shown, using the small default icon when the ad
        // has none, and the headline's left and right edges are constrained to that container.
        if (unifiedNativeAd.getStarRating() != null) {
            ((MaterialRatingBar)unifiedNativeAdViewSmallPortrait.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
            String price = unifiedNativeAd.getPrice();
            ((TextView) unifiedNativeAdViewSmallPortrait.getPriceView()).setText(price != null && !price.isEmpty() ? unifiedNativeAd.getPrice() : context.getString(R.string.free));
            unifiedNativeAdViewSmallPortrait.findViewById(R.id.priceContainer).setVisibility(View.VISIBLE);

            if (image == null) {
                iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                iconView.setImageResource(R.drawable.ic_ad_default_icon_small);
            }
            else {
                iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iconView.setImageDrawable(image.getDrawable());
            }
            layout.setVisibility(View.VISIBLE);
            // Editing the fields alone is not applied; setLayoutParams below makes the view lay
            // out again with the new constraints.
            headlineLayoutParams.leftToLeft = layout.getId();
            headlineLayoutParams.rightToRight = layout.getId();
            unifiedNativeAdViewSmallPortrait.getHeadlineView().setLayoutParams(headlineLayoutParams);
        } else {
            // Without a rating the headline spans the parent, and infoContainer shows only when
            // there is an icon to put in it.
            unifiedNativeAdViewSmallPortrait.findViewById(R.id.priceContainer).setVisibility(View.GONE);
            headlineLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            headlineLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            unifiedNativeAdViewSmallPortrait.getHeadlineView().setLayoutParams(headlineLayoutParams);

            if (image == null) {
                layout.setVisibility(View.GONE);
            }
            else {
                iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iconView.setImageDrawable(image.getDrawable());
                layout.setVisibility(View.VISIBLE);
            }
        }

        ((TextView) unifiedNativeAdViewSmallPortrait.getHeadlineView()).setText(truncateString(unifiedNativeAd.getHeadline(), 50));
        ((CustomAutoFitTextView) unifiedNativeAdViewSmallPortrait.getCallToActionView()).setText(unifiedNativeAd.getCallToAction() == null ? null : truncateString(unifiedNativeAd.getCallToAction(), 15));

        unifiedNativeAdViewSmallPortrait.setNativeAd(unifiedNativeAd);
    }

    /**
     * Cuts the string to maxLength characters and appends an ellipsis, so the result can be
     * maxLength + 1 long. For example, a 30-character headline with a limit of 25 becomes its
     * first 25 characters plus "…". Strings at or under the limit are returned unchanged.
     */
    private String truncateString(String str, int maxLength) {
        if (str.length() > maxLength) {
            str = str.substring(0, maxLength) + "…";
        }
        return str;
    }

    /**
     * Hides the views through pause() and releases the current ad.
     */
    public void destroy() {
        pause();

        if (unifiedNativeAd != null) {
            unifiedNativeAd.destroy();
        }
    }

    /**
     * Detaches the chosen view from its current parent before returning it, so the caller can add
     * it to a new container. removeAllViews clears every child of that old parent, not only the ad
     * view.
     */
    public View getUnifiedNativeAdView() {
        ViewParent viewParent = currentUnifiedNativeAdView.getParent();
        if (viewParent != null)
            ((ViewGroup) viewParent).removeAllViews();

        return currentUnifiedNativeAdView;
    }

    /**
     * Only hides the three roots. A request already running is not stopped, and its callback shows
     * them again if AdsUtils.wasReceiverRegistered is set.
     */
    public void pause() {
        unifiedNativeAdViewLandscape.setVisibility(View.GONE);
        unifiedNativeAdViewPortraitContainer.setVisibility(View.GONE);
        unifiedNativeAdViewSmallPortraitContainer.setVisibility(View.GONE);
    }

    /**
     * With needCreate set, it starts a request unless one is already running and shows nothing
     * itself; the load callback fills the views. Otherwise it reveals the views that are already
     * filled.
     */
    public void resume() {
        if (needCreate) {
            if (!adLoader.isLoading())
                adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            unifiedNativeAdViewLandscape.setVisibility(View.VISIBLE);
            unifiedNativeAdViewPortraitContainer.setVisibility(View.VISIBLE);
            unifiedNativeAdViewSmallPortraitContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 0 selects landscape, 1 the portrait container and any other value the small portrait
     * container. The choice takes effect on the next getUnifiedNativeAdView call.
     */
    public void setUnifiedType(int type) {
        switch (type) {
            case 0:
                currentUnifiedNativeAdView = unifiedNativeAdViewLandscape;
                break;
            case 1:
                currentUnifiedNativeAdView = unifiedNativeAdViewPortraitContainer;
                break;
            default:
                currentUnifiedNativeAdView = unifiedNativeAdViewSmallPortraitContainer;
                break;
        }
    }
}
