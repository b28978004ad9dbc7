/*
 * Builds the app's translation router and OCR handler from its own DI module factories. It runs
 * real requests against local services started for each test, passing their base URL through
 * NetworkClientFactory's hosts property. Suspend calls run on the IO dispatcher through await(),
 * which keeps idling the Robolectric main looper so Task callbacks posted there can finish the
 * call. Tests cover a natively configured endpoint, failure once the services are closed,
 * on-device translation that needs a downloaded model, and online and offline recognition of a
 * drawn bitmap, checking the request paths the services record.
 */
package network

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.analytics.AnalyticsLogger
import app.billing.error.BillingError
import app.billing.error.Result
import app.network.NetworkClientFactory
import app.ocr2.OfflineTextRecognizer
import app.ocr2.OnlineOcrHandler
import app.ocr2.OpenAICombinedHandler
import app.translation.TranslateResult
import app.translation.TranslateRouter
import app.translation.TranslateRouter.TranslateRequest
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.peldatec.scanandtranslate.data.ml.mldata.translate.google.GoogleCloudTranslateHandler
import com.peldatec.scanandtranslate.data.ml.mldata.translate.jni.JniTranslateHandler
import com.peldatec.scanandtranslate.data.ml.mldata.translate.lingvanex.LingvanexTranslateHandler
import com.peldatec.scanandtranslate.data.ml.mldata.translate.microsoft.MicrosoftTranslateHandler
import di.AltTranslateApiModule
import di.GsonModule
import di.HttpClientModule
import di.LingvanexApiModule
import di.NetworkModule
import di.OfflineTranslateApiModule
import di.RetrofitModule
import di.TranslateApiModule
import firebase.FirebaseTranslateHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standins.LocalServices
import v4.OcrHandler
import v4.OcrHandler.OcrRequest
import v4.OcrResult

