package textbindings

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.ResourceIdHolder
import app.ui.OneShotEvent
import com.galdatec.hatch.R
import com.google.android.material.snackbar.Snackbar

/**
 * The text binding adapters that the generated bindings call: plain text and its two-way watcher
 * (through the library's TextViewBindingAdapter), points, expandable descriptions and one-shot
 * messages.
 */
object TextBinder {

    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)

    @JvmStatic
    fun bind(view: TextView, text: CharSequence?) = setText(view, text)

    @JvmStatic
    fun bindText(view: TextView, text: CharSequence?) = setText(view, text)

    @JvmStatic
    fun getText(view: TextView): String = TextViewBindingAdapter.getTextString(view)

    /** Calls [listener] after each change of the text (two-way binding). */
    @JvmStatic
    fun setTextWatcher(view: TextView, listener: InverseBindingListener?) =
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, listener)

    @JvmStatic
    fun addTextWatcher(view: TextView, listener: InverseBindingListener?) = setTextWatcher(view, listener)

    /** "+N points" for points to earn, "N points" otherwise. */
    @JvmStatic
    fun setPoints(view: TextView, points: Int, earned: Boolean?) {
        view.text = if (earned == true) view.context.getString(R.string.pointLabel, points)
        else view.context.getString(R.string.points_available, points.toString())
    }

    @JvmStatic
    fun startComment(view: TextView, points: Int, earned: Boolean?) = setPoints(view, points, earned)

    /** The number of items on a badge, hidden at none. */
    @JvmStatic
    fun setItemCountText(view: TextView, count: Int, hideWhenEmpty: Boolean) {
        view.text = count.toString()
        view.visibility = if (hideWhenEmpty && count <= 0) View.GONE else View.VISIBLE
    }

    /**
     * A description cut to a few lines; [more] shows while it is cut and opens the whole text.
     */
    @JvmStatic
    fun setDescription(view: TextView, description: String?, more: View?) {
        setText(view, description)
        view.maxLines = COLLAPSED_LINES
        view.post {
            val cut = view.layout?.let { it.lineCount > 0 && it.getEllipsisCount(it.lineCount - 1) > 0 }
                ?: false
            more?.visibility = if (cut || view.lineCount > COLLAPSED_LINES) View.VISIBLE else View.GONE
        }
        more?.setOnClickListener {
            view.maxLines = Int.MAX_VALUE
            it.visibility = View.GONE
        }
    }

    @JvmStatic
    fun setExpandableText(view: TextView, description: String?, more: View?) = setDescription(view, description, more)

    @JvmStatic
    fun bindDescription(view: TextView, description: String?, more: View?) = setDescription(view, description, more)

    /** Shows the event's message (a string resource or a text) once, in a snackbar. */
    @JvmStatic
    fun showMessage(view: View, event: OneShotEvent<*>?) {
        val text = messageText(view, event) ?: return
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
    }

    @JvmStatic
    fun initData(view: View, event: OneShotEvent<*>?) = showMessage(view, event)

    /** Shows the event's message once, in a toast. */
    @JvmStatic
    fun showToast(view: View, event: OneShotEvent<*>?) {
        val text = messageText(view, event) ?: return
        Toast.makeText(view.context, text, Toast.LENGTH_LONG).show()
    }

    private fun messageText(view: View, event: OneShotEvent<*>?): CharSequence? =
        when (val content = event?.getContentIfNotHandled()) {
            null -> null
            is ResourceIdHolder -> view.context.getString(content.resId)
            is app.commerce.ResourceIdHolder -> view.context.getString(content.resId)
            is Int -> view.context.getString(content)
            is CharSequence -> content
            else -> content.toString()
        }

    private const val COLLAPSED_LINES = 3
}
