package app.ui.subcompose;

/**
 * Element with no members, so it adds no behaviour.
 */
public final class NoOpNode implements z0.f_2.b_2 {
}
