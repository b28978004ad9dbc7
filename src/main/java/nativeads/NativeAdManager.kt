/*
 * Loads Google native ads and shows each loaded ad in three layouts (landscape, portrait and small
 * portrait), all inflated once when the manager is constructed. loadAd sends a request through the
 * single AdLoader built in init. On success the forNativeAd callback destroys the previous ad,
 * stores the new one, fills all three layouts, logs the success and then emits Loaded on the
 * subject. Callers get a layout's root from getAdView; the same view instances are refilled in
 * place on every load. adLoaded blocks further requests after a success, and only the
 * swipe-gesture callback clears it and reloads.
 */
package nativeads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.customview.CustomAutoFitTextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import app.analytics.AnalyticsLogger
import io.reactivex.rxjava3.subjects.Subject
import java.util.Locale
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * Construction inflates the layouts and builds the loader but sends no request; nothing is loaded
 * until loadAd is called.
 */
class NativeAdManager(
    private val nativeStatusSubject: Subject<AdLoadStatus>,
    private val adRequest: AdRequest,
    private val context: Context,
    private val appCenterEventUtils: AnalyticsLogger
){

    /**
     * Declared without an initializer and set in the init block below, which runs after the view
     * properties, so createAdLoader's callbacks can safely refer to those views.
     */
    private val adLoader: AdLoader
    /**
     * Holds the ad currently bound into the three views. It is null before the first load and
     * after destroyAd, and it is destroyed before being replaced.
     */
    private var currentNativeAd: NativeAd? = null
    /**
     * Set to true by the load callback and read by loadAd as a gate. It is cleared only in
     * onAdSwipeGestureClicked.
     */
    private var adLoaded = false
    /**
     * The landscape layout's root is itself the NativeAdView and is what getAdView returns. The
     * two portrait layouts wrap theirs in a container, which is returned instead.
     */
    private val landscapeAdView: NativeAdView = View.inflate(context, R.layout.native_landscape_layout, null) as NativeAdView
    private val portraitContainer: ViewGroup = View.inflate(context, R.layout.native_portrait_layout, null) as ViewGroup
    private val smallPortraitContainer: ViewGroup = View.inflate(context, R.layout.native_small_portrait_layout, null) as ViewGroup

    /**
     * requireViewById throws if the layout has no view with this id, so a broken layout fails at
     * construction, not at bind time.
     */
    private val portraitAdView: NativeAdView = portraitContainer.requireViewById(R.id.nativeAd)
    private val smallPortraitAdView: NativeAdView = smallPortraitContainer.requireViewById(R.id.nativeAd)

    init {
        adLoader = createAdLoader()
    }

    private fun createAdLoader(): AdLoader {
        // The order inside the callback matters: the old ad is released first, the views are
        // filled and only then is Loaded emitted, so subscribers that show a view see it already
        // populated.
        return AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
            .forNativeAd { nativeAd: NativeAd ->
                currentNativeAd?.destroy()
                currentNativeAd =
                    nativeAd
                adLoaded = true
                bindAllAdViews()
                appCenterEventUtils.logNativeAdSuccess()
                nativeStatusSubject.onNext(AdLoadStatus.Loaded())
            }
            .withAdListener(object : AdListener() {
                // Opening the ad is the click signal that gets logged.
                override fun onAdOpened() {
                    super.onAdOpened()
                    appCenterEventUtils.logNativeAdClick()
                }

                // Failure is only logged and adLoaded stays false, so a later loadAd call can send
                // a new request.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    appCenterEventUtils.logNativeAdError(loadAdError.code, loadAdError.message)
                }

                // Clearing adLoaded first lets the loadAd call below get past its gate, and
                // Loading tells subscribers a replacement is coming. The current ad stays bound
                // until the new one arrives.
                override fun onAdSwipeGestureClicked() {
                    adLoaded = false
                    nativeStatusSubject.onNext(AdLoadStatus.Loading)
                    loadAd()
                }
            })
            .build()
    }

    /**
     * All three layouts get the same ad on every load, whichever one is on screen, so switching
     * layout type needs no reload.
     */
    private fun bindAllAdViews() {
        bindLandscapeAd(context, currentNativeAd)
        bindPortraitAd(context, currentNativeAd)
        bindSmallPortraitAd(context, currentNativeAd)
    }

    /**
     * Keeps the first maxLength characters and appends a single ellipsis character, so a cut
     * result is maxLength + 1 long. For example, "Download now please" with 15 gives "Download now
     * pl…". Text no longer than maxLength is returned unchanged.
     */
    private fun truncateWithEllipsis(text: String, maxLength: Int): String {
        return if (text.length > maxLength) {
            text.substring(0, maxLength) + "\u2026"
        } else {
            text
        }
    }

    /**
     * The asset views are registered again on each bind, and setNativeAd comes last, once every
     * asset is set. Views are reused between ads, so every branch sets visibility explicitly to
     * stop a previous ad's state from lingering.
     */
    private fun bindLandscapeAd(context: Context, nativeAd: NativeAd?) {
        landscapeAdView.headlineView = landscapeAdView.findViewById(com.selnodex.R.id.title)
        landscapeAdView.callToActionView = landscapeAdView.findViewById(R.id.installButton)
        landscapeAdView.iconView = landscapeAdView.findViewById(com.selnodex.R.id.icon)
        landscapeAdView.bodyView = landscapeAdView.findViewById(R.id.ad_body)
        landscapeAdView.advertiserView = landscapeAdView.findViewById(R.id.ad_advertiser)
        landscapeAdView.starRatingView = landscapeAdView.findViewById(R.id.ad_stars)
        landscapeAdView.priceView = landscapeAdView.findViewById(R.id.ad_price)

        // Without an icon the first ad image is shown instead
        val icon: NativeAd.Image? =
            nativeAd!!.icon ?: if (nativeAd.images.isEmpty()) null else nativeAd.images[0]

        // clipToOutline makes the image follow the view's outline shape. The placeholder uses
        // CENTER_INSIDE so it is shown whole, while a real image uses CENTER_CROP to fill the
        // view.
        val iconImageView = (landscapeAdView.iconView as ImageView?)!!
        iconImageView.clipToOutline = true
        if (icon == null) {
            iconImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            iconImageView.setImageResource(R.drawable.ic_ad_default_icon_big)
        } else {
            iconImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            iconImageView.setImageDrawable(icon.drawable)
        }
        (landscapeAdView.headlineView as CustomAutoFitTextView).text =
            truncateWithEllipsis(nativeAd.headline!!, 25)
        (landscapeAdView.callToActionView as Button).text =
            truncateWithEllipsis(nativeAd.callToAction!!.uppercase(Locale.getDefault()), 15)

        // This becomes true only when the ad has a star rating and the advertiser view exists. In
        // that case stars, price and advertiser are shown and the body stays hidden.
        var hasSpecialContent = false

        val starRating = nativeAd.starRating
        if (starRating != null) {
            (landscapeAdView.starRatingView as MaterialRatingBar).rating = starRating.toFloat()
            // A rated ad shows stars and price in place of the body. A null or empty price is
            // shown as the free string.
            landscapeAdView.priceView!!.visibility = View.VISIBLE
            landscapeAdView.starRatingView!!.visibility = View.VISIBLE
            landscapeAdView.bodyView!!.visibility = View.GONE
            val price = nativeAd.price
            (landscapeAdView.priceView as TextView).text =
                if (price == null || price.isEmpty()) context.getString(R.string.free) else price
            val advertiser = nativeAd.advertiser
            val advertiserView = landscapeAdView.advertiserView
            if (advertiserView != null) {
                if (advertiser == null || advertiser.isEmpty()) {
                    advertiserView.visibility = View.GONE
                } else {
                    (landscapeAdView.advertiserView as CustomAutoFitTextView).text =
                        truncateWithEllipsis(advertiser, 25)
                    advertiserView.visibility = View.VISIBLE
                }
                // This is set inside the advertiserView null check, so if that view is missing,
                // the block below runs and hides the stars and price that were just shown.
                hasSpecialContent = true
            }
        }

        // The no-rating path hides price, stars and advertiser and shows the body cut to 90
        // characters, or hides the body when it is empty.
        if (!hasSpecialContent) {
            landscapeAdView.priceView!!.visibility = View.GONE
            landscapeAdView.starRatingView!!.visibility = View.GONE
            landscapeAdView.advertiserView!!.visibility = View.GONE
            val body = nativeAd.body
            val bodyView = landscapeAdView.bodyView
            if (bodyView != null) {
                if (body == null || body.isEmpty()) {
                    bodyView.visibility = View.GONE
                } else {
                    (landscapeAdView.bodyView as TextView).text = truncateWithEllipsis(body, 90)
                    bodyView.visibility = View.VISIBLE
                }
            }
        }

        landscapeAdView.setNativeAd(nativeAd)
    }

    /**
     * Unlike landscape, the icon here falls back only to the placeholder. The first ad image, when
     * there is one, goes in a separate image container.
     */
    private fun bindPortraitAd(context: Context, nativeAd: NativeAd?) {
        portraitAdView.headlineView = portraitAdView.findViewById(R.id.ad_headline)
        portraitAdView.bodyView = portraitAdView.findViewById(R.id.ad_body)
        portraitAdView.callToActionView = portraitAdView.findViewById(R.id.ad_call_to_action)
        portraitAdView.iconView = portraitAdView.findViewById(R.id.ad_app_icon)
        portraitAdView.priceView = portraitAdView.findViewById(R.id.ad_price)
        portraitAdView.starRatingView = portraitAdView.findViewById(R.id.ad_stars)
        portraitAdView.advertiserView = portraitAdView.findViewById(R.id.ad_advertiser)
        portraitAdView.imageView = portraitAdView.findViewById(R.id.image_view)
        val images = nativeAd!!.images
        val advertiser = nativeAd.advertiser
        val body = nativeAd.body
        val starRating = nativeAd.starRating
        val price = nativeAd.price
        val imageView = portraitAdView.iconView as ImageView?
        imageView!!.clipToOutline = true
        val iconDrawable = nativeAd.icon
        if (iconDrawable == null) {
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            imageView.setImageResource(R.drawable.ic_ad_default_icon_big)
        } else {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setImageDrawable(iconDrawable.drawable)
        }
        // Visibility is toggled on imageContainer, not on the image view itself, so the whole
        // frame around the image disappears when the ad has no images.
        val imageView2 = portraitAdView.imageView as ImageView
        if (images.size > 0) {
            portraitAdView.requireViewById<View>(R.id.imageContainer).visibility = View.VISIBLE
            imageView2.setImageDrawable(images[0].drawable)
        } else {
            portraitAdView.requireViewById<View>(R.id.imageContainer).visibility = View.GONE
        }
        val advertiserView = portraitAdView.advertiserView!!
        if (advertiser == null || advertiser.isEmpty()) {
            advertiserView.visibility = View.GONE
        } else {
            (portraitAdView.advertiserView as CustomAutoFitTextView).text = truncateWithEllipsis(advertiser, 25)
            advertiserView.visibility = View.VISIBLE
        }
        (portraitAdView.headlineView as CustomAutoFitTextView).text =
            truncateWithEllipsis(nativeAd.headline!!, 25)
        (portraitAdView.bodyView as TextView).text =
            if (body == null || body.isEmpty()) null else truncateWithEllipsis(body, 90)

        (portraitAdView.callToActionView as Button).text =
            truncateWithEllipsis(nativeAd.callToAction!!.uppercase(Locale.getDefault()), 15)
        // The price container is shown only for rated ads, with the price falling back to the free
        // string as in landscape.
        if (starRating != null) {
            (portraitAdView.starRatingView as MaterialRatingBar).rating = starRating.toFloat()
            portraitAdView.requireViewById<View>(R.id.priceContainer).visibility = View.VISIBLE
            (portraitAdView.priceView as TextView).text =
                if (price == null || price.isEmpty()) context.getString(R.string.free) else price
        } else {
            portraitAdView.requireViewById<View>(R.id.priceContainer).visibility = View.GONE
        }
        portraitAdView.setNativeAd(nativeAd)
    }

    /**
     * Here the first ad image is a background under a mask. The rating decides both whether the
     * icon gets a placeholder and how the headline is constrained. The headline is allowed 50
     * characters, and the call to action is not uppercased.
     */
    private fun bindSmallPortraitAd(context: Context, nativeAd: NativeAd?) {
        smallPortraitAdView.iconView = smallPortraitAdView.findViewById(com.selnodex.R.id.icon)
        smallPortraitAdView.priceView = smallPortraitAdView.findViewById(R.id.ad_price)
        smallPortraitAdView.starRatingView = smallPortraitAdView.findViewById(R.id.ad_stars)
        smallPortraitAdView.callToActionView = smallPortraitAdView.findViewById(R.id.installButton)
        smallPortraitAdView.headlineView = smallPortraitAdView.findViewById(com.selnodex.R.id.title)
        smallPortraitAdView.imageView = smallPortraitAdView.findViewById(R.id.backgroundImage)
        val infoContainer = smallPortraitAdView.requireViewById<LinearLayout>(R.id.infoContainer)
        // These params are changed in place and set back on the headline in both branches, so the
        // new constraints reach the view and trigger a layout pass.
        val layoutParams = smallPortraitAdView.headlineView!!.layoutParams as ConstraintLayout.LayoutParams
        val images = nativeAd!!.images
        val backgroundImageView = smallPortraitAdView.imageView as ImageView?
        val mask = smallPortraitAdView.requireViewById<View>(R.id.mask)
        if (images.size > 0) {
            backgroundImageView!!.setImageDrawable(images[0].drawable)
            mask.visibility = View.VISIBLE
        } else {
            backgroundImageView!!.setImageDrawable(null)
            // INVISIBLE rather than GONE keeps the mask's space in the layout when there is no
            // background image.
            mask.visibility = View.INVISIBLE
        }
        val iconDrawable = nativeAd.icon
        val iconImageView = smallPortraitAdView.iconView as ImageView?
        iconImageView!!.clipToOutline = true
        val starRating = nativeAd.starRating
        if (starRating != null) {
            (smallPortraitAdView.starRatingView as MaterialRatingBar).rating = starRating.toFloat()
            val price = nativeAd.price
            (smallPortraitAdView.priceView as TextView).text =
                if (price == null || price.isEmpty()) context.getString(R.string.free) else price
            smallPortraitAdView.requireViewById<View>(R.id.priceContainer).visibility = View.VISIBLE
            // Only rated ads show a placeholder, using the small variant of the default icon.
            if (iconDrawable == null) {
                iconImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                iconImageView.setImageResource(R.drawable.ic_ad_default_icon_small)
            } else {
                iconImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                iconImageView.setImageDrawable(iconDrawable.drawable)
            }
            infoContainer.visibility = View.VISIBLE
            // With a rating, the headline is pinned to the left and right edges of the info
            // container.
            layoutParams.leftToLeft = infoContainer.id
            layoutParams.rightToRight = infoContainer.id
            smallPortraitAdView.headlineView!!.layoutParams = layoutParams
        } else {
            smallPortraitAdView.requireViewById<View>(R.id.priceContainer).visibility = View.GONE
            // 0 is ConstraintLayout's PARENT_ID, so without a rating the headline spans the whole
            // parent.
            layoutParams.leftToLeft = 0
            layoutParams.rightToRight = 0
            smallPortraitAdView.headlineView!!.layoutParams = layoutParams
            // Without a rating or an icon, the whole info container is hidden rather than showing
            // a placeholder.
            if (iconDrawable == null) {
                infoContainer.visibility = View.GONE
            } else {
                iconImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                iconImageView.setImageDrawable(iconDrawable.drawable)
                infoContainer.visibility = View.VISIBLE
            }
        }
        (smallPortraitAdView.headlineView as TextView?)!!.text =
            truncateWithEllipsis(nativeAd.headline!!, 50)
        (smallPortraitAdView.callToActionView as CustomAutoFitTextView).text =
            truncateWithEllipsis(nativeAd.callToAction!!, 15)

        smallPortraitAdView.setNativeAd(nativeAd)
    }

    /**
     * Уничтожение данных нативной рекламы
     */
    fun destroyAd() {
        // Releases the SDK ad. adLoaded is left as it is, so loadAd still skips requests once an
        // ad has loaded.
        if (null != currentNativeAd) {
            currentNativeAd!!.destroy()
        }
        // Clearing the field means the next loaded ad will not call destroy on this one a second
        // time.
        currentNativeAd = null
    }

    /**
     * Получение контейнера для вывода рекламы в зависимости от типа разметки
     *
     * @return контейнер под нативное объявление
     */
    fun getAdView(type: AdLayoutType): View {
        // Each call returns the same instance. A view can have only one parent, so a caller must
        // detach it from its old parent before adding it elsewhere.
        return when (type) {
            AdLayoutType.LANDSCAPE -> landscapeAdView
            AdLayoutType.PORTRAIT -> portraitContainer
            AdLayoutType.SMALL_PORTRAIT -> smallPortraitContainer
        }
    }

    /**
     * Загрузка новой нативки
     */
    fun loadAd() {
        // No request is sent while one is in flight or after an ad has loaded. The request event is
        // logged only when a request actually goes out.
        if (!adLoaded && !adLoader.isLoading) {
            appCenterEventUtils.logNativeAdRequest()
            adLoader.loadAd(adRequest)
        }
    }

}
