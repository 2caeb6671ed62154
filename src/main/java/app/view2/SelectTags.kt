package app.view2

import android.widget.LinearLayout

/** Selects the children of the layout whose tags the list holds and clears the others, as the survey's option buttons show a choice. */
fun LinearLayout.selectTags(tags: List<String>?) {
    for (i in 0 until childCount) getChildAt(i).isSelected = tags.orEmpty().contains(getChildAt(i).tag)
}
