package app.update

import com.google.android.play.core.appupdate.AppUpdateInfo

/** The Play Store's answer to the update check: the update's availability and version code. */
class InstallEvent(val info: AppUpdateInfo) {
    val status: Int get() = info.updateAvailability()
    val versionCode: Long get() = info.availableVersionCode().toLong()
}
