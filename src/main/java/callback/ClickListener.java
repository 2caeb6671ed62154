package callback;

import android.view.View;

/** Hands each click on a bound view, with its source id, back to the binding. */
public final class ClickListener implements View.OnClickListener {

    public interface ClickHandler {
        void onClick(View view, int sourceId);
    }

    public final ClickHandler handler;
    public final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(view, sourceId);
    }
}
