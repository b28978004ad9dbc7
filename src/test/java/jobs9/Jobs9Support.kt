package jobs9

import android.os.Looper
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
