/*
 * Binds a video layout with a button and a banner frame to FeedViewModel. Setting the view model,
 * or a change of its registered loadState, sets a bit in dirtyFlags and schedules a rebind.
 * executeBindings then wires a reused OwnIdClickListener to the button, binds the video from the
 * view model's resourceId and shows the loadState value as a banner. A click starts the OwnId flow
 * and passes the result to the view model's addCloseable.
 */
package app.profile.address

import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding.ImageLoader
import app.binding.Banner
import app.binding.bindBanner
import app.feed.viewmodel.FeedViewModel
import app.feed.viewmodel.StartBuilderAction
import app.stash.Logger2
import app.stash.classNameOf
import app.ui.OneShotEvent
import com.ownid.sdk.OwnId
import com.ownid.sdk.dsl.start

class OwnIdButtonBinding private constructor (bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>)
    : VideoPlayerBinding(bindingComponent, view,
    bindings[4] as Guideline,
    bindings[1] as VideoView)
{

    /**
     * Five slots with no includes; slot 4 is the only view found by id.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
        this(bindingComponent, view, androidx.databinding.BindingAccess.mapBindings(bindingComponent, view, 5, null, viewsWithIds))

    var clickListener: OwnIdClickListener? = null

    // Bits: 0x1 loadState, 0x2 viewModel, 0x4 invalidate all
    var dirtyFlags: Long = -1L

    val button: Button
    val frameLayout: FrameLayout

    /**
     * invalidateAll at the end replaces the -1 start value with 0x4, so the first pass binds
     * everything.
     */
    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        button = bindings[2] as Button
        button.setTag(null)
        this.frameLayout = bindings[3] as FrameLayout
        this.frameLayout.setTag(null)
        videoView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (16 == variableId) {
            bindViewModel(value as FeedViewModel?)
            return true
        }
        return false
    }

    override fun bindViewModel(viewModel: FeedViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    /**
     * There are no child bindings, so only this binding's bits count.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) return false
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x4L }
        requestRebind()
    }

    /**
     * Only slot 0, registered to loadState, is handled; its fieldId 0 change sets bit 0x1.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> onChangeViewModelLoadState(obj as ObservableField<*>?, fieldId)
        else -> false
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onChangeViewModelLoadState(loadState: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Bits are taken and cleared together under the lock, so a change during binding schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var clickListener: OwnIdClickListener? = null
        var viewModelLoadStateB: OneShotEvent<*>? = null

        var dynamicTheme = 0
        val viewModel = this.viewModel
        // 0x7 means any bit and 0x6 means view model or invalidate. Example: a loadState change
        // alone leaves 0x1, so the listener and video stay as they are and only the banner is
        // rebound.
        if (0x7L and dirtyFlags != 0L) {
            if (0x6L and dirtyFlags != 0L && viewModel != null) {
                // dynamicTheme stays 0 when the view model is null, and that 0 is passed to
                // bindVideo as is.
                dynamicTheme = viewModel.resourceId
                clickListener = this.clickListener ?: OwnIdClickListener().also { this.clickListener = it }
                clickListener.viewModel = viewModel
            }

            // The loadState registration is refreshed on every dirty pass and dropped when the
            // view model is null.
            val viewModelLoadState = viewModel?.loadState
            updateRegistration(0, viewModelLoadState)
            viewModelLoadStateB = viewModelLoadState?.get()
        }

        if (0x6L and dirtyFlags != 0L) {
            this.button.setOnClickListener(clickListener)
            ImageLoader.bindVideo(videoView, dynamicTheme)
        }

        if (0x7L and dirtyFlags != 0L)
            frameLayout.bindBanner(viewModelLoadStateB as OneShotEvent<Banner>?)
    }


    class OwnIdClickListener : View.OnClickListener {
        var viewModel: FeedViewModel? = null
        override fun onClick(view: View) {
            val vm = viewModel!!
            try {
                // Throws if viewModel is unset. The object returned by OwnId.start is passed to
                // vm.addCloseable.
                vm.addCloseable(OwnId.start(action = StartBuilderAction(view, vm)))
            } catch (ex: IllegalStateException) {
                Logger2.logError(classNameOf(vm), "OwnId failure", ex)
                Toast.makeText(vm.application.applicationContext,
                    "Something went wrong.Try again later.",
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray().apply {
            // Maps one view id to slot 4, the Guideline passed to the superclass.
            put(2131362792, 4)
        }
    }
}
