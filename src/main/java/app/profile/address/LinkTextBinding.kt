/*
 * Binds a coordinator layout with a description text and an included layout to RouteViewModel.
 * Setting the view model marks a dirty bit and schedules a rebind. executeBindings then gives the
 * included binding a LinkClickListener and turns one substring of the description into a clickable
 * link routed through the view model's navigator. No observable is registered, so only setting the
 * view model or invalidation causes a rebind.
 */
package app.profile.address

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding.LinkClickableSpan
import app.feed.viewmodel.RouteNavigator
import app.feed.viewmodel.RouteViewModel
import app.ui.NavigationTarget
import app.ui.OneShotEvent
import app.ui.binding2.ImageButtonBinding

class LinkTextBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
    ) : CoordinatorBinding(bindingComponent, view,
    bindings[0] as CoordinatorLayout) {

    /**
     * Four slots: the root, a LinearLayout, the description text, and at slot 3 the included
     * binding declared under slot 1 by includes.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
        this(bindingComponent, view, androidx.databinding.BindingAccess.mapBindings(bindingComponent, view, 4, includes, null))

    var clickListener: LinkClickListener? = null

    // Bits: 0x1 viewModel, 0x2 invalidate all
    var dirtyFlags: Long = -1L

    val includedLayout: ImageButtonBinding?
    val descriptionText: TextView

    /**
     * includedLayout is registered as a child so it is rebound with this binding; invalidateAll
     * then replaces the -1 start value with 0x2.
     */
    init {
        (bindings[1] as LinearLayout).setTag(null)
        includedLayout = bindings[3] as ImageButtonBinding?
        setContainedBinding(includedLayout)
        descriptionText = bindings[2] as TextView
        descriptionText.setTag(null)
        rootLayout.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (16 == variableId) {
            bindViewModel(value as RouteViewModel?)
            return true
        }
        return false
    }

    override fun bindViewModel(viewModel: RouteViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Pending if this binding has any bit set or the included binding still has work.
        return includedLayout!!.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        includedLayout!!.invalidateAll()
        requestRebind()
    }

    /**
     * Always false, since updateRegistration is never called here and no observable field can
     * dirty this binding.
     */
    override fun onFieldChange(@Suppress("UNUSED_PARAMETER") localFieldId: Int, @Suppress("UNUSED_PARAMETER") obj: Any?, @Suppress("UNUSED_PARAMETER") fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var routeNavigator: RouteNavigator? = null
        var clickListener: LinkClickListener? = null
        val viewModel = this.viewModel
        // 0x3 covers both bits; with a null view model the listener and navigator stay null.
        if (0x3L and dirtyFlags != 0L && viewModel != null) {
            clickListener = this.clickListener ?: LinkClickListener().also { this.clickListener = it }
            clickListener.viewModel = viewModel
            routeNavigator = viewModel.navigator
        }

        if (dirtyFlags and 0x3L != 0L) {
            this.includedLayout!!.setListener(clickListener)

            val learnMoreLink = descriptionText.resources.getString(2132017643)
            val learnMoreLinkTarget = descriptionText.resources.getString(2132017644)
            val linkHandler = routeNavigator!!
            // Starts from the text now shown and spans only the first occurrence of the link
            // string. Example: text "Read more here" with link "more" gives index 5 and a span
            // from 5 to 9; if the string is absent, the text is reset with no new span.
            val eulaSpannable = Spannable.Factory.getInstance().newSpannable(descriptionText.text)
            val eulaLocation = eulaSpannable.indexOf(learnMoreLink)
            if (eulaLocation >= 0)
                eulaSpannable.setSpan(
                    LinkClickableSpan(learnMoreLinkTarget, linkHandler),
                    eulaLocation,
                    eulaLocation + learnMoreLink.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            descriptionText.apply {
                // LinkMovementMethod is what lets taps reach the LinkClickableSpan.
                movementMethod = LinkMovementMethod.getInstance()
                setText(eulaSpannable, TextView.BufferType.SPANNABLE)
            }
        }

        // The included binding is executed on every pass, whatever bits were set.
        executeBindingsOn(includedLayout!!)
    }

    class LinkClickListener : View.OnClickListener {
        var viewModel: RouteViewModel? = null
        override fun onClick(view: View) {
            // Throws if viewModel is unset; otherwise posts a OneShotEvent for
            // NavigationTarget.EmptyMediaItem to the view model's navigationEvents.
            viewModel!!.navigationEvents.postValue(OneShotEvent(NavigationTarget.EmptyMediaItem))
        }
    }

    companion object {
        private
        val includes = ViewDataBinding.IncludedLayouts(4).apply {
            setIncludes(1, arrayOf("layout_close_button"), intArrayOf(3), intArrayOf(2131558540))
        }
    }
}
