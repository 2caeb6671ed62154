// Stands for ML Kit's com.google.mlkit.vision.barcode.common.Barcode (barcode-scanning, not served):
// here the format bits that the app asks a scanner for and the value a scanned barcode holds.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public static final int FORMAT_CODE_128 = 1;
    public static final int FORMAT_ITF = 128;

    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    /** The barcode's value as the scanner decoded it; null when it could not be read as text. */
    public String getRawValue() {
        return rawValue;
    }
}
