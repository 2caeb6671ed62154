package app.camera.quirks;

import G.l0_2;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

/**
 * Holds the IncorrectJpegMetadataQuirk device quirk.
 */
public final class IncorrectJpegMetadataHolder {
  /** The IncorrectJpegMetadataQuirk device quirk, if available */
  public final IncorrectJpegMetadataQuirk quirk;

  /**
   * Creates a new IncorrectJpegMetadataHolder.
   *
   * @param locator the quirks the device quirk is looked up in
   */
  public IncorrectJpegMetadataHolder(l0_2 locator) {
    // Looked up once; since the field is final, this result stays for the holder's lifetime.
    this.quirk = locator.b(IncorrectJpegMetadataQuirk.class);
  }
}