/**
 * Translation and recognition through the app's own network layer, joined as
 * app/base/DaggerAppComponent.java joins it (di modules -> Retrofit APIs -> handlers -> router /
 * OcrHandler), against the local stand-ins (apertium, tesseract).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class)
class NetworkJobsTest {
    /**
     * Each test gets a fresh temporary directory, handed to the model directory property in setUp,
     * so a model downloaded in one test is not present in the next.
     */
    @get:Rule val models = TemporaryFolder()
    private lateinit var services: LocalServices
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The properties are set here, before any test builds its clients from them.
        services = LocalServices()
        System.setProperty(NetworkClientFactory.HOSTS_PROPERTY, services.baseUrl())
        // The native setting is given a fixed URL whose path, /jni/translate, the local services
        // record when it is called.
        System.setProperty("nativelib.JniTranslateHandler.stringFromJNI", "https://jni.translate.example/jni/translate")
        System.setProperty("mlkit.models.dir", models.root.path)
    }

    @After
    fun tearDown() {
        // Only the hosts property is cleared; the other two stay set until the next setUp
        // overwrites them.
        services.close()
        System.clearProperty(NetworkClientFactory.HOSTS_PROPERTY)
    }

    /**
     * Each call builds a new router whose five handlers share one Retrofit builder, over a client
     * made with the module's empty interceptor.
     */
    private fun router(): TranslateRouter {
        val retrofit = RetrofitModule.provideRetrofitBuilder(
            GsonModule.provideGson(),
            HttpClientModule.provideHttpClient(NetworkModule.instance.createEmptyInterceptor())
        )
        return TranslateRouter(
            LingvanexTranslateHandler(LingvanexApiModule.provideLingvanexApi(retrofit), context),
            JniTranslateHandler(AltTranslateApiModule.provideAltTranslateApi(retrofit), context),
            FirebaseTranslateHandler(),
            GoogleCloudTranslateHandler(TranslateApiModule.provideTranslateApi(retrofit), context),
            MicrosoftTranslateHandler(OfflineTranslateApiModule.provideOfflineTranslateApi(retrofit), context)
        )
    }

    private fun ocrHandler() = OcrHandler(
        OnlineOcrHandler(AnalyticsLogger(), OpenAICombinedHandler(AnalyticsLogger())),
        OfflineTextRecognizer(AnalyticsLogger())
    )

    /** Runs a suspend call off the main thread while the main looper delivers Task listeners. */
    private fun <T> await(block: suspend () -> T): T = runBlocking {
        // The block runs on Dispatchers.IO while this thread idles the main looper every 10 ms.
        // Waiting on job.await() alone would leave Task listeners posted to the main looper
        // undelivered, so the job would never complete. job.await() then returns the result or
        // rethrows the block's exception.
        val job = async(Dispatchers.IO) { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        job.await()
    }

    private fun translate(request: TranslateRequest): Result<TranslateResult> =
        await { router().translate(request) }

    private fun page(): Bitmap {
        // The page is a 900 by 220 white bitmap with black anti-aliased sans-serif text at 72 px,
        // drawn at x 40 on baseline y 140, so the recognisers get one clear line.
        val bitmap = Bitmap.createBitmap(900, 220, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.BLACK; textSize = 72f; isAntiAlias = true; typeface = Typeface.SANS_SERIF }
        canvas.drawText("Hello world", 40f, 140f, paint)
        return bitmap
    }

    @Test
    fun jniEndpointAnswersThroughTheNativeSetting() {
        // the "jni" endpoint's URL comes from the native library's setting
        val jni = await { JniTranslateHandler(AltTranslateApiModule.provideAltTranslateApi(
            RetrofitModule.provideRetrofitBuilder(GsonModule.provideGson(), HttpClientModule.provideHttpClient(null))), context)
            .executeTranslate(jniRequest()) }
        assertEquals("Hola Mundo", (jni as Result.Success).data.translatedText)
        // Exactly one recorded call, to the path from the native setting, shows the request went
        // there and nowhere else.
        assertEquals(listOf("/jni/translate"), services.calls)
    }

    private fun jniRequest(): TranslateRequest.JniRequest {
        // The request is built by reflection, through its declared no-argument constructor and
        // fields with access checks turned off. A renamed field makes getDeclaredField throw
        // NoSuchFieldException.
        val ctor = TranslateRequest.JniRequest::class.java.getDeclaredConstructor().apply { isAccessible = true }
        return ctor.newInstance().also { r ->
            mapOf("inputLanguageCode" to "en", "outputLanguageCode" to "es", "text" to "Hello world").forEach { (k, v) ->
                TranslateRequest.JniRequest::class.java.getDeclaredField(k).apply { isAccessible = true }.set(r, v)
            }
        }
    }

    @Test
    fun unreachableHostIsAFailure() {
        // The services are closed before any request, so both the routed translation and online
        // recognition must fail, and the test expects BillingError.UnknownError on both paths.
        services.close()
        val result = translate(TranslateRequest.LingvanexRequest("en", "es", "Hello world"))
        assertTrue((result as Result.Failure).error is BillingError.UnknownError)
        val ocr = await { ocrHandler().recognize(OcrRequest.OnlineRequest(page(), "en", "es", false)) }
        assertTrue((ocr as Result.Failure).error is BillingError.UnknownError)
    }

    @Test
    fun offlineTranslationNeedsDownloadedModels() {
        val request = TranslateRequest.FirebaseRequest("en", "es", "Hello world")
        // With no model downloaded the on-device request fails. After the Spanish model is
        // downloaded the same request succeeds, and deleting the model brings the failure back.
        assertTrue(translate(request) is Result.Failure)

        val manager = RemoteModelManager.getInstance()
        val spanish = TranslateRemoteModel.Builder("es").build()
        manager.download(spanish, DownloadConditions.Builder().build())
        assertEquals("Hola Mundo", (translate(request) as Result.Success).data.translatedText)

        manager.deleteDownloadedModel(spanish)
        assertTrue(translate(request) is Result.Failure)
    }

    @Test
    fun onlineOcrRecognisesAndTranslatesADrawnPage() {
        // Online recognition returns both the text and its translation from a single call to the
        // chat-completions path; no separate translation request is made.
        val result = await { ocrHandler().recognize(OcrRequest.OnlineRequest(page(), "en", "es", false)) }
        val ocr: OcrResult = (result as Result.Success).data
        assertEquals("Hello world", ocr.text)
        assertEquals("Hola Mundo", ocr.translatedText)
        assertEquals(listOf("/v1/chat/completions"), services.calls)
    }

    @Test
    fun offlineOcrRecognisesADrawnPage() {
        // Offline recognition runs on the device, so the local services record no call.
        val result = await { ocrHandler().recognize(OcrRequest.OfflineRequest(page())) }
        assertEquals("Hello world", (result as Result.Success).data.text)
        assertTrue(services.calls.isEmpty())
    }
}
