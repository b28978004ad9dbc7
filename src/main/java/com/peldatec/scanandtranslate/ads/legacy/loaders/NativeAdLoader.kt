/*
 * Loads one native ad and renders the same ad into three prebuilt layouts (landscape, portrait and
 * small portrait), so the caller can switch layouts without making a new request. The constructor
 * inflates all three layouts hidden. The load callback fills each one from the same NativeAd, and
 * if AdsUtils.wasReceiverRegistered is set it shows them through resume. A needCreate flag, shared
 * by the callbacks and resume, decides whether resume requests an ad or only makes the cached
 * layouts visible; clicks and load failures set it back to true. setNativeType picks which layout
 * the nativeAdView getter returns, and destroy hides everything before releasing the ad.
 */
package com.peldatec.scanandtranslate.ads.legacy.loaders

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.ads.legacy.AdsUtils
import com.peldatec.scanandtranslate.customview.CustomAutoFitTextView
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import darthkilersprojects.com.log.L

import java.util.Locale

import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * The bundle may be null and is attached as AdMob network extras to every request that resume
 * sends.
 */
class NativeAdLoader(context: Context, private val bundle: Bundle?) {

    /**
     * Each layout is inflated with a null root, so none of them has a parent until a caller
     * attaches one through the nativeAdView getter.
     */
    private val nativeAdViewLandscape = View.inflate(context, R.layout.native_landscape_layout, null) as NativeAdView
    /**
     * For the two portrait layouts the inflated root is a container. Visibility is toggled on that
     * container, while the populate methods work on the NativeAdView found inside it under the id
     * nativeAd.
     */
    private val nativeAdViewPortraitContainer = View.inflate(context, R.layout.native_portrait_layout, null) as ViewGroup
    private val nativeAdViewSmallPortraitContainer =
        View.inflate(context, R.layout.native_small_portrait_layout, null) as ViewGroup
    private val nativeAdViewPortrait = nativeAdViewPortraitContainer.findViewById<View>(R.id.nativeAd) as NativeAdView
    private val nativeAdViewSmallPortrait =
        nativeAdViewSmallPortraitContainer.findViewById<View>(R.id.nativeAd) as NativeAdView
    /**
     * Stays the landscape view until setNativeType picks another layout.
     */
    private var currentNativeAdView: View = nativeAdViewLandscape
    private val adLoader: AdLoader
    /**
     * True while there is no ad ready to show, or after the current one was clicked; in that state
     * resume sends a request instead of showing the views.
     */
    private var needCreate: Boolean
    /**
     * Kept so destroy can release the most recently loaded ad.
     */
    private var nativeAd: NativeAd? = null

