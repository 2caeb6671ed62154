/*
 * Measures a subcomposition from a measure scope, a list of per-item scopes and constraints passed
 * as a long, returning the layout result.
 */
package app.ui.subcompose;

import java.util.List;

import androidx.compose.ui.layout.MeasureScope;

public interface SubcomposeMeasurePolicyFactory {
  MeasureResult measureSubcomposition(MeasureScope measureScope, List<? extends MeasureItemScope> itemScopes, long constraints);
}
