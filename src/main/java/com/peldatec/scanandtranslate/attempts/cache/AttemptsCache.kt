/*
 * Keeps the user's remaining attempt count and a flag for a video that was watched but not
 * rewarded. Both live in one private SharedPreferences file, which is looked up through the
 * application context on every read and write, so no state is held in this class.
 */
package com.peldatec.scanandtranslate.attempts.cache

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AttemptsCache @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun storeAttemptsAmount(attemptsAmount: Int) {
        val sharedPref =
            context.getSharedPreferences(ATTEMPTS_STORE, Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putInt(ATTEMPTS_AMOUNT_KEY, attemptsAmount)
            // apply writes to disk asynchronously, but reads in this process see the new value at
            // once.
            apply()
        }
    }

    fun getAttemptsAmount(): Int {
        val sharedPref =
            context.getSharedPreferences(ATTEMPTS_STORE, Context.MODE_PRIVATE)
        // Until a count has been stored, it reads as 5.
        return sharedPref.getInt(ATTEMPTS_AMOUNT_KEY, 5)
    }

    fun storeHasWatchedVideoWithoutBeRewarded(hasUnrewardedWatch: Boolean) {
        val sharedPref =
            context.getSharedPreferences(ATTEMPTS_STORE, Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putBoolean(HAS_NO_REWARD_FOR_VIDEO, hasUnrewardedWatch)
            apply()
        }
    }

    val hasWatchedVideoWithoutBeRewarded: Boolean
        get() {
            val sharedPref =
                context.getSharedPreferences(ATTEMPTS_STORE, Context.MODE_PRIVATE)
            return sharedPref.getBoolean(HAS_NO_REWARD_FOR_VIDEO, false)
        }
}
