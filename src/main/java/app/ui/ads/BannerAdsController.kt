package app.ui.ads

import android.view.View
import androidx.databinding.ObservableField
import app.ads.banner.BannerState
import app.analytics.AnalyticsLogger
import app.ui.binding.RecyclerViewItem
import com.peldatec.scanandtranslate.data.ads.AdsRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables

/**
 * The banner ad of the two history screens. Written from its callers: TranslateHistoryViewModel and
 * OcrHistoryViewModel build it with (analytics, adsRepository, their disposables) and call
 * updateAdState(items) after each list rebuild and on resume; their bindings put the ad view into
 * the list's container (portraitAdView / firstAdView) or, while the list is empty, into the empty
 * screen's container (bannerAdView / secondAdView). The banner comes from the ads repository's
 * state stream, as in BannerAdViewModel.
 */
class BannerAdsController(
    private val analytics: AnalyticsLogger,
    adsRepository: AdsRepository,
    disposables: CompositeDisposable
) {
    private val listAdView = ObservableField<View>()
    private val emptyAdView = ObservableField<View>()

    private var banner: View? = null
    private var listShown = false

    init {
        // The ads repository's stream is RxJava 3, the callers' disposables RxJava 2.
        val subscription = adsRepository.getAdStateStream().subscribe { state ->
            banner = (state as? BannerState.Available)?.bannerView
            show()
        }
        disposables.add(Disposables.fromAction { subscription.dispose() })
    }

    fun updateAdState(items: List<RecyclerViewItem>?) {
        listShown = !items.isNullOrEmpty()
        show()
    }

    private fun show() {
        listAdView.set(if (listShown) banner else null)
        emptyAdView.set(if (listShown) null else banner)
    }

    fun getPortraitAdView(): ObservableField<View> = listAdView

    fun getBannerAdView(): ObservableField<View> = emptyAdView

    fun getFirstAdView(): ObservableField<View> = listAdView

    fun getSecondAdView(): ObservableField<View> = emptyAdView
}