    init {
        // All layouts start hidden so nothing empty appears before an ad has been loaded and
        // filled in.
        nativeAdViewLandscape.visibility = View.GONE
        nativeAdViewPortraitContainer.visibility = View.GONE
        nativeAdViewSmallPortraitContainer.visibility = View.GONE
        needCreate = true
        adLoader =
            AdLoader.Builder(context, "=")
                .forNativeAd(object : NativeAd.OnNativeAdLoadedListener {
                    // needCreate is cleared before resume is called below, so resume takes its
                    // show branch and does not send a second request.
                    override fun onNativeAdLoaded(nativeAds: NativeAd) {
                        needCreate = false
                        nativeAd = nativeAds
                        populateNativeLandscapeAdView(context, nativeAds)
                        populateNativePortraitAdView(context, nativeAds)
                        populateNativeSmallPortraitAdView(context, nativeAds)
                        // When the flag is not set, the filled layouts stay hidden until the
                        // caller calls resume.
                        if (AdsUtils.wasReceiverRegistered) {
                            resume()
                        }
                    }
                })
                .withAdListener(object : AdListener() {
                    // Marks the clicked ad as used, so the next resume loads a new ad instead of
                    // showing this one again.
                    override fun onAdClicked() {
                        super.onAdClicked()
                        needCreate = true
                    }

                    // Hides all three layouts, including any earlier ad still filled in them, and
                    // leaves needCreate true so the next resume retries the request.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        needCreate = true
                        nativeAdViewLandscape.visibility = View.GONE
                        nativeAdViewPortraitContainer.visibility = View.GONE
                        nativeAdViewSmallPortraitContainer.visibility = View.GONE
                        L.show("Native error $loadAdError")
                    }
                }).build()
    }

    /**
     * Registers the asset views before filling them, because setNativeAd at the end needs them
     * assigned to track clicks and impressions. When the ad has a star rating, the rating, the
     * price and an optional advertiser line replace the body text; otherwise only the body is
     * shown.
     */
    private fun populateNativeLandscapeAdView(context: Context, nativeAd: NativeAd) {
        nativeAdViewLandscape.headlineView = nativeAdViewLandscape.findViewById(R.id.title)
        nativeAdViewLandscape.callToActionView = nativeAdViewLandscape.findViewById(R.id.installButton)
        nativeAdViewLandscape.iconView = nativeAdViewLandscape.findViewById(R.id.icon)
        nativeAdViewLandscape.bodyView = nativeAdViewLandscape.findViewById(R.id.ad_body)
        nativeAdViewLandscape.advertiserView = nativeAdViewLandscape.findViewById(R.id.ad_advertiser)
        nativeAdViewLandscape.starRatingView = nativeAdViewLandscape.findViewById(R.id.ad_stars)
        nativeAdViewLandscape.priceView = nativeAdViewLandscape.findViewById(R.id.ad_price)

        // The icon falls back to the ad's first image, and then to the default drawable when the
        // ad has neither.
        var icon = if (nativeAd.icon != null) {
            nativeAd.icon
        } else {
            if (nativeAd.images.size == 0) null else nativeAd.images[0]
        }

        val iconView = nativeAdViewLandscape.iconView as ImageView
        iconView.clipToOutline = true
        // CENTER_INSIDE keeps the placeholder drawable whole, while CENTER_CROP fills the rounded
        // frame with the ad's artwork.
        if (icon == null) {
            iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            iconView.setImageResource(R.drawable.ic_ad_default_icon_big)
        } else {
            iconView.scaleType = ImageView.ScaleType.CENTER_CROP
            iconView.setImageDrawable(icon.drawable)
        }

        val headlineView = nativeAdViewLandscape.headlineView as CustomAutoFitTextView
        // A 30-character headline becomes its first 25 characters plus an ellipsis, so 26
        // characters in total.
        val headline = truncateString(nativeAd.headline, 25)
        headlineView.text = headline

        val callToActionView = nativeAdViewLandscape.callToActionView as Button
        // Uppercasing happens before truncation, so the 15-character limit counts the uppercased
        // text, which can be longer in some locales (ß becomes SS).
        val callToAction = truncateString(
            nativeAd.callToAction.uppercase(Locale.getDefault()), 15
        )
        callToActionView.text = callToAction

        // If the price is null or empty, the R.string.free text is shown instead.
        if (nativeAd.starRating != null) {
            (nativeAdViewLandscape.starRatingView as MaterialRatingBar).rating = nativeAd.starRating!!.toFloat()
            nativeAdViewLandscape.priceView.visibility = View.VISIBLE
            nativeAdViewLandscape.starRatingView.visibility = View.VISIBLE
            nativeAdViewLandscape.bodyView.visibility = View.GONE
            (nativeAdViewLandscape.priceView as TextView).text =
                if (nativeAd.price != null && nativeAd.price.length > 0) {
                    nativeAd.price
                } else {
                    context.getString(R.string.free)
                }
            // The advertiser line is shown only for a non-empty advertiser; otherwise it is
            // removed from the layout.
            if (nativeAd.advertiser != null && nativeAd.advertiser.length > 0) {
                (nativeAdViewLandscape.advertiserView as CustomAutoFitTextView).text = truncateString(
                    nativeAd.advertiser, 25
                )
                nativeAdViewLandscape.advertiserView.visibility = View.VISIBLE
            } else {
                nativeAdViewLandscape.advertiserView.visibility = View.GONE
            }
        } else {
            nativeAdViewLandscape.priceView.visibility = View.GONE
            nativeAdViewLandscape.starRatingView.visibility = View.GONE
            nativeAdViewLandscape.advertiserView.visibility = View.GONE
            // Without a rating the body takes the freed space, cut to 90 characters.
            if (nativeAd.body != null && nativeAd.body.length > 0) {
                (nativeAdViewLandscape.bodyView as TextView).text = truncateString(nativeAd.body, 90)
                nativeAdViewLandscape.bodyView.visibility = View.VISIBLE
            } else {
                nativeAdViewLandscape.bodyView.visibility = View.GONE
            }
        }
        nativeAdViewLandscape.setNativeAd(nativeAd)
    }

    /**
     * Unlike the landscape layout, the icon has no image fallback here, and the body view stays
     * visible but is cleared when the ad has no body. The first image goes into imageContainer,
     * and rating and price are shown or hidden together through priceContainer.
     */
    private fun populateNativePortraitAdView(context: Context, nativeAd: NativeAd) {
        nativeAdViewPortrait.headlineView = nativeAdViewPortrait.findViewById(R.id.ad_headline)
        nativeAdViewPortrait.bodyView = nativeAdViewPortrait.findViewById(R.id.ad_body)
        nativeAdViewPortrait.callToActionView = nativeAdViewPortrait.findViewById(R.id.ad_call_to_action)
        nativeAdViewPortrait.iconView = nativeAdViewPortrait.findViewById(R.id.ad_app_icon)
        nativeAdViewPortrait.priceView = nativeAdViewPortrait.findViewById(R.id.ad_price)
        nativeAdViewPortrait.starRatingView = nativeAdViewPortrait.findViewById(R.id.ad_stars)
        nativeAdViewPortrait.advertiserView = nativeAdViewPortrait.findViewById(R.id.ad_advertiser)
        nativeAdViewPortrait.imageView = nativeAdViewPortrait.findViewById(R.id.image_view)
        val images = nativeAd.images
        val advertiser = nativeAd.advertiser
        val body = nativeAd.body
        val iconView = nativeAdViewPortrait.iconView as ImageView
        iconView.clipToOutline = true
        if (nativeAd.icon == null) {
            iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            iconView.setImageResource(R.drawable.ic_ad_default_icon_big)
        } else {
            iconView.scaleType = ImageView.ScaleType.CENTER_CROP
            iconView.setImageDrawable(nativeAd.icon!!.drawable)
        }
        val image = nativeAdViewPortrait.imageView as ImageView
        // imageContainer is hidden when there is no image, so no empty frame is left.
        if (images.size > 0) {
            nativeAdViewPortrait.findViewById<View>(R.id.imageContainer).visibility = View.VISIBLE
            image.setImageDrawable(images[0].drawable)
        } else {
            nativeAdViewPortrait.findViewById<View>(R.id.imageContainer).visibility = View.GONE
        }
        if (advertiser != null && advertiser.length > 0) {
            (nativeAdViewPortrait.advertiserView as CustomAutoFitTextView).text = truncateString(advertiser, 25)
            nativeAdViewPortrait.advertiserView.visibility = View.VISIBLE
        } else {
            nativeAdViewPortrait.advertiserView.visibility = View.GONE
        }
        (nativeAdViewPortrait.headlineView as CustomAutoFitTextView).text =
            truncateString(nativeAd.headline, 25)
        // The view is reused across loads, so setting the text to null removes the body of the
        // previous ad.
        if (body != null && body.length > 0) {
            (nativeAdViewPortrait.bodyView as TextView).text = truncateString(body, 90)
        } else {
            (nativeAdViewPortrait.bodyView as TextView).text = null
        }
        (nativeAdViewPortrait.callToActionView as Button).text =
            truncateString(
                nativeAd.callToAction.uppercase(Locale.getDefault()),
                15
            )
        // Rating and price are grouped in priceContainer, so a single visibility change handles
        // both.
        if (nativeAd.starRating != null) {
            (nativeAdViewPortrait.starRatingView as MaterialRatingBar).rating = nativeAd.starRating!!.toFloat()
            nativeAdViewPortrait.findViewById<View>(R.id.priceContainer).visibility = View.VISIBLE
            (nativeAdViewPortrait.priceView as TextView).text =
                if (nativeAd.price != null && nativeAd.price.length > 0) {
                    nativeAd.price
                } else {
                    context.getString(R.string.free)
                }
        } else {
            nativeAdViewPortrait.findViewById<View>(R.id.priceContainer).visibility = View.GONE
        }
        nativeAdViewPortrait.setNativeAd(nativeAd)
    }

    /**
     * The first image becomes a background under a mask, and the headline limit here is 50
     * characters. Whether the ad has a star rating decides where the headline is constrained and
     * what the info container shows.
     */
    private fun populateNativeSmallPortraitAdView(context: Context, nativeAd: NativeAd) {
        nativeAdViewSmallPortrait.iconView = nativeAdViewSmallPortrait.findViewById(R.id.icon)
        nativeAdViewSmallPortrait.priceView = nativeAdViewSmallPortrait.findViewById(R.id.ad_price)
        nativeAdViewSmallPortrait.starRatingView = nativeAdViewSmallPortrait.findViewById(R.id.ad_stars)
        nativeAdViewSmallPortrait.callToActionView = nativeAdViewSmallPortrait.findViewById(R.id.installButton)
        nativeAdViewSmallPortrait.headlineView = nativeAdViewSmallPortrait.findViewById(R.id.title)
        nativeAdViewSmallPortrait.imageView = nativeAdViewSmallPortrait.findViewById(R.id.backgroundImage)
        val infoContainer = nativeAdViewSmallPortrait.findViewById<LinearLayout>(R.id.infoContainer)
        // These layout params are changed in place below and then assigned back, which makes the
        // view lay out again with the new constraints.
        val titleLayoutParams = nativeAdViewSmallPortrait.headlineView.layoutParams as ConstraintLayout.LayoutParams
        val images = nativeAd.images
        val image = nativeAdViewSmallPortrait.imageView as ImageView
        val mask = nativeAdViewSmallPortrait.findViewById<View>(R.id.mask)
        if (images.size > 0) {
            image.setImageDrawable(images[0].drawable)
            mask.visibility = View.VISIBLE
        } else {
            image.setImageDrawable(null)
            // INVISIBLE rather than GONE, so the mask keeps its space in the constraint layout.
            mask.visibility = View.INVISIBLE
        }
        val icon = nativeAd.icon
        val iconView = nativeAdViewSmallPortrait.iconView as ImageView
        iconView.clipToOutline = true
        // With a rating, the info container holds the icon (or a placeholder) plus rating and
        // price, and the title is bounded by the container's left and right edges.
        if (nativeAd.starRating != null) {
            (nativeAdViewSmallPortrait.starRatingView as MaterialRatingBar).rating = nativeAd.starRating!!.toFloat()
            (nativeAdViewSmallPortrait.priceView as TextView).text =
                if (nativeAd.price != null && nativeAd.price.length > 0) {
                    nativeAd.price
                } else {
                    context.getString(R.string.free)
                }
            nativeAdViewSmallPortrait.findViewById<View>(R.id.priceContainer).visibility = View.VISIBLE
            if (icon == null) {
                iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                iconView.setImageResource(R.drawable.ic_ad_default_icon_small)
            } else {
                iconView.scaleType = ImageView.ScaleType.CENTER_CROP
                iconView.setImageDrawable(icon.drawable)
            }
            infoContainer.visibility = View.VISIBLE
            titleLayoutParams.leftToLeft = infoContainer.id
            titleLayoutParams.rightToRight = infoContainer.id
            nativeAdViewSmallPortrait.headlineView.layoutParams = titleLayoutParams
        } else {
            nativeAdViewSmallPortrait.findViewById<View>(R.id.priceContainer).visibility = View.GONE
            // Without a rating, the title spans the full width of the parent.
            titleLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            titleLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            nativeAdViewSmallPortrait.headlineView.layoutParams = titleLayoutParams
            // With no rating and no icon, the info container has nothing to show, so it is removed
            // from the layout.
            if (icon == null) {
                infoContainer.visibility = View.GONE
            } else {
                iconView.scaleType = ImageView.ScaleType.CENTER_CROP
                iconView.setImageDrawable(icon.drawable)
                infoContainer.visibility = View.VISIBLE
            }
        }
        nativeAdViewSmallPortrait.headlineView.let { (it as TextView).text = truncateString(nativeAd.headline, 50) }
        // Unlike the other two layouts, the call to action is not uppercased here and is cast to
        // CustomAutoFitTextView.
        nativeAdViewSmallPortrait.callToActionView.let {
            (it as CustomAutoFitTextView).text = truncateString(nativeAd.callToAction, 15)
        }

        nativeAdViewSmallPortrait.setNativeAd(nativeAd)
    }

    /**
     * Strings at or under the limit are returned unchanged. Longer ones keep their first i
     * characters plus an ellipsis, for example "Download now for free" with 15 gives "Download now
     * fo…".
     */
    private fun truncateString(stringToFormat: String, i: Int): String {
        var stringToFormat = stringToFormat
        if (stringToFormat.length > i) {
            stringToFormat = stringToFormat.substring(0, i) + "\u2026"
        }
        return stringToFormat
    }

    /**
     * The views are hidden first, so no layout keeps showing an ad after it is released. When no
     * ad has ever loaded, only the hiding happens.
     */
    fun destroy() {
        pause()
        if (nativeAd != null) {
            nativeAd!!.destroy()
        }
    }

    /**
     * Detaches the current layout from any earlier parent so the caller can add it to a new one.
     * removeAllViews also removes every other child of that parent.
     */
    val nativeAdView: View
        get() {
            val parent = currentNativeAdView.parent
            if (parent != null) {
                (parent as ViewGroup).removeAllViews()
            }
            return currentNativeAdView
        }

    /**
     * Only hides the layouts. The loaded ad and needCreate stay as they are, so the next resume
     * shows the same ad without a request.
     */
    fun pause() {
        nativeAdViewLandscape.visibility = View.GONE
        nativeAdViewPortraitContainer.visibility = View.GONE
        nativeAdViewSmallPortraitContainer.visibility = View.GONE
    }

    /**
     * When an ad is ready, all three layouts become visible. A caller that has attached only one
     * of them through the getter sees just that one.
     */
    fun resume() {
        if (needCreate) {
            // Skips the request while one is already in flight, so repeated resume calls do not
            // stack requests.
            if (!adLoader.isLoading) {
                // The request is built and passed to the loader.
                adLoader.loadAd(AdRequest.Builder()
                    .addNetworkExtrasBundle(
                        AdMobAdapter::class.java,
                        bundle
                    ).build())
            }
        } else {
            nativeAdViewLandscape.visibility = View.VISIBLE
            nativeAdViewPortraitContainer.visibility = View.VISIBLE
            nativeAdViewSmallPortraitContainer.visibility = View.VISIBLE
        }
    }

    /**
     * 0 picks landscape, 1 picks portrait, and any other value, such as 2 or -1, picks small
     * portrait. This only changes what the nativeAdView getter returns; visibility and loading are
     * not touched.
     */
    fun setNativeType(type: Int) {
        currentNativeAdView =
            when (type) {
                0 -> {
                    nativeAdViewLandscape
                }

                1 -> {
                    nativeAdViewPortraitContainer
                }

                else -> {
                    nativeAdViewSmallPortraitContainer
                }
            }
    }
}
