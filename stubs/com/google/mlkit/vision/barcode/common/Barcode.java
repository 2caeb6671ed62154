// Stands for ML Kit's com.google.mlkit.vision.barcode.common.Barcode (barcode-scanning, not served):
// here only the format bits that the app asks a scanner for.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public static final int FORMAT_CODE_128 = 1;
    public static final int FORMAT_ITF = 128;
}
