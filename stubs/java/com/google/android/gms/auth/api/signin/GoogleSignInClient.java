// Stand-in for Google Sign-In's GoogleSignInClient: the sign-in intent opens nothing that answers
// (no Google account on this host), and signing out always succeeds.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
