/*
 * Checks the device for signs of root and reports each signal to Analytics as one RootDetection
 * event. fetch combines shell probes (getprop and "which su") with RootChecker checks for
 * binaries, installed apps, native checks and writable paths. Only four signals decide the Boolean
 * result; the rest are recorded for analytics only. Any exception thrown outside the inner probes
 * becomes an AppError.Specific instead of a result.
 */
package address.regions

import android.os.Build
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.host.OwnIdSettings
import app.security.RootChecker
import app.security.RootIndicators
import app.stash.Logger2
import app.stash.simpleName
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Scanner

class RootDetector(
    private val rootChecker: RootChecker,
    private val analytics: OwnIdSettings
): AsyncTask<Boolean, AsyncTask.Companion>() {

    /**
     * Returns true only when some line of getprop output mentions both "[ro.secure]" and "[0]". If
     * the command fails or prints nothing, propString stays null and the answer is false.
     */
    private fun isRoSecureDisabled(): Boolean {
        var result = false
        var propString: Array<String>? = null
        var process: Process? = null
        try {
            propString = Scanner(Runtime.getRuntime().exec("getprop").also { process = it }.inputStream).use {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // output as one token before it is split into lines.
                it.useDelimiter("\\A").next().split("\n".toRegex()).toTypedArray()
            }
        } catch (ignore : Throwable) {
        } finally {
            // Destroying the process in finally frees it whether or not reading succeeded.
            process?.destroy()
        }

        propString ?: return result
        for (s in propString) {
            if (s.contains("[ro.secure]") && s.contains("[0]")) {
                result = true
                break
            }
        }
        return result
    }

   override suspend fun fetch(params: AsyncTask.Companion): Either<AppError, Boolean> = try {
        val started = System.currentTimeMillis()

        val isSecureDisabled = isRoSecureDisabled()
        var hasSu: Boolean = false
        var process: Process? = null
        try {
            // Any line printed by "which su" counts as su being present; a failed exec or read
            // leaves hasSu false.
            val input = BufferedReader(InputStreamReader(Runtime.getRuntime().exec(arrayOf("which", "su")).also { process = it }.inputStream))
            hasSu = input.readLine() != null
        } catch (ignore : Throwable) {
            hasSu = false
        } finally {
            process?.destroy()
        }

        val hasMagisk = RootChecker.isBinaryPresent("magisk")
        val hasNativeRootCheck = RootChecker.hasNativeRootCheck()
        val hasRootManagementApps = rootChecker.hasRootApps(RootIndicators.ROOT_MANAGEMENT_APPS.toList())
        val hasDangerousApps = rootChecker.hasRootApps(RootIndicators.DANGEROUS_APPS.toList())
        val hasBinarySu = RootChecker.isBinaryPresent("su")
        val hasBinaryBusyBox = RootChecker.isBinaryPresent("busybox")
        val hasReadWritePaths = RootChecker.hasReadWritePaths()
        // Build.TAGS can be null, in which case test keys count as absent.
        val testKeys = Build.TAGS?.contains("test-keys") ?: false

        // Root management apps, dangerous apps, the su and busybox binary checks, writable paths
        // and test keys do not affect isRooted.
        val isRooted = isSecureDisabled || hasSu || hasMagisk || hasNativeRootCheck

        val event = AnalyticsEvent.RootDetection(
            eventValue = "root_detection",
            params = mapOf(
                "executionTimeInMs" to (System.currentTimeMillis() - started).toString(),
                "finalResult" to (isRooted).toString(),
                "dangerousRoSecureDetected" to isSecureDisabled.toString(),
                "suDetected" to hasSu.toString(),
                "magiskBinaryDetected" to hasMagisk.toString(),
                "rootByNativeCheckDetected" to hasNativeRootCheck.toString(),
                "rootManagementAppsDetected" to hasRootManagementApps.toString(),
                "dangerousAppsDetected" to hasDangerousApps.toString(),
                "binarySuDetected" to hasBinarySu.toString(),
                "binaryBusyBoxDetected" to hasBinaryBusyBox.toString(),
                "readWritePathsDetected" to hasReadWritePaths.toString(),
                "testKeysDetected" to testKeys.toString()
            )
        )
        Analytics.trackEvent(event)

        Either.Right(isRooted)
    } catch (e: Throwable) {
        Logger2.logWarning(simpleName(), "root detection failure", e)
        Either.Left(AppError.Specific("root detection", e.localizedMessage))
    }
}
