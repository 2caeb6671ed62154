package callback;

import android.view.View;

/** Hands each click on a bound view back to the binding (one source, id 1). */
public final class ClickListenerBinding implements View.OnClickListener {

    public interface ClickHandler {
        void onClick(View view, int sourceId);
    }

    public final ClickHandler handler;

    public ClickListenerBinding(ClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(view, 1);
    }
}
