package com.galdatec.hatch.feed.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import com.galdatec.hatch.feed.R

/**
 * The filter and sort buttons above a feed list. A tap on either is handed on as a [Mode]: to the
 * feed's view model ([setViewModel]) and to the search results' callback ([setCallback]).
 */
class FilterAndSortWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Which of the two buttons was tapped. */
    enum class Mode { FILTER, SORT }

    /** A feed view model that opens its filter or sort choice. */
    interface Listener {
        fun select(mode: Mode)
    }

    /** The search results' handler of the two buttons. */
    interface SortAndFilterCallback {
        fun onSortAndFilter(mode: Mode)
    }

    private var listener: Listener? = null
    private var callback: SortAndFilterCallback? = null

    init {
        inflate(context, R.layout.layout_filter_and_sort, this)
        // The layout's first button filters and its second one sorts.
        findViewById<Button>(R.id.margin)!!.apply {
            setText(R.string.feedmap_filter)
            setOnClickListener { onSelected(Mode.FILTER) }
        }
        findViewById<Button>(R.id.primaryButton)!!.apply {
            setText(R.string.feedmap_sort)
            setOnClickListener { onSelected(Mode.SORT) }
        }
    }

    /** Hands the taps to [viewModel] from now on. */
    fun setViewModel(viewModel: Listener?) {
        listener = viewModel
    }

    /** Hands the taps to [callback] from now on. */
    fun setCallback(callback: SortAndFilterCallback?) {
        this.callback = callback
    }

    private fun onSelected(mode: Mode) {
        listener?.select(mode)
        callback?.onSortAndFilter(mode)
    }

    companion object {
        /** The flags that the filter and sort click listeners read before they hand on a tap; none is set. */
        @JvmField val flags = 0
    }
}
