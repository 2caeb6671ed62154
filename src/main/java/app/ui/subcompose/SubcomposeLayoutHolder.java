package app.ui.subcompose;

import M0.T_2;
import M0.U_2;
import M0.V_2;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;

public final class SubcomposeLayoutHolder {
    public LayoutNodeSubcompositionsState state;
    /**
     * Each callback gets this holder, so it can reach state later.
     */
    public final V_2 stateCallback = new V_2(this);
    public final T_2 slotCallback = new T_2(this);
    public final U_2 layoutCallback = new U_2(this);

    /**
     * Throws IllegalArgumentException rather than returning null while state is unset.
     */
    public final LayoutNodeSubcompositionsState requireState() {
        LayoutNodeSubcompositionsState state = this.state;
        if (state != null) {
            return state;
        }
        throw new IllegalArgumentException("SubcomposeLayoutState is not attached to SubcomposeLayout");
    }
}
