// Stands for Firebase's com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
// (firebase-auth, not served): a wrong password.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
