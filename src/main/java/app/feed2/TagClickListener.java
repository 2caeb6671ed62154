/*
 * Passes the tag string captured at construction to its QueryChangeHandler on every click, so each
 * tag view needs its own instance.
 */
package app.feed2;

import android.view.View;

import app.feed.listeners.QueryChangeHandler;

public final class TagClickListener implements View.OnClickListener {
    public final QueryChangeHandler onTagSelect;
    public final String tag;

    public TagClickListener(final QueryChangeHandler onTagSelect, final String tag) {
        super();

        this.onTagSelect = onTagSelect;
        this.tag = tag;
    }

    @Override
    public void onClick(final View view) {
        onTagSelect.invoke(tag);
    }
}
