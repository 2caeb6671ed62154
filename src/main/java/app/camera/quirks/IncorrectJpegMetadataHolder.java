package app.camera.quirks;

import androidx.camera.core.impl.Quirks;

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
  public IncorrectJpegMetadataHolder(Quirks locator) {
    // Looked up once; since the field is final, this result stays for the holder's lifetime.
    this.quirk = locator.get(IncorrectJpegMetadataQuirk.class);
  }
}
