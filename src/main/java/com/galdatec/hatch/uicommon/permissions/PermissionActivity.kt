package com.galdatec.hatch.uicommon.permissions

import activityresult.ResultCallback
import app.util.CollectionUtils2
import com.galdatec.hatch.uicommon.R
import dialog.DialogBuilder
import app.flow.PromptPermissionDialogListener
import app.location.permission.NegativeClickListener
import app.location.permission.PermissionChecker
import ui.makeSubstringBold

class PermissionResultCallback(val activity: PermissionActivity) : ResultCallback {

    /**
     * A null or non-Boolean result makes this cast throw.
     */
    override fun onResult(res: Any?) {
        activity.handlePermissionResult((res as Boolean))
    }
}

class SettingsResultCallback(val activity: PermissionActivity) : ResultCallback {

    /**
     * Every requested permission is checked again here, since any of them may have changed while
     * the user was away.
     */
    override fun onResult(res: Any?) {

        val notGrantedList =
            activity.permissions.filter {
                !PermissionChecker.isPermissionGrantedOrNotRequired(
                    activity,
                    it,
                )
            }
        // If anything is still missing, the settings dialog is shown again. Only when all are
        // granted or not required does the activity finish with true.
        if (notGrantedList.isNotEmpty()) {
            val titlePostfixes =
                PermissionActivity.permissionsNeedingSettings(notGrantedList).map { it.label }
            // One label per line in the message.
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
            val params = builder.params
            params.mTitle = title
            params.mMessage = settingsMessage
            builder.setNegativeButton(
                activity.resources.getString(R.string.x_permission_rationale_negative_button_text),
                PromptPermissionDialogListener(activity, 1),
            )
            builder.setPositiveButton(
                activity.resources.getString(R.string.x_permission_rationale_settings_positive_button_text),
                NegativeClickListener(activity),
            )
            builder.show()
        } else {
            activity.finishWithResult(true)
        }
    }
}
