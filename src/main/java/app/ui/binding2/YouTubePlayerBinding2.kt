/*
 * Binds a YouTube player view, a progress bar, an included close button and navigation events to a
 * YoutubePlayerViewModel. setModel sets dirty bit 0x8 and invalidateAll sets 0x10. Through
 * onFieldChange, observed values set 0x1 for the delegate status, 0x2 for the button binding slot
 * and 0x4 for playerEvents. executeBindings reads the values those bits select, swaps the player
 * listener it added last for the model's current one, and finally runs the included button's
 * pending bindings. boundPlayerListener carries that listener from one pass to the next so it can
 * be removed later.
 */
package app.ui.binding2

import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import app.binding.navigateFromView
import app.ui.NavigationTarget
import androidx.databinding.DataBindingComponent
import app.observable.IntLiveData
import androidx.databinding.ViewDataBinding
import app.ui.OneShotEvent
import app.ui.listeners.ItemClickListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener as AbstractPlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import youtube.player.YoutubePlayerViewModel

class YouTubePlayerBinding2 private constructor(
    f: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : YouTubePlayerBinding(f,
    view,
    bindings[3] as ImageButtonBinding,
    bindings[1] as YouTubePlayerView), ItemClickListener.ItemClickCallback {

    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * Holds the listener added to playerView in the last pass so the next model change can remove
     * it; null when none was added.
     */
    private var boundPlayerListener: AbstractPlayerListener? = null

    @JvmField
    val root: ConstraintLayout = bindings[0] as ConstraintLayout
    @JvmField
    val progressBar: ProgressBar = bindings[2] as ProgressBar
    @JvmField
    val callbackListener: ItemClickListener

    init {
        val buttonBinding = buttonBinding
        setContainedBinding(buttonBinding)
        root.tag = null
        progressBar.tag = null
        playerView.tag = null
        setRootTag(view)
        // The included button gets this listener on bit 0x10, and its clicks arrive in
        // onItemClick.
        callbackListener = ItemClickListener(this, 1)
        invalidateAll()
    }

    constructor(f: DataBindingComponent?, view: View) : this(
        f,
        view,
        androidx.databinding.BindingAccess.mapBindings(f, view, 4, YouTubePlayerBinding2.INCLUDES, null)
    )

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (16 == variableId) {
            setModel(variable as YoutubePlayerViewModel?)
            return true
        }
        return false
    }

    override fun setModel(modelParam: YoutubePlayerViewModel?) {
        model = modelParam
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x0000000000000008L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    /**
     * A close click posts a one-shot EmptyMediaItem target to playerEvents. Because that LiveData
     * is the one registered in slot 2, its change reaches onChangeModelEventLoading, sets bit 0x4,
     * and the next pass hands the event to navigateFromView.
     */
    override fun onItemClick(view: View?, position: Int) {
        val model = this.model
        if (model != null) {
            model.playerEvents.setValue(OneShotEvent(NavigationTarget.EmptyMediaItem))
        }
    }

    override fun executeBindings() {
        var dirty: Long
        var statusValue = 0
        var googleYoutubePlayerInitializedListenerValue: OneShotEvent<NavigationTarget>? = null
        var statusValue1: AbstractPlayerListener?

        synchronized(this) {
            dirty = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val event: YoutubePlayerViewModel? = this.model

        // Mask 0x1d holds bits 0x1, 0x4, 0x8 and 0x10, so a change on the button binding alone
        // (0x2) reads nothing from the model.
        if (dirty and dirtyFlagsMask != 0L) {

            if (dirty and (0x0000000000000019L or 0x0000000000000019L) != 0L) {
                val status: IntLiveData? = if (event != null) event.delegate else null
                updateRegistration(0, status)
                // Slot 0 links the status LiveData to onChangeModelEventStatus. Its value becomes
                // the progress bar visibility, and it is 0 when there is no model.
                statusValue = if (status != null) status.value else 0
            }

            // The listener is taken only on a model change or a full invalidation. A null model
            // gives null, which the block below turns into removing the old listener without
            // adding a new one.
            if (dirty and 0x0000000000000018L != 0L && event != null) {
                statusValue1 = event.playerListener
            } else {
                statusValue1 = null
            }

            if (dirty and (0x000000000000001cL or 0x000000000000001cL) != 0L) {
                val googleYoutubePlayerInitializedListener: MutableLiveData<OneShotEvent<NavigationTarget>>? =
                    if (event != null) event.playerEvents else null
                updateLiveDataRegistration(2, googleYoutubePlayerInitializedListener)
                googleYoutubePlayerInitializedListenerValue =
                    if (googleYoutubePlayerInitializedListener != null) googleYoutubePlayerInitializedListener.getValue() else null
            }
        } else {
            statusValue1 = null
        }

        if (dirty and 0x0000000000000010L != 0L) {
            this.buttonBinding.setListener(callbackListener)
        }

        // Runs on bits 0x4, 0x8 or 0x10, so a newly bound model also re-delivers its current
        // playerEvents value, which may be null.
        if (dirty and (0x000000000000001cL or 0x000000000000001cL) != 0L) {
            root.navigateFromView(googleYoutubePlayerInitializedListenerValue)
        }

        if (dirty and (0x0000000000000019L or 0x0000000000000019L) != 0L) {
            progressBar.visibility = statusValue
        }

        // Whenever bit 0x8 or 0x10 is set, the previous playerListener is replaced by the current
        // one, if any.
        if (dirty and 0x0000000000000018L != 0L) {
            val videoPlayerView = playerView
            boundPlayerListener?.let { videoPlayerView.removeYouTubePlayerListener(it) }
            boundPlayerListener = statusValue1
            if (statusValue1 != null) {
                videoPlayerView.addYouTubePlayerListener(statusValue1)
            }
                val targetView = videoPlayerView
                val layoutParams = targetView.layoutParams
                // -1 is MATCH_PARENT, so the player fills its parent in both directions each time
                // the listener is rebound.
                layoutParams.height = -1
                layoutParams.width = -1
                targetView.layoutParams = layoutParams
        }


        executeBindingsOn(buttonBinding)
    }

    /**
     * Pending if this binding or the included button still has flags set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (buttonBinding.hasPendingBindings()) {
          return true
        }
        return false
    }

    /**
     * Resets the flags to 0x10 only, which every mask in executeBindings includes, and invalidates
     * the included button as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x0000000000000010L
        }
        buttonBinding.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeModelEventStatus(`object` as IntLiveData?, fieldId)
            }
            1 -> {
                return onChangeButtonBinding(`object` as ImageButtonBinding?, fieldId)
            }
            2 -> {
                return onChangeModelEventLoading(`object` as MutableLiveData<*>?, fieldId)
            }
            else -> {
                return false
            }
        }
    }


    /**
     * Forwarding the owner lets the included button's LiveData follow the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        val buttonBinding = buttonBinding
        
        buttonBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only fieldId 0 sets a bit; other property ids return false and request no rebind.
     */
    private fun onChangeModelEventStatus(status: IntLiveData?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x0000000000000001L
            }
            return true
        }
        return false
    }

    private fun onChangeButtonBinding(buttonBinding: ImageButtonBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x0000000000000002L
            }
            return true
        }
        return false
    }

    private fun onChangeModelEventLoading(
        googleYoutubePlayerInitializedListener: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x0000000000000004L
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * Declares binding index 3 as an included layout, so mapBindings places that layout's
         * binding object there for the constructor's cast.
         */
        private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(4).apply {
            setIncludes(0, arrayOf("layout_close_button"), intArrayOf(3), intArrayOf(2131558540))
        }
    }
}

// 0x1d
private val dirtyFlagsMask = 0x0000000000000004L or 0x0000000000000018L or 0x0000000000000001L
