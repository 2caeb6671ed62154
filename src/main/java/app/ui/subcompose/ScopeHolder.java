package app.ui.subcompose;

/**
 * Holds a scope and provides access to it.
 */
public interface ScopeHolder {

  /**
   * Gets the scope instance held by this holder.
   *
   * @return the scope instance
   */
  Scope getScope();

  /**
   * Scope obtained from getScope; release is called on it directly.
   */
  interface Scope {

    void release();
  }
}
