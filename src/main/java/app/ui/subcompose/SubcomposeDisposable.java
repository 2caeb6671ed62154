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
        // requireState throws if no state is attached, so disposal fails before touching any slot.
        SubcomposeLayoutHolder holder = (SubcomposeLayoutHolder) this.stateHolder.getValue();
        LayoutNodeSubcompositionsState state = holder.requireState();
        androidx.compose.ui.node.LayoutNode root = state.a;
        // The flag stays true while slots are disposed and J runs.
        root.o = true;
        for (LayoutNodeSubcompositionsState.NodeState slot : (Collection<LayoutNodeSubcompositionsState.NodeState>) state.d.values()) {
            androidx.compose.runtime.Composition composer = slot.c;
            // Slots without a composer are skipped.
            if (composer != null) {
                composer.dispose();
            }
        }
        root.J();
        root.o = false;
        // Maps and counters are reset only after every composer is disposed.
        state.d.clear();
        state.e.clear();
        state.j = 0;
        state.i = 0;
        state.g.clear();
        state.a();
    }
}
