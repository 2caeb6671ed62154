/*
 * Click listener that sends its fixed string to a QueryChangeHandler each time it is clicked; the
 * View argument is unused.
 */
package app.feed2;

import android.view.View;

import app.feed.listeners.QueryChangeHandler;

public final class StringClickListener implements View.OnClickListener {
    public final QueryChangeHandler onSelect;
    public final String value;

    public StringClickListener(final QueryChangeHandler onSelect, final String value) {
        super();

        this.onSelect = onSelect;
        this.value = value;
    }

    @Override
    public void onClick(final View v) {
        onSelect.invoke(value);
    }
}
