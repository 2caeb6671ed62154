/*
 * Holds the subcomposition state of a subcompose layout, together with three callback objects
 * built with this holder for setting the root, the composition context and the measure policy.
 * requireState is the checked accessor: it returns the state or throws when none has been
 * attached.
 */
package app.ui.subcompose;

import androidx.compose.ui.layout.SubcomposeLayoutState$setCompositionContext$1;
import androidx.compose.ui.layout.SubcomposeLayoutState$setMeasurePolicy$1;
import androidx.compose.ui.layout.SubcomposeLayoutState$setRoot$1;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;

public final class SubcomposeLayoutHolder {
    /**
     * Starts null and stays null until something assigns it; requireState fails until then.
     */
    public LayoutNodeSubcompositionsState state;
    public final SubcomposeLayoutState$setRoot$1 stateCallback = new SubcomposeLayoutState$setRoot$1(this);
    public final SubcomposeLayoutState$setCompositionContext$1 slotCallback = new SubcomposeLayoutState$setCompositionContext$1(this);
    public final SubcomposeLayoutState$setMeasurePolicy$1 layoutCallback = new SubcomposeLayoutState$setMeasurePolicy$1(this);

    public final LayoutNodeSubcompositionsState requireState() {
        LayoutNodeSubcompositionsState state = this.state;
        if (state != null) {
            return state;
        }
        throw new IllegalArgumentException("SubcomposeLayoutState is not attached to SubcomposeLayout");
    }
}
