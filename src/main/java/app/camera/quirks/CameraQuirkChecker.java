package app.camera.quirks;

import android.os.Build;

import androidx.camera.core.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;

import java.util.Locale;

/**
 * Works out how many bytes of a JPEG buffer hold image data on devices affected by
 * {@link LargeJpegImageQuirk}.
 */
public final class CameraQuirkChecker {
    public final LargeJpegImageQuirk largeJpegQuirk = DeviceQuirks.get(LargeJpegImageQuirk.class);

    /**
     * Finds the end offset of the JPEG data in a byte buffer.
     *
     * Walks the JPEG segments up to the start-of-scan marker, then scans for the
     * end-of-image marker. Returns the offset just after that marker, or the buffer
     * length when the quirk does not apply or no marker is found.
     */
    public final int findJpegEndOffset(byte[] buffer) {
        int size = buffer.length;

        // The quirk holder must be present. Then any one trigger is enough: a listed Samsung
        // model, a listed Vivo model, or a buffer over 10,000,000 bytes.
        if (this.largeJpegQuirk != null && this.largeJpegQuirk.shouldCheckInvalidJpegData(buffer)) {
            int end = -1;
            // Starts at 2, which skips the two-byte start-of-image marker.
            int offset = 2;
            // This needs four bytes (marker plus length) in range. It stops at the first byte that
            // is not 0xFF.
            while (offset + 4 <= size && buffer[offset] == (byte) 0xFF) {
                // Big-endian length that covers its own two bytes but not the marker. That is why
                // 2 is added later.
                int segmentLength = ((buffer[offset + 2] & 0xFF) << 8) | (buffer[offset + 3] & 0xFF);
                if (buffer[offset + 1] == (byte) 0xDA) {
                    // Start of scan: look for the end-of-image marker after it
                    int scan = offset + 2;
                    // Both bytes of a possible 0xFF 0xD9 pair must lie within the buffer.
                    while (scan + 2 <= size) {
                        if (buffer[scan] == (byte) 0xFF && buffer[scan + 1] == (byte) 0xD9) {
                            // If the end marker sits at 998, the result is 1000.
                            end = scan + 2;
                            break;
                        }
                        scan++;
                    }
                    break;
                }
                // A segment at 2 with length 16 moves the next marker to 20.
                offset += segmentLength + 2;
            }
            if (end != -1) {
                return end;
            }
            // Without an end marker, the whole buffer counts as image data.
            return size;
        }
        return size;
    }
}
