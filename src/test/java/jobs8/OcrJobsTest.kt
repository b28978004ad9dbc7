package jobs8

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import app.analytics.AnalyticsLogger
import app.analytics.AppsFlyerEventUtils
import app.analytics.FirebaseEventUtils
import app.attempts.LocalAttemptsStore
import app.attempts.mapping.AttemptsRepository
import app.billing.BillingRequestsHandler
import app.billing.api.BillingApi
import app.billing.backend.BillingBackendService
import app.billing.error.NetworkMonitor
import app.billing.error.NetworkState
import app.billing.error.Result
import app.billing.storage.BillingStorage
import app.billing3.ProductRepository
import app.common.BitmapCache
import app.help.CurrentBitmapRepository
import app.history.OcrHistoryRepository
import app.history2.TranslateHistoryRepository
import app.language.AppDatabaseProvider
import app.language.LanguageInfoDaoFactory
import app.language.LanguageListLoader
import app.language2.LanguageRepository
import app.language2.LastUsedLanguageCache
import app.menu.AppSettings
import app.mldb.FolderDaoFactory
import app.mldb.ImageDaoFactory
import app.mldb.MlDatabaseFactory
import app.mldb.TranslateInfoDaoFactory
import app.network.NetworkClientFactory
import app.ocr.OcrRepository
import app.ocr2.OfflineTextRecognizer
import app.ocr2.OnlineOcrHandler
import app.ocr2.OpenAICombinedHandler
import app.quota.AttemptLimiter
import app.remoteconfig.RemoteConfigRepository
import app.remoteconfig.requests.RemoteConfigRequestsHandler
import app.remoteconfig2.AppInfoService
import app.remoteconfig3.RemoteConfigCache
import app.state.AppCache
import app.state.HelpTracker
import app.state.PaidOcrGate
import attempts.AttemptsRequestsHandler
import billing.BillingRepository
import billing.PremiumStatusChecker
import billing.PurchaseRepository
import billing.RestoreRepository
import billing2.BillingManager
import cache.AttemptsCache
import com.peldatec.scanandtranslate.customview.bounds.BoundsView.CropArea
import com.peldatec.scanandtranslate.customview.bounds.BoundsView.CropResult
import com.peldatec.scanandtranslate.data.billing.security.HmacEncoder
import com.peldatec.scanandtranslate.ui.ocr.OcrFragmentViewModel
import com.peldatec.scanandtranslate.ui.ocr.OcrFragmentViewModel.OuterEvent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import signin.SignInCache
import standins.BackendServer
import standins.LocalServices
import v4.OcrHandler
import java.io.File

/**
 * The OCR screen's recognise job (ui/ocr view model joined as app/base/DaggerAppComponent.java joins it) for a
 * free user, against the stand-ins: the backend's free-scan counters and the OCR endpoint (tesseract).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class OcrJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    private val g = Graph(context)

    @After
    fun close() = g.close()

    /** A photographed page: black text on white, as the camera leaves it in the temp image. */
    private fun photograph(text: String) {
        val page = Bitmap.createBitmap(640, 160, Bitmap.Config.ARGB_8888)
        page.eraseColor(Color.WHITE)
        Canvas(page).drawText(text, 20f, 100f, Paint().apply { color = Color.BLACK; textSize = 56f; isAntiAlias = true })
        File(BitmapCache.getTempImagePath(context)).outputStream().use { page.compress(Bitmap.CompressFormat.PNG, 100, it) }
        BitmapCache.replaceSelectedImage(context, BitmapCache.getTempImagePath(context))
    }

    private fun viewModel() = OcrFragmentViewModel(g.ocr, g.languages,
        OcrHistoryRepository(AppSettings(context), ImageDaoFactory.provide(g.db), FolderDaoFactory.provide(g.db), context),
        g.translations, LastUsedLanguageCache(context), g.analytics, CurrentBitmapRepository(context), g.gate, HelpTracker(context),
        FirebaseEventUtils(context), AppSettings(context))

    /** Taps the card's recognise button and hands the crop (the whole image) back as fragment_ocr's binding does. */
    private fun recognise(viewModel: OcrFragmentViewModel): OuterEvent {
        val events = mutableListOf<OuterEvent>()
        viewModel.outerEvents.subscribe { events.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        settle { !viewModel.loading.get() }
        viewModel.languageState.onSecondaryClick()
        settle { viewModel.boundsCallback.get() != null || events.isNotEmpty() }
        viewModel.boundsCallback.get()?.onCropResult(CropResult.Success(CropArea.NoArea))
        settle { events.isNotEmpty() }
        return events.last()
    }

    @Test
    fun recogniseAPhotographedPageAndSaveItsText() {
        // English page, Spanish translation (the apertium pair the stand-in has)
        g.languages.setFirstLanguageId(g.languages.getLanguageId("en"))
        g.languages.setSecondLanguageId(g.languages.getLanguageId("es"))
        photograph("HELLO WORLD")
        val event = recognise(viewModel())
        // on to the translate screen with the saved row (and the translation when the OCR call made one)
        val id = when (event) {
            is OuterEvent.OnOcrSuccess -> event.translateDatabaseId
            is OuterEvent.OnOcrAndTranslateSuccess -> event.translateDatabaseId
            else -> throw AssertionError(event.toString())
        }
        val saved = runBlocking { g.translations.getTranslateInfoById(id) }
        assertEquals("HELLO WORLD", saved!!.inputText!!.trim().uppercase())
        assertEquals(listOf(BackendServer.DAILY_ATTEMPTS - 1), g.backend.users.values.map { it.remainingAttempts })
    }

    @Test
    fun noFreeScansLeftLeadsToThePaywall() {
        runBlocking { repeat(BackendServer.DAILY_ATTEMPTS) { g.attempts.consumeAttempts() } }
        photograph("HELLO WORLD")
        // the screen opens the paywall ("_5_tries", with the rewarded-video button) on this event
        assertEquals(OuterEvent.OnTranslateRequested, recognise(viewModel()))
    }
}

