package cache

import android.content.Context

/**
 * Attempt flags kept between starts (written from its caller, app.attempts.mapping.AttemptsRepository,
 * which marks a cycle consumption as pending until a cycle is really used; the older
 * com.peldatec.scanandtranslate.attempts.cache.AttemptsCache used the same "attempts_store").
 */
class AttemptsCache(private val context: Context) {

    private fun prefs() = context.getSharedPreferences(ATTEMPTS_STORE, Context.MODE_PRIVATE)

    fun setConsumptionPending(value: Boolean) {
        prefs().edit().putBoolean(CONSUMPTION_PENDING, value).apply()
    }

    fun isConsumptionPending(): Boolean = prefs().getBoolean(CONSUMPTION_PENDING, false)

    private companion object {
        const val ATTEMPTS_STORE = "attempts_store"
        const val CONSUMPTION_PENDING = "consumption_pending"
    }
}
