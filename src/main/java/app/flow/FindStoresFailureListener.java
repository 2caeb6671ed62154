/*
 * Failure listener for a Play services Task on the nearby-stores screen. It clears the view
 * model's loading flag and ignores the exception.
 */
package app.flow;

import com.google.android.gms.tasks.OnFailureListener;
import com.galdatec.hatch.myzumiezstore.ui.view.FindNearbyStoresFragment;

public final class FindStoresFailureListener implements OnFailureListener {
    public final FindNearbyStoresFragment fragment;

    public FindStoresFailureListener(FindNearbyStoresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception it) {
        // Only isLoading is reset. No error is logged or shown.
        fragment.getViewModel().isLoading.setValue(Boolean.FALSE);
    }
}
