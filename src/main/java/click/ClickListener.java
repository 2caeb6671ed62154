/*
 * Click listener that forwards every click to its callback with the clicked view and a fixed item
 * position of 1, whichever view fired.
 */
package click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public static interface OnItemClickCallback {
        void onItemClick(View view, int itemPosition);
    }

    public final OnItemClickCallback callback;

    public ClickListener(final OnItemClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(final View view) {
        callback.onItemClick(view, 1);
    }
}
