/*
 * Holds the preferences file name and the keys that AttemptsCache reads and writes.
 */
@file:JvmName("AttemptsCacheKt")

package com.peldatec.scanandtranslate.attempts.cache

internal const val ATTEMPTS_STORE = "attempts_store"

internal const val ATTEMPTS_AMOUNT_KEY = "attempts_left"

internal const val HAS_NO_REWARD_FOR_VIDEO = "video_with_no_reward"
