package app.ui.subcompose;

import M0.T_2;
import M0.U_2;
import M0.V_2;
import M0.q_2;

public final class SubcomposeLayoutHolder {
    public q_2 state;
    /**
     * Each callback gets this holder, so it can reach state later.
     */
    public final V_2 stateCallback = new V_2(this);
    public final T_2 slotCallback = new T_2(this);
    public final U_2 layoutCallback = new U_2(this);

    /**
     * Throws IllegalArgumentException rather than returning null while state is unset.
     */
    public final q_2 requireState() {
        q_2 state = this.state;
        if (state != null) {
            return state;
        }
        throw new IllegalArgumentException("SubcomposeLayoutState is not attached to SubcomposeLayout");
    }
}
