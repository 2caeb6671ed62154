/*
 * Formats seconds as minutes:seconds, truncating fractions; for example, 125.7 gives 2:05.
 */
package app.format

import android.annotation.SuppressLint

object DurationFormatter {
    @JvmStatic @SuppressLint("DefaultLocale")
    fun formatMinutesSeconds(seconds: Float): String {
        val minutes = (seconds / 60).toInt()
        val remainingSeconds = (seconds % 60).toInt()

        return String.format("%d:%02d", minutes, remainingSeconds)
    }
}
