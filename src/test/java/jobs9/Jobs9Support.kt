package jobs9

import android.app.Application
import android.os.Looper
import com.peldatec.scanandtranslate.data.ads.AdsRepository
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the view model's coroutines (Room on its own threads) have settled. */
fun settle(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(5)
    }
}

/**
 * The ads repository as the component builds it (app/base/DaggerAppComponent.java), from the shared test
 * graph (jobs8.Graph) on the local stand-ins: unpaid billing, AdMob answering "no ad".
 */
class Ads(context: Application) : AutoCloseable {
    private val graph = jobs8.Graph(context)
    val repository: AdsRepository = graph.ads

    override fun close() = graph.close()
}
