/*
 * Handles the commerce detail screen's error events by unwrapping each OneShotEvent and showing a
 * short generic error toast in the fragment's context.
 */
package app.feed.listeners;

import android.widget.Toast;

import app.ui.OneShotEvent;

import com.galdatec.hatch.feed.presentation.view.CommerceDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommerceDetailErrorToastHandler implements Function1 {
    public CommerceDetailErrorToastHandler(CommerceDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final CommerceDetailFragment fragment;

    public final Object invoke(Object event) {
        // The toast appears only when getContentIfNotHandled returns non-null content; Unit is
        // returned either way.
        if ((Unit) ((OneShotEvent) event).getContentIfNotHandled() != null)
            Toast.makeText(this.fragment.requireContext(), "Something went wrong.Try again later.", 0).show();
        return Unit.INSTANCE;
    }
}
