/*
 * Runs a permission-request screen. onCreate asks the system for the missing foreground
 * permissions, and the results flow back through launcher callbacks into the activity's handlers.
 * Background location follows in a second step, behind a dialog. Any denial leads to a
 * non-cancelable dialog pointing at the app's settings. Returning from settings re-checks the
 * permissions in SettingsResultCallback, which either shows that dialog again or finishes the
 * screen.
 */
package com.galdatec.hatch.uicommon.permissions

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util.CollectionUtils2
import com.galdatec.hatch.uicommon.R
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.flow.PromptPermissionDialogListener
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.flow.PromptDialogClickListener
import app.location.permission.BackgroundLocationDialogListener
import app.location.permission.MissingPermissionsProvider
import app.location.permission.NegativeClickListener
import app.location.permission.Permission
import app.location.permission.PermissionsResultCallback
import app.location.permission.PositiveClickListener
import app.location.permission.PermissionChecker
import app.ui.makeSubstringBold

/**
 * Receives the result from singlePermissionLauncher and hands it to handlePermissionResult.
 */
class PermissionResultCallback(val activity: PermissionActivity) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(res: Boolean) {
        activity.handlePermissionResult((res as Boolean))
    }
}

/**
 * Runs when the user comes back from the app's settings page. The returned ActivityResult is
 * ignored, and the permissions are checked afresh instead.
 */
class SettingsResultCallback(val activity: PermissionActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(res: ActivityResult) {

        // Rechecks every permission the screen started with, since the user may have changed any
        // of them in settings.
        val notGrantedList =
            activity.permissions.filter {
                !PermissionChecker.isPermissionGrantedOrNotRequired(
                    activity,
                    it,
                )
            }
        if (notGrantedList.isNotEmpty()) {
            // Each missing permission maps to one SettingsEntry label, so several location
            // permissions give repeated Location labels before CollectionUtils2.normalize. For
            // example, [CAMERA, BACKGROUND_LOCATION] yields Camera and Location.
            val titlePostfixes =
                PermissionActivity.permissionsNeedingSettings(notGrantedList).map { it.label }
            val titlePostfix = CollectionUtils2.normalize(titlePostfixes).joinToString(
                separator = "\n",
            )
            val settingsMessage =
                activity.resources.getString(
                    R.string.x_permission_rationale_settings_message_template,
                    titlePostfix,
                ).makeSubstringBold(titlePostfix)
            val title =
                activity.resources.getString(R.string.x_permission_rationale_settings_title)
            val builder = DialogBuilder(activity)
            builder.setTitle(title)
            builder.setMessage(settingsMessage)
            builder.setNegativeButton(
                activity.resources.getString(R.string.x_permission_rationale_negative_button_text),
                PromptPermissionDialogListener(activity, 1),
            )
            builder.setPositiveButton(
                activity.resources.getString(R.string.x_permission_rationale_settings_positive_button_text),
                PositiveClickListener(activity),
            )
            builder.show()
        } else {
            // Everything is now granted or not required, so the screen closes with success.
            activity.finishWithResult(true)
        }
    }
}

/**
 * Asks for the permissions that a feature (FeatureFlag2, whose ordinal PermissionResultContract puts
 * in "permissionScreenInput") still lacks, and finishes with "permissionScreenOutput": true when
 * they are granted. Background location is asked for after the others, behind its own dialog; a
 * denial offers the app's settings.
 */
class PermissionActivity : AppCompatActivity() {

    @JvmField
    var featureIndex = -1

    /** The feature's permissions that were missing when the screen opened. */
    var permissions: List<Permission> = emptyList()

