package app.ui.subcompose;

import java.util.Collection;

import M0.q_2;
import n0.n0_2;

public final class SubcomposeDisposable implements n0.O_2 {
    public final n0_2 stateHolder;

    public SubcomposeDisposable(n0_2 stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final void dispose() {
        // requireState throws if no state is attached, so disposal fails before touching any slot.
        SubcomposeLayoutHolder holder = (SubcomposeLayoutHolder) this.stateHolder.getValue();
        q_2 state = holder.requireState();
        O0.D_2 root = state.a;
        // The flag stays true while slots are disposed and J runs.
        root.o = true;
        for (q_2.a_2 slot : (Collection<q_2.a_2>) state.d.values()) {
            n0.v_2 composer = slot.c;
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
