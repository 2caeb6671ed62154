/*
 * Publishes Uri results wrapped in OneShotEvent, so each result is consumed once.
 */
package app.ui;

import android.net.Uri;

public final class UriLiveDataHolder {

    public final androidx.lifecycle.MutableLiveData<OneShotEvent<Uri>> uriResult = new androidx.lifecycle.MutableLiveData<>();
}
