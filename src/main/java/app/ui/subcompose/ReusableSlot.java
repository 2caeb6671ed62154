package app.ui.subcompose;

/**
 * Represents a slot that holds an item with an associated key.
 */
public interface ReusableSlot {

  /** The key associated with this slot item. */
  Object getKey();

  /**
   * Reports whether a slot can be reused, separately from its key.
   */
  interface ReusableCheck {

    boolean isReusable();
  }
}
