// Stands for ML Kit's com.google.mlkit.vision.barcode.BarcodeScannerOptions (barcode-scanning, not
// served): the options of a barcode scanner, the formats it looks for and the Executor it runs on.
package com.google.mlkit.vision.barcode;

import java.util.concurrent.Executor;

public class BarcodeScannerOptions {
    private final int barcodeFormats;
    private final Executor executor;

    BarcodeScannerOptions(int barcodeFormats, Executor executor) {
        this.barcodeFormats = barcodeFormats;
        this.executor = executor;
    }

    public static class Builder {
        // No formats set means all of them, as in the library.
        private int barcodeFormats = 0;
        private Executor executor;

        /** The formats to look for, joined as one bit mask; a later call replaces an earlier one. */
        public Builder setBarcodeFormats(int format, int... moreFormats) {
            int formats = format;
            for (int more : moreFormats) {
                formats |= more;
            }
            barcodeFormats = formats;
            return this;
        }

        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(barcodeFormats, executor);
        }
    }
}
