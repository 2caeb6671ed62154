/*
 * A modifier element with no members, so it adds no behaviour of its own.
 */
package app.ui.subcompose;

public final class NoOpNode implements androidx.compose.ui.Modifier.Element {
}
