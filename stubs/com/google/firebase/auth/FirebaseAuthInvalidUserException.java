// Stands for Firebase's com.google.firebase.auth.FirebaseAuthInvalidUserException (firebase-auth,
// not served): no account for the given email address.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
