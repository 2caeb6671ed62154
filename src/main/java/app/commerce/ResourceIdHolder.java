/*
 * Immutable wrapper around a single int resource id, fixed at construction.
 */
package app.commerce;

public final class ResourceIdHolder {
    public final int resId;

    public ResourceIdHolder(int resId) {
        super();
        this.resId = resId;
    }
}
