package app.security

import android.content.Context
import android.content.pm.PackageManager
import java.io.File

/**
 * The root checks that RootDetector reports: installed root apps (through the package manager of
 * [context]), su and other binaries in the system paths, and system paths mounted read-write.
 */
class RootChecker(private val context: Context) {

    /** True when any of [packages] is installed. */
    fun hasRootApps(packages: List<String>): Boolean = packages.any { name ->
        try {
            context.packageManager.getPackageInfo(name, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    companion object {
        private val binaryPaths = listOf(
            "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/",
            "/system/bin/", "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/",
            "/system/usr/we-need-root/", "/system/xbin/", "/cache/", "/data/", "/dev/"
        )

        private val readOnlyPaths = listOf(
            "/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"
        )

        /** True when a file [name] exists in one of the system binary paths. */
        @JvmStatic
        fun isBinaryPresent(name: String): Boolean = binaryPaths.any { File(it, name).exists() }

        /** The su lookup of the native check, done here on the file system. */
        @JvmStatic
        fun hasNativeRootCheck(): Boolean = binaryPaths.any { File(it, "su").exists() }

        /** True when a system path that is read-only on a stock device is mounted read-write. */
        @JvmStatic
        fun hasReadWritePaths(): Boolean {
            val lines = try {
                val process = Runtime.getRuntime().exec("mount")
                try {
                    process.inputStream.bufferedReader().readLines()
                } finally {
                    process.destroy()
                }
            } catch (e: Throwable) {
                return false
            }
            return lines.any { line ->
                val parts = line.split(" ")
                // "<device> on <path> type <fs> (<options>)" or "<device> <path> <fs> <options>"
                val path = if (parts.size > 2 && parts[1] == "on") parts[2] else parts.getOrNull(1)
                val options = parts.lastOrNull().orEmpty().trim('(', ')')
                path in readOnlyPaths && options.split(",").contains("rw")
            }
        }
    }
}
