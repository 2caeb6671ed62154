/*
 * Binds a carousel feed item and its spec to a layout made of a container, a title and a
 * RecyclerView. Each setter stores its model, ORs a bit into mDirtyFlags (1 for the item, 2 for
 * the spec, 4 for the tracker) and requests a rebind. invalidateAll sets bit 8 instead.
 * executeBindings takes and clears the flags under the lock, then updates only the views whose
 * inputs changed: the title text and container visibility come from the item, the title styling
 * from the spec, and a fresh ItemAdapter from the item, tracker and spec.
 */
package app.feed.card

import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import adapter.ItemAdapter
import textbindings.TextBinder
import app.feed.helpers.PriceTextBinder
import app.feed.helpers.SelectContentTracker
import app.feed.spec.CardCarouselFeedItemSpec
import app.feed4.CarouselChildFeedItem
import app.feed4.CarouselFeedItem
import app.stash.Logger2
import androidx.core.content.ContextCompat as ColorResolver

class ActionListBinding private constructor(
	component: DataBindingComponent?,
	view: View?,
	bindings: Array<Any?>
) : ActionListBaseBinding(component, view, 0) {
	/**
	 * This is a bit set of pending changes. Starting at -1 marks every bit dirty until the init
	 * block's invalidateAll narrows it to 8.
	 */
	var mDirtyFlags = -1L

	val container: LinearLayout

	val title: TextView

	val items: RecyclerView

	init
	{
		// mapBindings fills bindings for this layout. Indices 0 to 2 hold the container, the title
		// and the list, matching the count 3 passed in the secondary constructor.
		this.container = bindings[0] as LinearLayout
		this.container.setTag(null)
		this.title = bindings[1] as TextView
		this.title.setTag(null)
		this.items = bindings[2] as RecyclerView
		this.items.setTag(null)

		setRootTag(view)

		// This schedules a first full bind, so the views are filled even if no variable is ever
		// set.
		invalidateAll()
	}

	constructor(
		component: DataBindingComponent?,
		view: View?)
		: this(
		component,
		view,
		androidx.databinding.BindingAccess.mapBindings(
			component,
			view,
			3,
			null,
			null
		)
	)
	{
	}

	override fun hasPendingBindings(): Boolean
	{
		synchronized(this) {
			return mDirtyFlags != 0L
		}
	}

	override fun invalidateAll()
	{
		synchronized(this) {
			// Bit 8 alone satisfies every mask in executeBindings (15, 9 and 0xA), so a full
			// invalidate refreshes all the views.
			mDirtyFlags = 0x8L
		}
		requestRebind()
	}

	override fun setVariable(variableId: Int, variable: Any?): Boolean
	{
		var variableSet = true
		// Ids 10, 13 and 1 route to the three setters. Any other id returns false, so the caller
		// learns the variable was not taken here.
		when (variableId)
		{
			10 -> setItemModel(variable as CarouselFeedItem?)
			13 -> setActionModel(variable as CardCarouselFeedItemSpec?)
			1 -> setDisplayModel(variable as SelectContentTracker?)
			else -> variableSet = false
		}
		return variableSet
	}

	override fun setItemModel(item: CarouselFeedItem?)
	{
		itemModel = item
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 1L
		}
		notifyPropertyChanged(10)
		super.requestRebind()
	}

	override fun setActionModel(model: CardCarouselFeedItemSpec?)
	{
		actionModel = model
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 2L
		}
		notifyPropertyChanged(13)
		super.requestRebind()
	}

	override fun setDisplayModel(tracker: SelectContentTracker?)
	{
		displayModel = tracker
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 4L
		}
		notifyPropertyChanged(1)
		super.requestRebind()
	}

	/**
	 * No observable fields are tracked, so a field change never triggers a rebind.
	 */
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

	override fun executeBindings()
	{
		var dirtyFlags: Long
		var textColor = 0
		var titleTextAppearance = 0
		var bottomMargin = 0
		var itemsListNull = false
		synchronized(this) {
			// The flags are copied and cleared under the lock. A setter that runs during the bind
			// therefore marks a new pass rather than being lost.
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		val item = itemModel
		val spec = actionModel
		val tracker = displayModel
		var itemsList: List<*>? = null
		// true when the container has to be hidden (no items or an empty list)
		var hideContainer = true
		var visibility = 0
		var titleText: String? = null
		if (dirtyFlags and 15 != 0L)
		{
			itemsList = item?.childItems
			// Mask 9 means the item changed or everything was invalidated. Bit 0x20 records a null
			// child list and bit 0x10 records a present one.
			if (dirtyFlags and 9 != 0L)
			{
				itemsListNull = itemsList == null
				dirtyFlags = if (itemsListNull)
				{
					dirtyFlags or 0x20
				} else
				{
					dirtyFlags or 0x10
				}
			}
			if (dirtyFlags and 9 != 0L && item != null)
			{
				titleText = item.title
			}
			if (dirtyFlags and 0xA != 0L)
			{
				var textColor1 = 0
				// a null spec falls back to CardCarouselFeedItemSpec(7), as the adapter does
				val titleSpec = spec ?: CardCarouselFeedItemSpec(7)
				titleTextAppearance = titleSpec.sectionTitleTextAppearance
				textColor1 = titleSpec.textColor
				bottomMargin = titleSpec.titleBottomMargin
				// The spec supplies a color resource, which is resolved here to an ARGB int
				// against the root's context.
				textColor = ColorResolver.getColor(root.context, textColor1)
			}
		}
		// Emptiness only counts when bit 0x10 (list present) was set in this pass. For example, an
		// item with an empty childItems list gives true.
		val itemsListEmpty = dirtyFlags and 0x10 != 0L && itemsList != null && itemsList.isEmpty()
		if (dirtyFlags and 9 != 0L)
		{
			if (!itemsListNull)
			{
				// A null list leaves hideContainer at its true default. Otherwise the container
				// hides only for an empty list. For example, 3 children give false and visibility
				// stays 0 (VISIBLE), while 0 children give 8 (GONE).
				hideContainer = itemsListEmpty
			}
			dirtyFlags = if (hideContainer)
			{
				dirtyFlags or 0x80
			} else
			{
				dirtyFlags or 0x40
			}
			if (hideContainer)
			{
				visibility = 8
			}
		}
		if (dirtyFlags and 9 != 0L)
		{
			container.visibility = visibility
			TextBinder.setText(title, titleText)
		}
		if (dirtyFlags and 0xA != 0L)
		{
			// setTextAppearance(int) exists only from API 23. Older devices keep the layout's
			// appearance but still get the color and margin.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			{
				title.setTextAppearance(titleTextAppearance)
			}
			PriceTextBinder.setTextColor(title, textColor)
			val view: View = title
			// The margin is applied only when the title sits in a LinearLayout. titleBottomMargin
			// is a dimension resource, converted to pixels.
			val linearLayoutParams = view.layoutParams as? LinearLayout.LayoutParams
			if (linearLayoutParams != null)
			{
				linearLayoutParams.bottomMargin = view.resources.getDimensionPixelSize(bottomMargin)
				view.layoutParams = linearLayoutParams
			} else
			{
				Logger2
			}
		}
		if (dirtyFlags and 15 != 0L)
		{
			// A null list leaves the previous adapter in place. Otherwise a new ItemAdapter is
			// built on every pass that sets any input bit, using the same spec fallback as the
			// title styling.
			if (itemsList != null)
			{
				items.setAdapter(
					ItemAdapter(
						itemsList as List<CarouselChildFeedItem>,
						tracker,
						spec ?: CardCarouselFeedItemSpec(7)
					)
				)
			}
		}
	}
}
