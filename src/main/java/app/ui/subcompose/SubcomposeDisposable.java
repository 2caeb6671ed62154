/*
 * Tears down every subcomposition of a subcompose layout when the effect is disposed. It reads the
 * holder from the stored State, disposes each slot's composition and removes all children of the
 * root node. It then clears the maps and counters, so the state starts empty.
 */
package app.ui.subcompose;

import java.util.Collection;

import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.compose.runtime.State;

public final class SubcomposeDisposable implements androidx.compose.runtime.DisposableEffectResult {
    public final State stateHolder;

    public SubcomposeDisposable(State stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final void dispose() {
        SubcomposeLayoutHolder holder = (SubcomposeLayoutHolder) this.stateHolder.getValue();
        // Throws IllegalArgumentException if no state has been attached to the holder, so disposal
        // must come after the layout has set it.
        LayoutNodeSubcompositionsState state = holder.requireState();
        androidx.compose.ui.node.LayoutNode root = state.root;
        // The flag stays true while slots are disposed and the children are removed.
        root.ignoreRemeasureRequests = true;
        for (LayoutNodeSubcompositionsState.NodeState slot : (Collection<LayoutNodeSubcompositionsState.NodeState>) state.nodeToNodeState.values()) {
            androidx.compose.runtime.Composition composer = slot.composition;
            // Slots whose composition was never created are skipped.
            if (composer != null) {
                composer.dispose();
            }
        }
        root.removeAll$ui_release();
        root.ignoreRemeasureRequests = false;
        // The maps and counters are reset only after the children are gone, and the consistency
        // call then runs on the emptied state.
        state.nodeToNodeState.clear();
        state.slotIdToNode.clear();
        state.precomposedCount = 0;
        state.reusableCount = 0;
        state.precomposeMap.clear();
        state.makeSureStateIsConsistent();
    }
}
