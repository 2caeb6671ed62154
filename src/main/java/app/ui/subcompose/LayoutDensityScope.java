package app.ui.subcompose;

public interface LayoutDensityScope extends i1.d_2 {
    /**
     * Adds layout direction to the density scope it extends.
     */
    i1.n_2 getLayoutDirection();
}
