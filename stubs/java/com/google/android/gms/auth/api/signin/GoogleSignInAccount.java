// Stand-in for Google Sign-In's GoogleSignInAccount. No account exists here (nobody is signed in);
// the class is only named by the app's types.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;
    private final String id;
    private final String idToken;

    GoogleSignInAccount(String email, String id, String idToken) {
        this.email = email;
        this.id = id;
        this.idToken = idToken;
    }

    public String getEmail() { return email; }

    public String getId() { return id; }

    public String getIdToken() { return idToken; }
}
