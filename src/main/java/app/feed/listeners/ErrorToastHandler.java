/*
 * Shows the generic error toast for the search fragment and can be registered either as a LiveData
 * Observer or as a Kotlin function.
 */
package app.feed.listeners;

import android.widget.Toast;

import app.ui.OneShotEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorToastHandler implements Function1, androidx.lifecycle.Observer {
    public ErrorToastHandler(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public final SearchFragment fragment;

    @Override
    public final void onChanged(Object event) {
        // onChanged only delegates, so both entry points take one path.
        invoke(event);
    }

    @Override
    public final Object invoke(Object event) {
        // No toast is shown unless getContentIfNotHandled returns content.
        if ((Unit) ((OneShotEvent) event).getContentIfNotHandled() != null)
            Toast.makeText(fragment.requireContext(), "Something went wrong.Try again later.", 0).show();
        return Unit.INSTANCE;
    }
}
