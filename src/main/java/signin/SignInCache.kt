package signin

import android.content.Context

/**
 * The signed-in Google account as the app keeps it (written from its callers: SignInHandler,
 * BillingManager, BillingRequestsHandler, the billing repositories and AttemptsRepository; the
 * older com.peldatec.scanandtranslate.signin.SignInCache used the same "signed_in_user" store).
 * SignInHandler saves the email and id only after the backend accepted the sign-in, so a
 * non-empty id is the user's token for the backend's per-user counters; "" means not signed in.
 */
class SignInCache(private val context: Context) {

    private fun prefs() = context.getSharedPreferences(SIGNED_IN_USER, Context.MODE_PRIVATE)

    fun saveEmail(email: String?) {
        prefs().edit().putString(USER_EMAIL, email ?: "").apply()
    }

    fun saveId(id: String?) {
        prefs().edit().putString(USER_ID, id ?: "").apply()
    }

    fun getEmail(): String = prefs().getString(USER_EMAIL, "") ?: ""

    fun getUserId(): String = prefs().getString(USER_ID, "") ?: ""

    fun getToken(): String = getUserId()

    // Some callers read the id as a property
    @get:JvmName("userIdValue")
    val userId: String
        get() = getUserId()

    private companion object {
        const val SIGNED_IN_USER = "signed_in_user"
        const val USER_EMAIL = "email"
        const val USER_ID = "user_id"
    }
}
