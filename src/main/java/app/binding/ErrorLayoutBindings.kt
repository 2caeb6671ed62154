/*
 * Switches a screen between its content and an error layout based on a one-shot ScreenState event.
 * ContentState hides the content view and inflates a light or dark error item bound to the state.
 * That item's cta button gets a ToggleVisibilityListener over both layouts. EmptyState clears the
 * error layout and shows the content again.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import app.binding.ScreenState.ContentState
import app.binding.ScreenState.EmptyState
import app.ui.OneShotEvent
import app.ui.ThemeStyle
import app.ui.binding2.ItemBinding
import app.ui.binding2.ItemViewBinding
import com.galdatec.hatch.R

@BindingAdapter(
    value = [
        "visibilityState",
        "visibilityView"
    ],
    requireAll = false
)
fun updateErrorLayout(
    errorLayout: ViewGroup,
    state: OneShotEvent<ScreenState>?,
    contentLayout: ViewGroup
) {
    // When the event is null or yields no content, both layouts are left as they are.
    val forScreen = state?.getContentIfNotHandled() ?: return

    when (forScreen) {
        is ContentState -> {
            if (contentLayout.visibility != View.GONE) {
                contentLayout.visibility = View.GONE
            }

            // This when is used as an expression, so each ThemeStyle value needs a branch. Each
            // branch yields a binding whose root becomes errorView.
            val errorView = when (forScreen.style) {
                ThemeStyle.LIGHT -> DataBindingUtil.inflate<ItemViewBinding>(
                    LayoutInflater.from(errorLayout.context),
                    2131558546,
                    errorLayout,
                    false,
                    null
                ).apply {
                    setItem(forScreen)
                }

                ThemeStyle.DARK -> DataBindingUtil.inflate<ItemBinding>(
                    LayoutInflater.from(errorLayout.context),
                    2131558545,
                    errorLayout,
                    false,
                    null
                ).apply {
                    setItem(forScreen)
                }
            }.root

            // The lookup is nullable, so an error layout without cta_button still shows, just
            // without a click listener.
            val cta = errorView.findViewById<Button>(R.id.cta_button)
            cta?.setOnClickListener(
                ToggleVisibilityListener(
                    errorLayout,
                    contentLayout,
                    forScreen
                )
            )

            /* Clear existing views and show the error layout. */
            if (errorLayout.childCount != 0) {
                errorLayout.removeAllViews()
            }

            // The view is added only after clearing, so the error layout holds one error view at a
            // time.
            errorLayout.addView(errorView)

            errorLayout.visibility = View.VISIBLE
        }

        is EmptyState -> {
            // Each write is skipped when the view is already in that state.
            if (errorLayout.visibility != View.GONE) {
                errorLayout.visibility = View.GONE
            }

            if (errorLayout.childCount != 0) {
                errorLayout.removeAllViews()
            }

            // Only GONE is changed to VISIBLE; content left INVISIBLE stays invisible.
            if (contentLayout.visibility == View.GONE) {
                contentLayout.visibility = View.VISIBLE
            }
        }
    }
}
