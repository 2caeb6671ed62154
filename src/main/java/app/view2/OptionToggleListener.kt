/*
 * Click handler for survey answer options held in a LinearLayout. It updates which option views
 * are selected according to the question type, then notifies data binding of the change.
 */
package app.view2

import android.view.View
import android.widget.LinearLayout
import app.catalog.SurveyQuestionModel
import androidx.databinding.InverseBindingListener

class OptionToggleListener(
    private val container: LinearLayout,
    private val selectionMode: SurveyQuestionModel,
    private val callback: InverseBindingListener
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (selectionMode.type == SurveyQuestionModel.Type.SINGLE_CHOICE) {
            // In single-choice mode, clicking the option that is already selected clears it and
            // leaves nothing selected.
            if (v.isSelected) {
                v.isSelected = false
            }
            else {
                // The clicked view's tag must be a String, or this cast throws.
                val option =
                    listOf(v.tag as String)

                container.selectTags(option)
            }
        }
        else {
            // Any other question type toggles only the clicked view.
            v.isSelected = !v.isSelected
        }

        // Runs after every click so the two-way binding reads the updated selection.
        callback.onChange()
    }
}
