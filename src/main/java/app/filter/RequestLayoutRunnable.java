/*
 * Runnable that asks the range row's max and min layouts to measure and lay out again.
 */
package app.filter;

public final class RequestLayoutRunnable implements Runnable {

    public final ItemViewHolder.ContentViewHolder viewHolder;

    public RequestLayoutRunnable(ItemViewHolder.ContentViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void run() {
        ItemViewHolder.ContentViewHolder viewHolder = this.viewHolder;
        // requestLayout only schedules a new layout pass and does not lay out right away.
        viewHolder.binding.maxLayout.requestLayout();
        viewHolder.binding.minLayout.requestLayout();
    }
}
