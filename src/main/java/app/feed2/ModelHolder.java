/*
 * Wraps one UrlClickHandler in a final field set once at construction.
 */
package app.feed2;

import app.commerce.UrlClickHandler;

public final class ModelHolder {
    public final UrlClickHandler model;

    public ModelHolder(final UrlClickHandler model) {
        super();

        this.model = model;
    }
}
