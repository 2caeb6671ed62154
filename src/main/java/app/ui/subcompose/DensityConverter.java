package app.ui.subcompose;

/**
 * Density comes with each call, so implementations need not store one.
 */
public interface DensityConverter extends androidx.compose.ui.Modifier.Element {

  /**
   * Performs a conversion using the given density.
   *
   * @param localDensity the density to use
   * @param value the value to convert
   * @return the converted value
   */
  Object convert(androidx.compose.ui.unit.Density localDensity, Object value);
}
