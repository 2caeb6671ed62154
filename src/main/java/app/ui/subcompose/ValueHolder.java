package app.ui.subcompose;

/**
 * Interface for providing access to a value.
 */
public interface ValueHolder {

  /**
   * The value is untyped; SubcomposeDisposable casts it to its holder.
   */
  Object getValue();
}
