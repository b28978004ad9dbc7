/*
 * Runs a Google sign-in for a fragment, posts the account's ID token to the billing backend, and
 * reports the outcome through a one-shot SignInStatus callback. The constructor registers an
 * activity-result launcher and builds the Google client. startSignInFlow stores the callback and
 * launches the picker, onSignInActivityResult routes the returned intent, and handleSignInResult
 * collects the backend login result on the main scope. SignInCache is shared state: a successful
 * login writes the e-mail and id, and signing the client out clears the e-mail, which decides what
 * signIn does next.
 */
package signin

import app.analytics.AnalyticsLogger
import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import app.billing.BillingRequestsHandler
import com.peldatec.scanandtranslate.data.billing.model.login.LoginResponse
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.billing.error.BillingError
import app.billing.error.NetworkState
import app.billing.error.Result

class SignInHandler(
    fragment: Fragment,
    private val signInCache: SignInCache,
    private val billingRequestsHandler: BillingRequestsHandler,
    private val appCenterEventUtils: AnalyticsLogger,
) {

    private val signInLauncher: ActivityResultLauncher<Intent>
    /**
     * Pending caller callback; each delivered outcome sets it to null so a later result cannot
     * reach a stale caller.
     */
    private var onResultAction: ((SignInStatus) -> Unit)? = null
    private val signInClient: GoogleSignInClient

    init {
        // Registering here ties the launcher to the fragment's lifecycle, so the handler has to be
        // built while the fragment is being set up, before it is started.
        signInLauncher = fragment.registerForActivityResult(StartActivityForResult()) { result ->
            onSignInActivityResult(result)
        }
        val signInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build()
        signInClient = GoogleSignIn.getClient(fragment.requireActivity(), signInOptions)
    }

    /**
     * Without a connection the picker is not shown and the callback gets NO_CONNEXION_ERROR at
     * once; a null callback is allowed, and then nothing is reported.
     */
    fun startSignInFlow(email: ((SignInStatus) -> Unit)?) {
        if (NetworkState.instance.isNetworkConnected) {
            appCenterEventUtils.logSignInShow()
            onResultAction = email
            signInLauncher.launch(signInClient.signInIntent)
        } else {
            email?.invoke(SignInStatus.NO_CONNEXION_ERROR)
        }
    }

    /**
     * An empty cached e-mail means no one is signed in, so the picker is shown; otherwise the
     * client is signed out and the callback receives the outcome of that sign-out.
     */
    fun signIn(onSuccessAction: (SignInStatus) -> Unit) {
        if (signInCache.getEmail().isEmpty()) {
            startSignInFlow(onSuccessAction)
        } else {
            startGoogleSignIn(onSuccessAction)
        }
    }

    private fun onSignInActivityResult(result: ActivityResult) {
        Log.d("Test", "mylog status: ${result.resultCode}")
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                appCenterEventUtils.logSignInSuccess()
                handleSignInIntent(result.data)
            }
            Activity.RESULT_CANCELED -> {
                appCenterEventUtils.logSignInCancel()
                onResultAction?.invoke(SignInStatus.CANCEL)
                onResultAction = null
            }
            else -> {
                appCenterEventUtils.logSignInError(result.resultCode, "${result.data}")
            }
        }
    }

    private fun handleSignInIntent(data: Intent?) {
        GoogleSignIn.getSignedInAccountFromIntent(data).run {
            handleSignInResult(this)
        }
    }

    private fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            // Throws ApiException when the picker returned no account, which ends in UNKNOWN_ERROR
            // in the catch below.
            val account = task.getResult(ApiException::class.java)
            Log.d("Test", "mylog Google SignIn Account: ${account.email}, ID: ${account.id}")

            // The backend call runs in a new main-thread coroutine, so this method returns before
            // the callback is invoked.
            MainScope().launch {
                requestLogin(account.idToken).collect { status ->
                    Log.d("Test", "mylog status: $status")
                    when (status) {
                        is Result.Success -> {
                            appCenterEventUtils.logSignInPostSuccess()
                            // The cached e-mail is what makes a later signIn sign out instead of
                            // showing the picker.
                            signInCache.saveEmail(account.email)
                            signInCache.saveId(account.id)
                            onResultAction?.invoke(SignInStatus.SUCCESS)
                            onResultAction = null
                        }
                        is Result.Failure -> {
                            Log.e(
                                "Test",
                                "mylog SignIn Error: ${status.error.code} - ${status.error.message}",
                            )
                            appCenterEventUtils.logSignInPostError(
                                status.error.code,
                                status.error.message,
                            )
                            // A rejected login also signs the Google client out and clears the
                            // cached e-mail; the no-op callback means the caller only sees the
                            // mapped error below.
                            startGoogleSignIn {}
                            when (status.error) {
                                is BillingError.NoConnectionError -> {
                                    onResultAction?.invoke(SignInStatus.NO_CONNEXION_ERROR)
                                    onResultAction = null
                                }
                                is BillingError.InvalidTimestampError -> {
                                    onResultAction?.invoke(SignInStatus.INVALID_TIMESTAMP)
                                    onResultAction = null
                                }
                                else -> {
                                    onResultAction?.invoke(SignInStatus.UNKNOWN_ERROR)
                                    onResultAction = null
                                }
                            }
                        }
                        // Empty reports nothing and leaves the callback pending.
                        Result.Empty -> {
                        }
                    }
                }
            }
        } catch (e: ApiException) {
            onResultAction?.invoke(SignInStatus.UNKNOWN_ERROR)
            onResultAction = null
        }
    }

    private suspend fun requestLogin(idToken: String?): Flow<Result<LoginResponse>> {
        // A null token is sent as an empty string; the flow is cold, so postLoginData runs only
        // when the flow is collected, and it emits one result.
        return flow { emit(billingRequestsHandler.postLoginData(idToken.orEmpty())) }
    }

    // Signs the Google client out; on completion the cached e-mail is cleared.
    private fun startGoogleSignIn(onSignCompleteAction: (SignInStatus) -> Unit) {
        signInClient
            .signOut()
            .addOnCompleteListener { onGoogleSignInSuccess(onSignCompleteAction, it) }
            .addOnFailureListener { onGoogleSignInFailure(onSignCompleteAction, it) }
    }

    private fun onGoogleSignInSuccess(
        onSignCompleteAction: (SignInStatus) -> Unit,
        result: Task<Void>,
    ) {
        // Called from the completion listener, so the e-mail is cleared whenever the sign-out task
        // finishes.
        signInCache.saveEmail("")
        onSignCompleteAction(SignInStatus.SUCCESS)
    }

    private fun onGoogleSignInFailure(
        onSignCompleteAction: (SignInStatus) -> Unit,
        result: Exception,
    ) {
        // The exception is not inspected; any failure maps to UNKNOWN_ERROR.
        onSignCompleteAction(SignInStatus.UNKNOWN_ERROR)
    }
}
