package app.ui.subcompose;

/**
 * Element type that is given its layout node through attachNode.
 */
public interface LayoutNodeAttacher extends z0.f_2.b_2 {
    /**
     * Attaches a layout node to this modifier element.
     *
     * @param layoutNode the layout node to attach
     */
    void attachNode(O0.Y_2 layoutNode);
}
