package app.view2

import android.view.View
import android.widget.LinearLayout
import app.catalog.SurveyQuestionModel
import app.view3.OptionGroup.Callback

class OptionToggleListener(
    private val container: LinearLayout,
    private val selectionMode: SurveyQuestionModel,
    private val callback: Callback
) : View.OnClickListener {

    override fun onClick(v: View) {
        // In single-choice mode, tapping the selected option only clears it. Tapping another
        // option selects it and deselects every other sibling by tag.
        if (selectionMode.selectionType == SurveyQuestionModel.SelectionType.SINGLE_CHOICE) {
            if (v.isSelected) {
                v.isSelected = false
            }
            else {
                val option =
                    listOf(v.tag as String)

                ProductListBindings.selectTags(container, option)
            }
        }
        else {
            v.isSelected = !v.isSelected
        }

        // Runs after every tap, including one that leaves nothing selected.
        callback.onToggled()
    }
}
