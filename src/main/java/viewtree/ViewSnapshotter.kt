/*
 * Classifies Android views into integer type codes and names for ViewRefEntry records, and
 * converts ML Kit text elements through the zzu interface. classifyView tests a view against an
 * ordered chain of widget kinds. For view groups it borrows a name from a nested TextView through
 * collectText and picks code 5 or 6 by scroll ability. collectLeaves flattens a group's non-group
 * descendants into a list. collectText depends on the lazily created ServiceLocator singleton.
 */
package viewtree

import android.graphics.Rect
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.TimePicker
import app.locator.ServiceLocator
import app.overlay.ActivityTracker
import app.overlay.ReflectionUtils
import com.google.android.gms.internal.mlkit_vision_text_common.zzu
import com.google.android.gms.internal.mlkit_vision_text_common.zzvb
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.lang.ref.WeakReference
import text.recognition.TextRecognitionResult
import viewref.ViewRefEntry

class ViewSnapshotter : zzu {
    companion object {

        /**
         * Assigns a view type code to [viewObj] and, where the view offers one, a display name.
         */
        fun classifyView(
            view: View,
            viewObj: ViewRefEntry
        ) {
            // Branch order matters because widgets subclass each other: Button, EditText and
            // CompoundButton are all TextViews, and ImageButton is an ImageView, so each specific
            // test must come before the general one. A view that matches no branch gets -1.
            when {
                // This runs first, so an ExtendedFloatingActionButton, which is itself a Button,
                // gets code 1 without its text being copied into viewName.
                isFabView(view) -> { viewObj.viewType = 1 }

                (view is Button ||
                    view is ImageButton ||
                    view.javaClass.name.contains(
                        "ActionMenuItemView",
                        false
                    )) &&
                    view !is CompoundButton -> {
                    // Only Button text becomes the name; ImageButton and action menu item views
                    // keep whatever name viewObj already has.
                    if (view is Button) {
                        viewObj.viewName =
                            view.text.toString()
                    }
                    viewObj.viewType = 1
                }

                view is EditText -> {
                    viewObj.viewType = 2
                    viewObj.viewName =
                        (view.hint?.toString())
                            .orEmpty()
                }

                // Reached for every CompoundButton, because the button branch excludes it;
                // checkboxes, switches and radio buttons land here with their label.
                view is CompoundButton -> {
                    viewObj.viewType = 3
                    viewObj.viewName =
                        view.text.toString()
                }

                view is SeekBar -> { viewObj.viewType = 4 }

                view is ImageView -> { viewObj.viewType = 12 }

                view is DatePicker -> { viewObj.viewType = 10 }

                view is TimePicker -> { viewObj.viewType = 11 }

                view is Menu ||
                    view is MenuItem -> { viewObj.viewType = 13 }

                // A group reaches this branch only when no earlier branch matched; DatePicker and
                // TimePicker are FrameLayouts, so their branches must stay above this one.
                view is ViewGroup -> {
                    val leaves =
                        ArrayList<ViewRefEntry>()
                    collectLeaves(
                        view,
                        leaves
                    )
                    collectText(
                        view,
                        viewObj,
                        0
                    )
                    val globalRect =
                        Rect()
                    val desc = Rect()
                    view.getGlobalVisibleRect(
                        globalRect
                    )
                    view.isEnabled
                    view.isClickable
                    val cV = view.canScrollVertically(1)
                    val bV = view.canScrollVertically(-1)
                    val hR = view.canScrollHorizontally(-1)
                    val hD = view.canScrollHorizontally(1)
                    if (view is
                        CompoundButton
                    ) {
                        val fCCL =
                            ReflectionUtils.readField(
                                view,
                                "mOnCheckedChangeListener"
                            )
                    } else if (view is SeekBar
                    ) {
                        val fSCL =
                            ReflectionUtils.readField(
                                view,
                                "mOnSeekBarChangeListener"
                            )
                    } else {
                        val lp =
                            view.hasOnClickListeners()
                    }
                    val isS = view.isScrollContainer
                    WeakReference(view)
                    // Code 5 means the group cannot scroll in any of the four directions. A single
                    // true test, such as canScrollVertically(1) on a list with rows below, gives
                    // 6.
                    if (!cV &&
                        !bV &&
                        !hR &&
                        !hD
                    ) {
                        viewObj.viewType = 5
                    } else {
                        viewObj.viewType = 6
                    }
                }

                view is TextView -> {
                    viewObj.viewType = 7
                    viewObj.viewName =
                        view.text.toString()
                }

                else -> { viewObj.viewType = -1 }
            }
        }

        /**
         * && binds tighter than ||, so this reads (FAB class available and view is a FAB) or
         * (extended FAB class available and view is one); each instance test runs only after its
         * class check passes.
         */
        private fun isFabView(
            view: View
        ): Boolean {
            return ActivityTracker
                .isClassAvailable(
                    "com.google.android.material.floatingactionbutton.FloatingActionButton"
                ) &&
                view is FloatingActionButton ||
                ActivityTracker
                    .isClassAvailable(
                        "com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton"
                    ) &&
                view is ExtendedFloatingActionButton
        }

        /**
         * Depth-first walk that appends a ViewRefEntry with an empty Rect for every non-group
         * descendant, in child order. Groups themselves are never added, so an empty group adds
         * nothing.
         */
        fun collectLeaves(
            view: ViewGroup,
            leaves: ArrayList<ViewRefEntry>
        ) {
            for (i in
                0 until
                    view
                        .childCount) {
                val child = view.getChildAt(i)
                if (child is ViewGroup) {
                    collectLeaves(
                        child,
                        leaves
                    )
                } else {
                    leaves.add(
                        ViewRefEntry(
                            child,
                            Rect()
                        )
                    )
                }
            }
        }

        /**
         * Takes the text of the first TextView found, up to three levels deep, as the view name
         * when no name is set yet.
         */
        fun collectText(
            view: ViewGroup,
            tree: ViewRefEntry,
            depth: Int
        ) {
            // Depth counts from 0, so the children of the starting group and of two nested levels
            // are scanned; a call at depth 3 returns at once.
            if (depth == 3) return
            for (i in
                0 until
                    view
                        .childCount) {
                val child = view.getChildAt(i)
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = ServiceLocator()
                }
                val locator = ServiceLocator.instance!!
                // A null offer repository makes !! throw NullPointerException. A child that the
                // repository contains ends the scan at this level and skips its later siblings.
                if (locator
                        .getOfferRepository()
                        ?.containsView(
                            child
                        )!!
                ) {
                    return
                }
                // Once a name is set, later TextViews fail this test and are skipped, so the first
                // one found depth-first wins.
                if (child is
                        TextView &&
                    tree
                        .viewName
                        .isEmpty()
                ) {
                    tree.viewName =
                        child
                            .text
                            .toString()
                    // This return ends only the current call. An outer level keeps looping over
                    // its siblings, but with viewName now set it can only descend and never
                    // renames.
                    return
                } else if (child is
                        ViewGroup
                ) {
                    collectText(
                        child,
                        tree,
                        depth + 1
                    )
                }
            }
        }
    }

    /**
     * Any value that is not a zzvb fails the cast with ClassCastException; any other value is
     * wrapped as a TextRecognitionResult.TextElement.
     */
    override fun zza(value: Any?): Any {
        return TextRecognitionResult.TextElement(value as zzvb)
    }
}
