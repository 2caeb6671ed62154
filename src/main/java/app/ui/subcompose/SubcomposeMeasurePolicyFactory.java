package app.ui.subcompose;

import java.util.List;

import M0.z_2;

public interface SubcomposeMeasurePolicyFactory {
  /**
   * Measures all item scopes together and returns a single result.
   */
  MeasureResult measureSubcomposition(z_2 measureScope, List<? extends MeasureItemScope> itemScopes, long constraints);
}
