package app.ui.options

import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding2.CheckableRowBinding
import app.ui.binding2.FrameLayoutBinding
import app.ui.binding2.ProfileBinding

// The option sheet's names for the views of its bindings. The group item's ids sort as
// divider_1 < divider_2 < group_name < group_options_container < group_tappable_wrapper, which
// its mapper hands to ProfileBinding as top divider, bottom divider, title, left and right
// container.

/** The group's header row, tapped to expand or collapse the options. */
val ProfileBinding.groupTappableWrapper: LinearLayout get() = rightContainer

/** The group's option rows. */
val ProfileBinding.groupOptionsContainer: LinearLayout get() = leftContainer

/** The group's label. */
val ProfileBinding.groupName: TextView get() = title

val ProfileBinding.divider1: View get() = topDivider

val ProfileBinding.divider2: View get() = bottomDivider

/** The option's check box. */
val CheckableRowBinding.optionCheckbox: CheckBox get() = checkBox

/** The bottom sheet's content frame. */
val FrameLayoutBinding.contentContainer: FrameLayout get() = frameLayout

