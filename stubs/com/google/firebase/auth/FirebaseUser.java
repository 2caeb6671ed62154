// Stands for Firebase's com.google.firebase.auth.FirebaseUser (firebase-auth, not served): the
// signed-in account of the FirebaseAuth stand-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private final String email;
    private String token;

    FirebaseUser(FirebaseAuth auth, String uid, String email) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /** A token made on this machine, kept until a refresh is forced. */
    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (token == null || forceRefresh) {
            token = UUID.randomUUID().toString();
        }
        return Tasks.forResult(new GetTokenResult(token));
    }

    public Task<Void> delete() {
        auth.delete(this);
        return Tasks.forResult(null);
    }
}
