/*
 * Contract for a token source. requestToken answers asynchronously through a Task, setToken stores
 * a token and may throw IOException, and registered NewTokenListeners are told of new tokens.
 */
package auth.token;

import com.google.firebase.iid.internal.FirebaseInstanceIdInternal.NewTokenListener;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public interface TokenProvider {

    void addListener(NewTokenListener tokenListener);

    Task<String> requestToken();

    void setToken(final String token) throws IOException;

    String getToken();

    interface TokenCallback {

        void onToken(String token);
    }
}
