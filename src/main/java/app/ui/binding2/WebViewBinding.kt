/*
 * Binds a WebView page, its progress bar, an included close button and navigation events to a
 * WebViewModel. setItem sets dirty bit 0x8 and invalidateAll sets 0x10. The three LiveData
 * registered in executeBindings report changes through onFieldChange as bits 0x1 (retryGate), 0x2
 * (requestGate) and 0x4 (stateLiveData). executeBindings takes and clears the bits under the lock,
 * reads only the values whose bits are set, applies them to the views, and then runs the close
 * button's own pending bindings. The included binding also shares invalidation, pending checks and
 * the lifecycle owner with this one.
 */
package app.ui.binding2

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import app.binding.ViewModelWebViewClient
import app.binding.navigateFromView
import app.ui.NavigationTarget
import androidx.databinding.DataBindingComponent
import app.observable.IntLiveData
import androidx.databinding.ViewDataBinding
import app.ui.OneShotEvent
import app.ui.listeners.ItemClickListener
import app.ui.web.WebViewModel

class WebViewBinding private constructor(
    f: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ConstraintBinding(
    f,
    view,
    bindings[0] as ConstraintLayout
), ItemClickListener.ItemClickCallback {

    /**
     * Starts at -1, but invalidateAll in init replaces it with 0x10, which every mask in
     * executeBindings includes, so the first pass binds everything.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val closeButton: ImageButtonBinding = bindings[3] as ImageButtonBinding
    @JvmField
    val webView: WebView = bindings[1] as WebView
    @JvmField
    val progressBar: ProgressBar = bindings[2] as ProgressBar

    @JvmField
    val closeClickListener: ItemClickListener


    init {

        setContainedBinding(closeButton)
        webView.setTag(null)
        progressBar.setTag(null)
        rootLayout.setTag(null)
        setRootTag(view)
        closeClickListener = ItemClickListener(this, 1)
        invalidateAll()
    }

    constructor(f: DataBindingComponent?, view: View) : this(
        f,
        view,
        androidx.databinding.BindingAccess.mapBindings(f, view, 4, WebViewBinding.INCLUDES, null)
    )

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (16 == variableId) {
            setItem(value as WebViewModel?)
            return true
        }
        return false
    }

    override fun setItem(item: WebViewModel?) {
        this.item = item
        synchronized (this) {
            dirtyFlags = dirtyFlags or 0x0000000000000008L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }


    /**
     * Any click from the close button asks the item to post a loading state, whatever the
     * position; with no item bound the click is ignored.
     */
    override fun onItemClick(view: View?, position: Int) {
        val event: WebViewModel? = item
        if (event != null) {
            event.postLoading()
        }
    }


    override fun executeBindings() {
        var dirty: Long
        var stateValue = 0
        val event: WebViewModel?
        var retryGateValue = 0
        var updatedAtEvent: OneShotEvent<NavigationTarget>? = null
        var urlEvent: String? = null
        var updatedAtEvent1: WebViewModel.WebViewViewModelOwner? = null

        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        event = item

        // Mask 0x1f covers every bit, so values are gathered whenever anything is dirty; each
        // inner test then picks the bits that feed one value.
        if (dirty and MASK_BUNDLE_AND_ITEM != 0L) {

            if (dirty and (0x0000000000000019L or MASK_RETRY_GATE) != 0L) {
                val retryGate: IntLiveData? = if (event != null) event.retryGate else null
                // Registration slot 0 ties retryGate to case 0 of onFieldChange, so a later change
                // to its value sets bit 0x1 and reruns only this read and the progress bar update.
                // Registering again with a new item's gate replaces the observed instance.
                updateRegistration(0, retryGate)
                retryGateValue = retryGate?.value ?: 0
            }

            if (dirty and (0x0000000000000018L or MASK_URL_AND_OBS) != 0L) {
                if (event != null) {
                    urlEvent = event.url
                }
                updatedAtEvent1 = event?.observer
            }

            if (dirty and (0x000000000000001aL or MASK_REQUEST_GATE) != 0L) {
                val requestGate: IntLiveData? = if (event != null) event.requestGate else null
                // Slot 1 does the same for requestGate, whose changes set bit 0x2.
                updateRegistration(1, requestGate)
                stateValue = requestGate?.value ?: 0
            }

            if (dirty and (0x000000000000001cL or MASK_LOADING) != 0L) {
                val loading: MutableLiveData<OneShotEvent<NavigationTarget>>? =
                    if (event != null) event.stateLiveData else null
                // Slot 2 observes this LiveData through the binding's lifecycle owner, and its
                // changes set bit 0x4. With no item the event stays null and is still passed to
                // navigateFromView below.
                updateLiveDataRegistration(2, loading)
                updatedAtEvent = loading?.getValue()
            }
        }

        if (dirty and 0x0000000000000010L != 0L) {
            this.closeButton.setListener(closeClickListener)
        }

        if (dirty and (0x000000000000001aL or MASK_REQUEST_GATE) != 0L) {
            // The request gate value is used directly as the WebView's visibility, for example 0
            // shows it and 8 hides it; a missing gate gives 0.
            webView.visibility = stateValue
        }

        // Runs only when the item was set or everything was invalidated, so gate or state changes
        // never reload the page. Nothing is set or loaded while the item, its observer or url is
        // null.
        if (dirty and (0x0000000000000018L or MASK_URL_AND_OBS) != 0L && updatedAtEvent1 != null && urlEvent != null) {
            webView.webViewClient = ViewModelWebViewClient(updatedAtEvent1!!, webView)
            webView.setPadding(0, 0, 0, 0)

            webView.settings.javaScriptEnabled = true
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.settings.useWideViewPort = false
            webView.settings.domStorageEnabled = true
            webView.loadUrl(urlEvent!!)
        }

        if (dirty and (0x0000000000000019L or MASK_RETRY_GATE) != 0L) {
            progressBar.visibility = retryGateValue
        }

        if (dirty and (0x000000000000001cL or MASK_LOADING) != 0L) {
            this.rootLayout.navigateFromView(updatedAtEvent)
        }
        // The included close button binds its own pending changes last, in the same pass.
        executeBindingsOn(this.closeButton)
    }

    /**
     * Reports pending work if either this binding or the included close button still has flags
     * set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (closeButton.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x0000000000000010L
        }
        closeButton.invalidateAll()
        requestRebind()
    }


    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeZeroField(fieldId, `object`)
            }
            1 -> {
                return onChangeOneRequestGate(fieldId, `object`)
            }
            2 -> {
                return onChangeTwoLoading(fieldId, `object`)
            }
        }
        return false
    }


    /**
     * Passing the owner on lets the included binding's LiveData follow the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        closeButton.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only fieldId 0 marks the binding dirty; any other property id returns false, so no rebind is
     * requested for it.
     */
    private fun onChangeZeroField(fieldId: Int, retryGate: Any?): Boolean {
        val retryGate1 = retryGate as IntLiveData?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x0000000000000001L
            }
            return true
        }
        return false
    }

    private fun onChangeOneRequestGate(fieldId: Int, requestGate: Any?): Boolean {
        val requestGate1 = requestGate as IntLiveData?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x0000000000000002L
            }
            return true
        }
        return false
    }

    private fun onChangeTwoLoading(fieldId: Int, loading: Any?): Boolean {
        val loading = loading as MutableLiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x0000000000000004L
            }
            return true
        }
        return false
    }

    companion object {
        private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(4).apply {
            // Declares binding index 3 as an included layout, so mapBindings puts that layout's
            // binding object there, which the constructor casts to ImageButtonBinding.
            setIncludes(0, arrayOf("layout_close_button"), intArrayOf(3), intArrayOf(2131558540))
        }
    }
}

// 0x1f
private const val MASK_BUNDLE_AND_ITEM = 0x000000000000001fL

// 0x04
private const val MASK_LOADING = 0x0000000000000004L

// 0x18
private const val MASK_URL_AND_OBS = 0x0000000000000018L

// 0x19
private const val MASK_RETRY_GATE = 0x0000000000000019L

// 0x1a
private const val MASK_REQUEST_GATE = 0x000000000000001aL
