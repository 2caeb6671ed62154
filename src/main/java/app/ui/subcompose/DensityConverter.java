package app.ui.subcompose;

/**
 * Density comes with each call, so implementations need not store one.
 */
public interface DensityConverter extends z0.f_2.b_2 {

  /**
   * Performs a conversion using the given density.
   *
   * @param localDensity the density to use
   * @param value the value to convert
   * @return the converted value
   */
  Object convert(i1.d_2 localDensity, Object value);
}