    /**
     * registerForActivityResult must run before the activity reaches STARTED, which is why all
     * three launchers are created as property initializers.
     */
    val singlePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this))

    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionsResultCallback(this))

    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SettingsResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        featureIndex = intent.getIntExtra("permissionScreenInput", -1)
        @Suppress("UNCHECKED_CAST")
        permissions = MissingPermissionsProvider(this).invoke() as List<Permission>
        if (permissions.isEmpty()) {
            finishWithResult(true)
        } else if (savedInstanceState == null) {
            // Background location is left out here because Android only grants it in a request of
            // its own, made after the foreground ones.
            permissionsLauncher.launch(
                permissions.filter { it != Permission.BACKGROUND_LOCATION }.map { it.permissionName }.toTypedArray(),
            )
        }
    }

    /** The result of the first request (all but background location). */
    fun onPermissionsResult(granted: Boolean) {
        // Order matters here. Any denial goes straight to the settings dialog, and only a full
        // grant moves on to the background-location dialog when that permission is still missing.
        when {
            !granted -> showSettingsDialog()
            Permission.BACKGROUND_LOCATION in permissions -> DialogBuilder(this)
                .setTitle(R.string.x_permission_background_location_title)
                .setMessage(R.string.x_permission_background_location_message)
                .setPositiveButton(R.string.x_permission_background_location_positive_button_text, BackgroundLocationDialogListener(this))
                .setNegativeButton(R.string.x_permission_rationale_negative_button_text, BackgroundLocationDialogListener(this))
                .show()
            else -> finishWithResult(true)
        }
    }

    /** The result of the single request that the background-location dialog starts. */
    fun handlePermissionResult(granted: Boolean) {
        if (granted) finishWithResult(true) else showSettingsDialog()
    }

    private fun showSettingsDialog() {
        // distinct() keeps one label per settings entry. For example, two location permissions
        // plus CAMERA give "Location\nCamera".
        val labels = permissionsNeedingSettings(permissions).map { it.label }.distinct().joinToString("\n")
        // The dialog is not cancelable, so the user must pick a button. Back or an outside tap
        // cannot dismiss it and leave the screen without a result.
        DialogBuilder(this)
            .setTitle(R.string.x_permission_rationale_settings_title)
            .setMessage(resources.getString(R.string.x_permission_rationale_settings_message_template, labels).makeSubstringBold(labels))
            .setPositiveButton(R.string.x_permission_rationale_settings_positive_button_text, PositiveClickListener(this))
            .setNegativeButton(R.string.x_permission_rationale_negative_button_text, PromptDialogClickListener(this, 1))
            .setCancelable(false)
            .show()
    }

    /** Opens the app's settings page; SettingsResultCallback checks the permissions on return. */
    fun onPermissionDialogClosed() {
        // The package URI built from packageName opens the settings on this app's own details page
        // rather than the general list.
        settingsLauncher.launch(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)),
        )
    }

    /**
     * Both this and finishRequest only forward to finishWithResult.
     */
    fun onPermissionResult(granted: Boolean) = finishWithResult(granted)

    fun finishRequest(granted: Boolean) = finishWithResult(granted)

    fun finishWithResult(granted: Boolean) {
        // The result code is always RESULT_OK. The caller must read the permissionScreenOutput
        // boolean to tell a grant from a denial.
        setResult(RESULT_OK, Intent().putExtra("permissionScreenOutput", granted))
        finish()
    }

    /** What a user turns on in the settings for a permission, by the name the settings show. */
    enum class SettingsEntry(val label: String) { LOCATION("Location"), NOTIFICATIONS("Notifications"), CAMERA("Camera"), STORAGE("Storage") }

    companion object {
        const val REQUEST_CODE = 1001

        /**
         * Returns one entry per input, in the same order, with duplicates kept. Anything other
         * than notifications, camera or storage counts as LOCATION, including background location.
         */
        fun permissionsNeedingSettings(permissions: List<Permission>): List<SettingsEntry> = permissions.map {
            when (it) {
                Permission.NOTIFICATIONS -> SettingsEntry.NOTIFICATIONS
                Permission.CAMERA -> SettingsEntry.CAMERA
                Permission.STORAGE -> SettingsEntry.STORAGE
                else -> SettingsEntry.LOCATION
            }
        }
    }
}
