/*
 * Saves the signed-in account's email and ID as strings in one private SharedPreferences file and
 * reads them back. A null input is stored as an empty string, and a missing key reads as an empty
 * string, so callers never get null.
 */
package com.peldatec.scanandtranslate.signin

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

const val SIGNED_IN_USER = "signed_in_user"
const val USER_EMAIL = "email"
const val USER_ID = "user_id"

class SignInCache @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * apply() writes to disk in the background, but the getters below see the new value at once.
     */
    fun storeUserEmail(userEmail: String?) {
        val editor = context.getSharedPreferences(SIGNED_IN_USER, Context.MODE_PRIVATE).edit()
        editor.putString(USER_EMAIL, userEmail ?: "")
        editor.apply()
    }

    fun storeUserId(userId: String?) {
        val editor = context.getSharedPreferences(SIGNED_IN_USER, Context.MODE_PRIVATE).edit()
        editor.putString(USER_ID, userId ?: "")
        editor.apply()
    }

    fun getUserEmail(): String {
        return context.getSharedPreferences(SIGNED_IN_USER, Context.MODE_PRIVATE)
            .getString(USER_EMAIL, "") ?: ""
    }

    fun getUserId(): String {
        return context.getSharedPreferences(SIGNED_IN_USER, Context.MODE_PRIVATE)
            .getString(USER_ID, "") ?: ""
    }
}
