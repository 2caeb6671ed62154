/*
 * Holds what a legacy screenshot pass needs: the capture config, the bitmap and canvas to draw
 * into, optional Flutter, map and WebView handles, the SDK level and a map bitmap. equals is still
 * generated from the ten constructor properties, and hashCode uses the same ten, so equal configs
 * always hash equal.
 */
package app.screenshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.webkit.WebView
import capture.CaptureConfig
import flutter.FlutterConfig
import maps.MapController
import java.lang.ref.WeakReference

internal data class LegacyScreenshotConfig(
    val config: CaptureConfig,
    val bitmap: Bitmap,
    val canvas: Canvas,
    val flutterConfig: FlutterConfig?,
    val googleMap: MapController?,
    val sdkInt: Int,
    val webView: WeakReference<WebView>?,
    val isFlutter: Boolean,
    val googleMapView: WeakReference<View>?,
    val mapBitmap: Bitmap?
) {
    // isAltScreenshotForWebView is always true, so it is folded into hashCode and toString as a constant.
    override fun hashCode(): Int {
        // Each field is mixed in with the multiply-by-31 step, and a null optional field adds 0.
        var result = config.hashCode()
        result = result * 31 + bitmap.hashCode()
        result = result * 31 + canvas.hashCode()
        result = result * 31 + (flutterConfig?.hashCode() ?: 0)
        result = result * 31 + (googleMap?.hashCode() ?: 0)
        // An Int's hashCode is the Int itself, so sdkInt 30 adds exactly 30 after the previous
        // total is multiplied by 31.
        result = result * 31 + sdkInt.hashCode()
        result = result * 31 + 1
        result = result * 31 + (webView?.hashCode() ?: 0)
        // The Boolean adds 1 or 0, so two configs that differ only in isFlutter get different
        // hashes.
        result = result * 31 + (if (isFlutter) 1 else 0)
        result = result * 31 + (googleMapView?.hashCode() ?: 0)
        result = result * 31 + (mapBitmap?.hashCode() ?: 0)
        return result
    }

    /**
     * The string lists the fields in the same order as hashCode and includes the constant flag.
     */
    override fun toString(): String =
        "LegacyScreenshotConfig(config=" + config + ", bitmap=" + bitmap + ", canvas=" + canvas +
            ", flutterConfig=" + flutterConfig + ", googleMap=" + googleMap + ", sdkInt=" + sdkInt +
            ", isAltScreenshotForWebView=true, webView=" + webView + ", isFlutter=" + isFlutter +
            ", googleMapView=" + googleMapView + ", mapBitmap=" + mapBitmap + ")"
}
