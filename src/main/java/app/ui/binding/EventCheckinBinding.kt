/*
 * Data-binding class that keeps a check-in layout in step with a CheckinViewModel. The constructor
 * maps twelve view slots, two of them included layouts, and init attaches those included bindings
 * and schedules a full bind. setViewModel, onFieldChange and invalidateAll only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads only
 * the view-model sources whose bits are set, and writes the matching views. The two included
 * bindings get the same invalidate, lifecycle-owner and execute calls as this one.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.binding.FormattedMessage
import app.binding.Banner
import app.binding.InfoDialogParam
import app.binding.bindBanner
import app.binding.bindInfoDialog
import app.binding.ImageLoader.loadImage
import app.binding.navigateFromView
import app.binding.showSnackbar
import app.checkin.CheckinButtonState
import app.checkin.CheckinViewModel
import app.commerce.ResourceIdHolder
import app.ui.OneShotEvent
import app.ui.binding2.ImageButtonBinding
import app.ui.binding2.SelectableBinding
import app.ui.listener.ClickListener
import textbindings.TextBinder
import app.ui.NavigationTarget

/**
 * Slots 0, 2, 8, 10 and 11 of the mapped array go to ListItemHolder, and the others are kept as
 * fields below.
 */
class EventCheckinBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ListItemHolder(
    bindingComponent,
    view,
    bindings[8] as ImageButtonBinding?,
    bindings[11] as TextView?,
    bindings[0] as ConstraintLayout,
    bindings[10] as LinearLayout?,
    bindings[2] as TextView
) {

    /**
     * Bit layout: 1 shl n for local field id n (0 to 9), 1024 for a new view model and 2048 for a
     * full rebind. The starting value -1 marks everything dirty, but invalidateAll in init then
     * sets it to exactly 2048.
     */
    private var dirtyFlags = -1L

    val layoutLoading: SelectableBinding? = bindings[9] as SelectableBinding?
    val logoImage: ImageView = bindings[1] as ImageView
    val titleText: TextView = bindings[3] as TextView
    val subtitleText: TextView = bindings[4] as TextView
    val actionButton: Button = bindings[5] as Button
    val firstFrame: FrameLayout = bindings[6] as FrameLayout
    val secondFrame: FrameLayout = bindings[7] as FrameLayout
    val firstClickHandler: ClickListener
    val secondClickHandler: ClickListener

    /**
     * mapBindings walks the inflated tree once and fills a 12-entry array using INCLUDES and
     * VIEWS_WITH_IDS.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view,
        androidx.databinding.BindingAccess.mapBindings(bindingComponent, view, 12, INCLUDES, VIEWS_WITH_IDS)
    )

    init {
        setContainedBinding(callbacks)
        setContainedBinding(layoutLoading)
        logoImage.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        actionButton.setTag(null)
        firstFrame.setTag(null)
        secondFrame.setTag(null)
        container.setTag(null)
        subtitleView.setTag(null)
        setRootTag(view)
        // The handlers are created before invalidateAll because the 2048 pass in executeBindings
        // attaches them.
        firstClickHandler = ClickListener(this, 2)
        secondClickHandler = ClickListener(this, 1)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 16 is accepted, the same id that setViewModel notifies. Any other id
        // returns false.
        return when (16) {
            variableId -> {
                setViewModel(variable as CheckinViewModel?)
                true
            }
            else -> false
        }
    }

    override fun setViewModel(viewModel: CheckinViewModel?) {
        this.viewModel = viewModel
        // The bit is set under the same lock that executeBindings uses to take the bits, so an
        // update made during a bind is not lost.
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1024L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        // Its own bits are checked first, and the !! calls assume both included bindings exist.
        if (callbacks!!.hasPendingBindings()) return true

        if (layoutLoading!!.hasPendingBindings()) return true

        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The value is assigned, not OR-ed. 2048 is part of every mask in executeBindings, so
            // this bit alone makes every block run.
            dirtyFlags = 2048L
        }
        callbacks!!.invalidateAll()
        layoutLoading!!.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Each local field id n maps to bit 1 shl n. For example, id 4 (messageLiveData) gives 16.
        val bit: Long = when (localFieldId) {
            0 -> 1L
            1 -> 2L
            2 -> 4L
            3 -> 8L
            4 -> 16L
            5 -> 32L
            6 -> 64L
            7 -> 128L
            8 -> 256L
            9 -> 512L
            else -> return false
        }
        // Only fieldId 0, a whole-value change, marks the field dirty. Returning true tells the
        // runtime that a rebind is needed.
        if (fieldId != 0) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or bit
        }
        return true
    }

    /**
     * Both included bindings get the same owner, so their LiveData observers follow one lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        callbacks!!.setLifecycleOwner(lifecycleOwner)
        layoutLoading!!.setLifecycleOwner(lifecycleOwner)
    }

    override fun executeBindings() {
        // The bits are copied and cleared in one locked step. Anything that changes afterwards
        // sets fresh bits and causes another pass.
        var l: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }

        val viewModel = this.viewModel

        var noOfPoints = 0
        var title: String? = null
        var description: String? = null
        var loadingColor = 0
        var buttonState: CheckinButtonState? = null
        var snackbarEvent: OneShotEvent<InfoDialogParam>? = null
        var dialogEvent: OneShotEvent<Banner>? = null
        var messageEvent: OneShotEvent<ResourceIdHolder>? = null
        var imageUrl: String? = null
        var bottomSheetEvent: OneShotEvent<FormattedMessage?>? = null
        var navigationEvent: OneShotEvent<NavigationTarget>? = null
        var isLoading = false
        // Each mask is 3072 (the 1024 and 2048 bits) plus one field bit, and 3967 is the union of
        // them all. So a new view model or a full rebind refreshes every source, while one
        // LiveData change refreshes only its own blocks.
        if ((l and 3967L) != 0L) {
            if ((l and 3073L) != 0L) {
                val liveData2 = viewModel?.activityDetailsLiveData
                // Registering under local id 0 sends later changes of this LiveData back through
                // onFieldChange(0). With no view model, every source is null and the defaults
                // above stay.
                updateLiveDataRegistration(0, liveData2)
                val details = liveData2?.value
                if (details != null) {
                    noOfPoints = details.numberOfPoints
                    title = details.title
                    description = details.description
                }
                val number = if (details == null) 1 else 0
                if ((l and 3073L) != 0L) {
                    l = l or (if (number != 0) 8192L else 4096L)
                }
                // No details yet: use the alternate color
                val colorRes = if (number != 0) 2131099777 else 2131099858
                loadingColor = getColorFromResource(root, colorRes)
            }
            if ((l and 3074L) != 0L) {
                val buttonStateField = viewModel?.buttonState
                updateRegistration(1, buttonStateField)
                buttonState = buttonStateField?.get()
            }
            if ((l and 3076L) != 0L) {
                val l3 = viewModel?.snackbarLiveData
                updateLiveDataRegistration(2, l3)
                snackbarEvent = l3?.value
            }
            if ((l and 3080L) != 0L) {
                val l4 = viewModel?.dialogLiveData
                updateLiveDataRegistration(3, l4)
                dialogEvent = l4?.value
            }
            if ((l and 3088L) != 0L) {
                val l5 = viewModel?.messageLiveData
                updateLiveDataRegistration(4, l5)
                messageEvent = l5?.value
            }
            if ((l and 3104L) != 0L) {
                val l6 = viewModel?.itemImageUrlLiveData
                updateLiveDataRegistration(5, l6)
                imageUrl = l6?.value
            }
            if ((l and 3136L) != 0L) {
                val bottomSheetLiveData = viewModel?.bottomSheetLiveData
                updateLiveDataRegistration(6, bottomSheetLiveData)
                bottomSheetEvent = bottomSheetLiveData?.value
            }
            if ((l and 3328L) != 0L) {
                val uriStateLiveData = viewModel?.uriStateLiveData
                updateLiveDataRegistration(8, uriStateLiveData)
                navigationEvent = uriStateLiveData?.value
            }
            if ((l and 3584L) != 0L) {
                val l7 = viewModel?.loadingState
                updateRegistration(9, l7)
                isLoading = l7?.get() ?: false
            }
        }
        // Listeners are attached only on a full rebind, not on every data change.
        if ((l and 2048L) != 0L) {
            callbacks!!.setListener(firstClickHandler)
            actionButton.setOnClickListener(secondClickHandler)
        }
        if ((l and 3073L) != 0L) {
            layoutLoading!!.setIndex(loadingColor)
            TextBinder.startComment(titleText, noOfPoints, true)
            TextBinder.bindDescription(subtitleText, description, titleView)
            TextViewBindingAdapter.setText(subtitleView, title)
        }
        if ((l and 3584L) != 0L) {
            // The loading state shows or hides the whole included loading layout, and a null state
            // counts as not loading.
            layoutLoading!!.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        if ((l and 3104L) != 0L) {
            loadImage(logoImage, imageUrl)
        }
        if ((l and 3074L) != 0L) {
            val button = actionButton
            // The button state must be non-null whenever this block runs, including the first full
            // bind, because !! throws otherwise.
            val checkinButtonState = buttonState!!
            val type = checkinButtonState.state
            // A custom message takes the place of the state type's text resource.
            var text = checkinButtonState.customMessage
            if (text == null) {
                text = button.context.getString(type.textRes)
            }
            button.text = text
            // The button is enabled for ordinals 0, 4 and 5 and disabled for 1 to 3, so ordinal 2
            // gives a disabled button. Any other ordinal throws.
            button.isEnabled = when (type.ordinal) {
                0 -> true
                1, 2, 3 -> false
                4, 5 -> true
                else -> throw NoWhenBranchMatchedException()
            }
        }
        if ((l and 3080L) != 0L) {
            firstFrame.bindBanner(dialogEvent)
        }
        if ((l and 3076L) != 0L) {
            secondFrame.bindInfoDialog(snackbarEvent)
        }
        if ((l and 3136L) != 0L) {
            showSnackbar(container, bottomSheetEvent)
        }
        if ((l and 3328L) != 0L) {
            navigateFromView(container, navigationEvent)
        }
        if ((l and 3088L) != 0L) {
            TextBinder.initData(container, messageEvent)
        }
        // The included bindings run after this binding's own views are set.
        executeBindingsOn(callbacks!!)
        executeBindingsOn(layoutLoading!!)
    }

    companion object {
         /**
          * Twelve slots in all. The root at slot 0 includes two layouts whose bindings fill slots
          * 8 and 9, matching the casts in the constructor.
          */
         private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(12).apply {
            setIncludes(
                0,
                arrayOf("layout_close_button", "layout_loading"),
                intArrayOf(8, 9),
                intArrayOf(2131558540, 2131558570)
            )
        }
        /**
         * Two views found only by id map to slots 10 and 11, the LinearLayout and TextView passed
         * to ListItemHolder.
         */
        val VIEWS_WITH_IDS: SparseIntArray = SparseIntArray().apply {
            put(2131362641, 10)
            put(2131362092, 11)
        }
    }
}
