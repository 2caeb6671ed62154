package app.ui.subcompose;

/**
 * Element type that is given its layout node through attachNode.
 */
public interface LayoutNodeAttacher extends androidx.compose.ui.Modifier.Element {
    /**
     * Attaches a layout node to this modifier element.
     *
     * @param layoutNode the layout node to attach
     */
    void attachNode(androidx.compose.ui.node.NodeCoordinator layoutNode);
}
