/*
 * Builds the app's Graph on a Robolectric application, translates "Hello world" from English to
 * Spanish through graph.translate, and checks the request paths recorded in services.calls and
 * what the flow emitted. A path put in services.failing is answered with that HTTP status, which
 * pushes the repository on to its next provider.
 */
package network

import android.app.Application
import android.os.Looper
import com.peldatec.scanandtranslate.Graph
import app.billing.error.BillingError
import app.billing.error.Result
import app.language.LanguageModel
import app.premium.PremiumPromptReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.toList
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

/**
 * TranslateRepository joined from the tree's classes as the component joins them (di modules,
 * handlers, router, the billing graph: Graph), against the local stand-ins: the user is unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class RepositoryJobsTest {
    private val graph = Graph(RuntimeEnvironment.getApplication())
    private val services = graph.services

    @After
    fun tearDown() {
        services.failing.clear()
        graph.close()
    }

    /** Collects a flow off the main thread while the main looper delivers Task listeners. */
    private fun <T> await(block: suspend () -> T): T = runBlocking {
        // The block runs on the IO dispatcher so that this thread stays free to idle the main
        // looper. If it ran here, the Task listeners posted to that looper would never be
        // delivered and the flow would never finish.
        val job = async(Dispatchers.IO) { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        job.await()
    }

    /**
     * Throws if the code is not among the known languages.
     */
    private fun english() = graph.languages.findLanguageByCode("en_GB")!!
    private fun spanish() = graph.languages.findLanguageByCode("es_ES")!!

    private fun translate(from: LanguageModel, to: LanguageModel) = await {
        graph.translate.executeTranslate(from, to, "Hello world", PremiumPromptReason.FOR_DIFFERENT_PREMIUM_STATUS).toList()
    }

    @Test
    fun providersAreTriedFreeMicrosoftPaidMicrosoftThenLingvanex() {
        services.calls.clear()
        // A 503 on /translate fails both calls to that path, so the third request goes to
        // /b1/api/v3/translate, and its answer is the second item the flow emits.
        services.failing["/translate"] = 503
        val results = translate(english(), spanish())
        assertEquals("Hola Mundo", (results[1] as Result.Success).data.translatedText)
        assertEquals(listOf("/translate", "/translate", "/b1/api/v3/translate"), services.calls)

        services.failing["/b1/api/v3/translate"] = 408
        val failed = translate(english(), spanish())
        assertTrue("the last provider's failure is returned",
            (failed[1] as Result.Failure).error is BillingError.TimeoutHttpError)
    }
}
