/*
 * Binds a pick item to a card that shows a description and an action label, and forwards card
 * clicks to a tracker. The setters for the item (bit 1), click binding (bit 2) and tracker (bit 4)
 * store the value, mark mDirtyFlags and request a rebind. invalidateAll marks bit 8.
 * executeBindings attaches the click listener only on a full invalidate and refreshes the texts
 * when the item changes. onItemClick reads the current fields at click time.
 */
package app.feed.card

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import textbindings.TextBinder
import app.feed.helpers.SelectContentTracker
import app.feed.mapping.ClickBinding
import click.ClickListener
import com.google.android.material.card.MaterialCardView
import feed.items.PickItemModel
import feed.items.PickType

/**
 * The root card comes from bindings[1] and is handed to the base class. ClickListener calls back
 * into onItemClick.
 */
class PickTextCardBinding private constructor(
	component: DataBindingComponent?,
	view: View?,
	bindings: Array<Any?>
) : PickTextCardBaseBinding(component, view, bindings[1] as MaterialCardView), ClickListener.OnItemClickCallback {
	var mDirtyFlags = -1L

	val descriptionView: TextView

	val action: TextView

	val clickListener: ClickListener

	init
	{
		card.setTag(null)
		(bindings[0] as FrameLayout).setTag(null)
		this.descriptionView = bindings[2] as TextView
		this.descriptionView.setTag(null)
		this.action = bindings[3] as TextView
		this.action.setTag(null)

		setRootTag(view)

		// The listener is created before invalidateAll schedules the first bind, and that bind
		// attaches it to the card under bit 8.
		clickListener = ClickListener(this)
		invalidateAll()
	}

	constructor(
		component: DataBindingComponent?,
		view: View?)
		: this(
		component,
		view,
		androidx.databinding.BindingAccess.mapBindings(component, view, 4, null, null)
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
			mDirtyFlags = 0x8L
		}
		requestRebind()
	}

	/**
	 * Ids 10, 4 and 1 route to the three setters. Any other id returns false.
	 */
	override fun setVariable(variableId: Int, variable: Any?): Boolean
	{
		var variableSet = true
		when (variableId)
		{
			10 -> setItemModel(variable as PickItemModel?)
			4 -> setClickBinding(variable as ClickBinding?)
			1 -> setTracker(variable as SelectContentTracker?)
			else -> variableSet = false
		}
		return variableSet
	}

	private fun setItemModel(item: PickItemModel?)
	{
		itemModel = item
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 1L
		}
		notifyPropertyChanged(10)
		super.requestRebind()
	}

	private fun setClickBinding(binding: ClickBinding?)
	{
		clickBinding = binding
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 2L
		}
		notifyPropertyChanged(4)
		super.requestRebind()
	}

	private fun setTracker(tracker: SelectContentTracker?)
	{
		this.tracker = tracker
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 4L
		}
		notifyPropertyChanged(1)
		super.requestRebind()
	}

	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

	override fun onItemClick(
		view: View,
		position: Int)
	{
		val itemModel = itemModel
		val binding = clickBinding
		val tracker = tracker
		// The click is dropped unless both a tracker and a click binding are set. The item may be
		// null and is passed as it is. The binding's position is used rather than the listener's
		// position argument.
		if (tracker != null && binding != null)
		{
			tracker.onItemSelected(view, itemModel, binding.position)
		}
	}

	override fun executeBindings()
	{
		var dirtyFlags: Long
		var text: String? = null
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			// Clearing under the lock lets setters that run mid-bind schedule another pass.
			mDirtyFlags = 0
		}
		val itemModel = itemModel
		var type: Any? = null
		if (dirtyFlags and 9 != 0L && itemModel != null)
		{
			type = itemModel.pickType
		}
		if (dirtyFlags and 9 != 0L && itemModel != null)
		{
			text = itemModel.title
		}
		// Only bit 8, from invalidateAll, attaches the listener. It is set once per full bind
		// rather than on each item change.
		if (dirtyFlags and 8 != 0L)
		{
			card.setOnClickListener(clickListener)
		}
		if (dirtyFlags and 9 != 0L)
		{
			TextBinder.setText(descriptionView, text)
			// The label depends on whether pickType equals PICK_TEXT. A null item leaves type
			// null, which selects the second resource.
			action.setText(if (type == PickType.PICK_TEXT) 2132018008 else 2132018007)
		}
	}
}
