// Stand-in for Firebase Auth's AuthResult (firebase-auth is not served): the account a sign-in or sign-up ended in.
package com.google.firebase.auth;

public final class AuthResult {
    public final String uid;
    public final String email;

    AuthResult(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }
}
