/*
 * Tracks the Google account signed in to the app and runs Google sign-in and sign-out. One shared
 * instance holds the account and a sign-in client built on first use, and getInstance updates its
 * context on every call. login opens the sign-in screen. The host must forward its activity result
 * to the static onActivityResult, which checks the account, passes it to AUDBClient and shows an
 * alert on failure.
 */
package com.peldatec.scanandtranslate.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welsarex.udbclient.AUDBClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public class UserStatus {
    /**
     * Request code for the sign-in screen; onActivityResult matches against it.
     */
    private static final int REQUEST_CODE_LOGIN = 948;

    @SuppressLint("StaticFieldLeak")
    private static UserStatus instance;

    private GoogleSignInAccount googleAccount = null;
    private GoogleSignInClient googleSignInClient = null;
    /**
     * Most recent context from getInstance, login or logout. It is used to build the sign-in
     * client and to show alerts.
     */
    private Context context;

    /**
     * Restores any earlier sign-in at startup; updateGoogleAccount drops it if the id or email is
     * missing.
     */
    private UserStatus(Context context) {
        googleAccount = GoogleSignIn.getLastSignedInAccount(context);
        updateGoogleAccount();
    }

    /**
     * Built once, asking for the email scope, with whatever context is current on first use. Later
     * context changes do not rebuild it.
     */
    private GoogleSignInClient getGoogleSignInClient() {
        if (googleSignInClient == null) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
            googleSignInClient = GoogleSignIn.getClient(context, gso);
        }
        return googleSignInClient;
    }

    public String getUserEmail() {
        return (googleAccount == null) ? null : googleAccount.getEmail();
    }

    public boolean isUserAuthorized() {
        return (googleAccount != null) && (googleAccount.getEmail() != null) && (googleAccount.getId() != null);
    }

    /**
     * Does nothing when no account is held, and the callback is not run in that case. The account
     * is cleared only if sign-out succeeds, but the callback runs either way.
     */
    public void logout(Context context, Runnable onLogOutCompleted) {
        this.context = context;
        if (googleAccount != null) {
            getGoogleSignInClient().signOut().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    googleAccount = null;
                }
                if (onLogOutCompleted != null)
                    onLogOutCompleted.run();
            });
        }
    }

    public void login(Activity activity) {
        context = activity;
        Intent signInIntent = getGoogleSignInClient().getSignInIntent();
        activity.startActivityForResult(signInIntent, REQUEST_CODE_LOGIN);
    }

    public void login(Fragment fragment) {
        context = fragment.getContext();
        Intent signInIntent = getGoogleSignInClient().getSignInIntent();
        fragment.startActivityForResult(signInIntent, REQUEST_CODE_LOGIN);
    }

    /**
     * getResult throws ApiException when sign-in fails. An account without an id or email is
     * turned into an internal-error exception so it reaches the generic alert 14.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> result) {
        try {
            googleAccount = result.getResult(ApiException.class);
            if (!updateGoogleAccount()) {
                throw new ApiException(Status.RESULT_INTERNAL_ERROR);
            }
        } catch (ApiException e) {
            // Network errors show alert 1. Cancelled or in-progress sign-ins show nothing.
            // SIGN_IN_FAILED falls through to the default, alert 14.
            switch (e.getStatusCode()) {
                case GoogleSignInStatusCodes.NETWORK_ERROR:
                    //нет сети... вывести сообщение об этом
                    AlertUtils.showErrorAlert(context, 1);
                    break;
                case GoogleSignInStatusCodes.SIGN_IN_CANCELLED:
                case GoogleSignInStatusCodes.SIGN_IN_CURRENTLY_IN_PROGRESS:
                    //ничего не делаем... произошла отмена авторизации
                    break;
                case GoogleSignInStatusCodes.SIGN_IN_FAILED:
                    //не удалось авторизоваться
                default:
                    AlertUtils.showErrorAlert(context, 14);
                    break;
            }
        }
    }

    /**
     * Returns true only when the account has both an id and an email, after passing it to
     * AUDBClient.UpdateAccount. An incomplete account is set to null and false is returned.
     */
    private boolean updateGoogleAccount() {
        if (googleAccount != null) {
            if ((googleAccount.getId() == null) || (googleAccount.getEmail() == null)) {
                googleAccount = null;
            } else {
                AUDBClient.UpdateAccount(googleAccount);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for the sign-in request code so the caller knows the result was handled; other
     * codes are left to the caller.
     */
    private boolean onActivityResult(int requestCode, @Nullable Intent data) {
        if (requestCode == REQUEST_CODE_LOGIN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
            return true;
        }
        return false;
    }

    public static boolean onActivityResult(Context context, int requestCode, @Nullable Intent data) {
        return getInstance(context).onActivityResult(requestCode, data);
    }

    /**
     * Not synchronized. Every call stores the given context in the shared instance, so alerts use
     * the most recent caller's context.
     */
    public static UserStatus getInstance(Context context) {
        if (instance == null) {
            instance = new UserStatus(context);
        }
        instance.context = context;
        return instance;
    }
}
