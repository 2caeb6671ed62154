/*
 * Supplies an untyped parent-data object; callers must cast it to the type they expect.
 */
package app.ui.subcompose;

public interface ParentDataProvider {
  Object getParentData();
}
