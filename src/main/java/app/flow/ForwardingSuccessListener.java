/*
 * Success listener for a Play services Task that forwards the result to a Function1 callback. Kind
 * 0 treats the callback as a LocationOrLogoutCallback, and any other kind treats it as a
 * TaskSuccessCallback.
 */
package app.flow;

import callbacks.TaskSuccessCallback;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class ForwardingSuccessListener implements OnSuccessListener {

    public final Function1 callback;
    public final int kind;

    public ForwardingSuccessListener(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object it) {
        switch (kind) {
            case 0: {
                // The callback must match its kind. A callback of another type fails with
                // ClassCastException here.
                LocationOrLogoutCallback tmpWd0 = (LocationOrLogoutCallback) callback;
                tmpWd0.invoke(it);
                return;
            }
            // Every kind except 0 lands here, so kind 1 and kind 7 both forward through
            // TaskSuccessCallback.
            default: {
                TaskSuccessCallback tmp0 = (TaskSuccessCallback) callback;
                tmp0.invoke(it);
                return;
            }
        }
    }
}
