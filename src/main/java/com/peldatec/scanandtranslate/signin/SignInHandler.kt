/*
 * Runs Google sign-in. One GoogleSignInClient is built when the handler is created, and the signIn
 * overloads start the sign-in screen only while the network is up. The caller must pass the result
 * for GOOGLE_SIGN_IN_REQUEST_CODE to onActivityResult, which caches the account's email and ID,
 * reports success or failure, and posts the ID token to the billing repository. A success action
 * given to signIn waits in shared state and runs once on the main thread when that billing flow
 * first emits. signInOut signs in or out depending on whether an email is cached.
 */
package com.peldatec.scanandtranslate.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.billing.BillingRepository
import com.peldatec.scanandtranslate.network.NetworkConnexionStatus
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignInHandler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val signInCache: SignInCache,
    private val billingRepository: BillingRepository
) {
    private var mGoogleSignInClient: GoogleSignInClient
    /**
     * This is set by signIn and cleared after it runs once, so later flow emissions or later
     * sign-ins do not run it again.
     */
    private var onSignInSuccessAction: (() -> Unit)? = null

    init {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestId()
            .requestIdToken(context.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(context, gso)
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled. In that case nothing is
     * cached and handle gets false. On success the cache is written before handle(true), so the
     * callback can already read the email and ID.
     */
    private fun handleSignInResult(
        completedTask: Task<GoogleSignInAccount>,
        handle: (Boolean) -> Unit
    ) {
        try {
            val account = completedTask.getResult(ApiException::class.java)

            // Signed in successfully, show authenticated UI.
            signInCache.storeUserEmail(account.email)
            signInCache.storeUserId(account.id)
            handle(true)

            // GlobalScope ties the billing post to no screen, so the post goes on after the caller
            // is gone; handle has already been called by this point.
            GlobalScope.launch {

                val loginNotify = billingRepository.postLoginData(account.idToken)

                // Run the pending success action once, on the first emitted result.
                loginNotify.collect {
                    // The action runs on the main thread. Setting it to null afterwards makes
                    // every later emission skip it.
                    withContext(Dispatchers.Main) {
                        onSignInSuccessAction?.let { action ->
                            action.invoke()
                            onSignInSuccessAction = null
                        }
                    }
                }
            }

        } catch (e: ApiException) {
            handle(false)
        }
    }

    fun onActivityResult(data: Intent?, handle: (Boolean) -> Unit) {
        // The Task returned from this call is always completed, no need to attach
        // a listener.
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        handleSignInResult(task, handle)
    }

    /**
     * When offline this does nothing: no intent starts and any earlier pending action stays in
     * place.
     */
    fun signIn(activity: Activity, onSuccessAction: (() -> Unit)? = null) {
        if (NetworkConnexionStatus.isNetworkConnected()) {
            onSignInSuccessAction = onSuccessAction
            val signInIntent = mGoogleSignInClient.signInIntent
            activity.startActivityForResult(signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE)
        }
    }

    /**
     * This overload leaves the pending success action as it is, so an action set by an earlier
     * call can still run after this sign-in.
     */
    fun signIn(fragment: Fragment) {
        if (NetworkConnexionStatus.isNetworkConnected()) {
            val signInIntent = mGoogleSignInClient.signInIntent
            fragment.startActivityForResult(signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE)
        }
    }

    fun signIn(fragment: Fragment, onSuccessAction: (() -> Unit)? = null) {
        if (NetworkConnexionStatus.isNetworkConnected()) {
            onSignInSuccessAction = onSuccessAction
            val signInIntent = mGoogleSignInClient.signInIntent
            fragment.startActivityForResult(signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE)
        }
    }

    /**
     * An empty or missing cached email counts as signed out and starts sign-in with no action.
     * Otherwise it signs out. For example, after signOut clears the email, the next call signs in.
     */
    fun signInOut(fragment: Fragment, onSignOut: () -> Unit) {
        val email =
            context.getSharedPreferences(SIGNED_IN_USER, Context.MODE_PRIVATE)
                .getString(USER_EMAIL, "")

        if (email.isNullOrEmpty()) {
            signIn(fragment)
        } else {
            signOut(onSignOut)
        }
    }

    /**
     * Only the cached email is cleared, and the user ID stays. The clear runs on completion
     * whether or not the sign-out succeeded, then onSignOut is called.
     */
    fun signOut(onSignOut: () -> Unit) {
        mGoogleSignInClient.signOut()
            .addOnCompleteListener(object : OnCompleteListener<Void> {
                override fun onComplete(task: Task<Void?>) {
                    context.getSharedPreferences(SIGNED_IN_USER, Context.MODE_PRIVATE)
                        .edit().putString(USER_EMAIL, "").apply()

                    onSignOut()
                }
            })
    }

    companion object {
        const val GOOGLE_SIGN_IN_REQUEST_CODE = 1123
    }
}
