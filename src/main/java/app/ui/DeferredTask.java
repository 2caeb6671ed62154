package app.ui;


import android.view.View;

import java.util.concurrent.Callable;

/**
 * Kind 0 hides a view and then runs a fade-in action; any other kind runs a
 * callable and hands its result or error to the waiting future.
 */
public final class DeferredTask implements Runnable {

    public final Object first;
    public final Object second;
    public final int kind;

    public DeferredTask(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override public final void run() {
        switch (kind) {
            case 0:
                final View view = (View) this.first;
                // Kind 0 needs a View first and a FadeInTextAction second, or the casts throw.
                view.setVisibility(View.INVISIBLE);
                ((FadeInTextAction) this.second).invoke();

                break;
            default:
                final Callable callable = (Callable) this.first;
                final androidx.concurrent.futures.ResolvableFuture outer = (androidx.concurrent.futures.ResolvableFuture) this.second;

                // Only Exception is caught and passed to setException; an Error from the callable escapes
                // run.
                try {
                    outer.set(callable.call());
                } catch (Exception e) {
                    outer.setException(e);
                }
        }
    }
}
