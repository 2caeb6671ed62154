/*
 * Binds a reward feed item, its spec and a user profile to a product card: an image, two text
 * views, an action button, and a progress bar showing how far the user's points reach toward the
 * reward's cost. The setters mark bits 1 (item), 2 (spec), 4 (click binding), 8 (click handler)
 * and 16 (profile) in mDirtyFlags and request a rebind. invalidateAll marks 0x20. executeBindings
 * groups its work by mask: 0x21 for the item's texts, image and button state, 0x22 for spec
 * colors, 0x31 for progress, and 0x20 alone for the click listener.
 */
package app.feed.card

import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding.ImageLoader
import textbindings.TextBinder
import app.feed.helpers.PriceTextBinder
import app.feed.helpers.SelectContentTracker
import app.feed.mapping.ClickBinding
import app.feed.spec.RewardFeedItemSpec
import androidx.core.content.ContextCompat as ColorResolver
import app.ui.DurationFormatter
import address.regions.UserProfile
import click.ClickListener
import com.google.android.material.card.MaterialCardView
import feed.items.RewardFeedItem
import feed.items.RewardState

/**
 * bindings indices 1 to 6 go to the base class as the card, image, button, progress bar and two
 * text views. Index 0 is the root frame.
 */
class RewardCardBinding private constructor(
	component: DataBindingComponent?,
	view: View?,
	bindings: Array<Any?>
) : AbstractProductCardBinding(
	component,
	view,
	bindings[2] as ImageView,
	bindings[1] as MaterialCardView,
	bindings[6] as TextView,
	bindings[3] as Button,
	bindings[4] as ProgressBar,
	bindings[5] as TextView
), ClickListener.OnItemClickCallback {
	/**
	 * Starting at -1 marks every bit dirty until the init block's invalidateAll narrows it to
	 * 0x20.
	 */
	var mDirtyFlags = -1L

	val clickListener: ClickListener

	init
	{
		image.setTag(null)
		card.setTag(null)
		name.setTag(null)
		(bindings[0] as FrameLayout).setTag(null)
		addButton.setTag(null)
		progress.setTag(null)
		price.setTag(null)

		setRootTag(view)

		// The listener is created before the first bind is scheduled, and that bind attaches it to
		// the card under bit 0x20.
		clickListener = ClickListener(this)
		invalidateAll()
	}

	constructor(
		component: DataBindingComponent?,
		view: View?)
		: this(
		component,
		view,
		androidx.databinding.BindingAccess.mapBindings(component, view, 7, null, null)
	)
	{
	}

	/**
	 * Ids 10, 13, 4, 1 and 15 route to the five setters. Any other id returns false.
	 */
	override fun setVariable(variableId: Int, variable: Any?): Boolean
	{
		var variableSet = true
		when (variableId)
		{
			10 -> setItem(variable as RewardFeedItem?)
			13 -> setPriceFormatter(variable as RewardFeedItemSpec?)
			4 -> setClickBinding(variable as ClickBinding?)
			1 -> setClickHandler(variable as SelectContentTracker?)
			15 -> setUserProfile(variable as UserProfile?)
			else -> variableSet = false
		}
		return variableSet
	}

	private fun setItem(item: RewardFeedItem?)
	{
		product = item
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x1L
		}
		notifyPropertyChanged(10)
		super.requestRebind()
	}

	override fun setPriceFormatter(item: RewardFeedItemSpec?)
	{
		priceFormatter = item
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x2L
		}
		notifyPropertyChanged(13)
		super.requestRebind()
	}

	private fun setClickBinding(item: ClickBinding?)
	{
		colors = item
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x4L
		}
		notifyPropertyChanged(4)
		super.requestRebind()
	}

	private fun setClickHandler(handler: SelectContentTracker?)
	{
		clickHandler = handler
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x8L
		}
		notifyPropertyChanged(1)
		super.requestRebind()
	}

	private fun setUserProfile(profile: UserProfile?)
	{
		productState = profile
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x10L
		}
		notifyPropertyChanged(15)
		super.requestRebind()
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
			// 0x20 is part of every mask used in executeBindings, so a full invalidate refreshes
			// every view.
			mDirtyFlags = 0x20L
		}
		requestRebind()
	}

	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

	override fun onItemClick(
		view: View,
		position: Int)
	{
		val item = product
		val binding = colors
		val handler = clickHandler
		// The click is dropped unless both a handler and a click binding are set. The binding's
		// position is passed on, not the listener's position argument.
		if (handler != null && binding != null)
		{
			handler.onItemSelected(view, item, binding.position)
		}
	}

	override fun executeBindings()
	{
		var dirtyFlags: Long
		var imageLink: String? = null
		var itemModifier: RewardState? = null
		var title: String? = null
		var targetPrice = 0
		var userAvailablePoints = 0
		var priceText: String? = null
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		val item = product
		val spec = priceFormatter
		val user = productState
		// Mask 0x31 covers the item, the profile and invalidate, because progress depends on both
		// the item's points and the user's points.
		if (dirtyFlags and 0x31 != 0L)
		{
			if (dirtyFlags and 0x21 != 0L && item != null)
			{
				title = item.title
				itemModifier = item.modifier
				imageLink = item.imageLink
			}
			// Points default to 0 when the item or profile is null. A 0 cost then drives the
			// progress to 100 further down.
			if (item != null)
			{
				targetPrice = item.points
			}
			if (user != null)
			{
				userAvailablePoints = user.availablePoints
			}
			// The formatted text is built only for item or invalidate changes, so a profile-only
			// change skips it.
			if (dirtyFlags and 0x21 != 0L)
			{
				priceText = name.resources.getString(
					2132017775,
					DurationFormatter.format(targetPrice, false)
				)
			}
		}
		var backgroundColor = 0
		var textColor = 0
		if (dirtyFlags and 0x22 != 0L)
		{
			var backgroundColorRes = 0
			var textColorRes = 0
			// A null spec leaves both color ints at 0, which is fully transparent as an ARGB
			// value.
			if (spec != null)
			{
				backgroundColorRes = spec.modifierBackgroundColor
				textColorRes = spec.modifierTextColor
				backgroundColor = ColorResolver.getColor(root.context, backgroundColorRes)
				textColor = ColorResolver.getColor(root.context, textColorRes)
			}
		}
		if (dirtyFlags and 0x21 != 0L)
		{
			ImageLoader.load(image, imageLink)
			name.text = priceText
			val resource = addButton.resources
			// The button follows the item's RewardState. Hidden makes it INVISIBLE (4), so it
			// keeps its space. The other states show it (0) with their own string. Limited with a
			// count of 0 or less uses a string without the count. A null modifier leaves the
			// button unchanged.
			when (itemModifier)
			{
				RewardState.Hidden -> addButton.visibility = 4
				RewardState.SoldOut ->
				{
					addButton.visibility = 0
					addButton.text = resource.getString(2132017898)
				}
				is RewardState.Limited -> {
					addButton.visibility = 0
					addButton.text = if (itemModifier.count > 0)
					{
						resource.getString(2132017894, itemModifier.count)
					} else
					{
						resource.getString(2132017895)
					}
				}
				RewardState.Available -> {
					addButton.visibility = 0
					addButton.text = resource.getString(2132017896)
				}
				is RewardState.Remaining -> {
					addButton.visibility = 0
					addButton.text =
						resource.getString(2132017897, itemModifier.count)
				}
				null -> Unit
				else -> throw NoWhenBranchMatchedException()
			}
			TextBinder.setText(price, title)
		}
		if (dirtyFlags and 0x20 != 0L)
		{
			card.setOnClickListener(clickListener)
		}
		if (dirtyFlags and 0x22 != 0L)
		{
			// backgroundTintList is available only from API 21.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			{
				addButton.backgroundTintList = ColorStateList.valueOf(backgroundColor)
			}
			PriceTextBinder.setTextColor(addButton, textColor)
		}
		if (dirtyFlags and 0x31 != 0L)
		{
			// Progress is the percentage of the cost that is covered, truncated and capped at 100.
			// For example, 250 points toward 1000 gives 25, and 1500 toward 1000 gives 150, capped
			// to 100. A cost of 0 or less shows as full.
			if (targetPrice > 0)
			{
				progress.progress =
					Math.min(100, userAvailablePoints * 100 / targetPrice)
			} else
			{
				progress.progress = 100
			}
		}
	}
}
