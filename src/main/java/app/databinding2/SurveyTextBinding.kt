/*
 * Binds a free-text survey answer screen to a SurveyViewModel. It shows the question as the input
 * hint and keeps the answer text two-way with the input field, along with keyboard requests,
 * snackbars, banner, loading overlay and navigation. Each observable of the view model has a
 * registration slot whose change sets bit 1 shl slot in mDirtyFlags; setViewModel adds 0x200 and
 * invalidateAll adds 0x400. executeBindings swaps the flags out, reads only the dirty values and
 * passes them to applyBindings, which updates just those views. Typed text returns to answerText
 * through editTextChangeListener, which is attached on a full refresh.
 */
package app.databinding2

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import app.R
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.binding.Banner
import app.binding.bindBanner
import app.binding.navigateFromView
import app.binding.showCustomSnackbar
import app.binding.showSnackbar
import app.commerce.SurveyViewModel
import app.ui.OneShotEvent
import app.ui.binding2.ImageButtonBinding
import app.ui.binding2.SelectableBinding
import app.ui.showKeyboard
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import app.ui.NavigationTarget

/**
 * Fills EditTextBinding's views from the mapped slots and owns two included bindings, the close
 * button (inputIcon) and the loading layout. Both share this binding's invalidation, lifecycle
 * owner and execution.
 */
class SurveyTextBinding: EditTextBinding {
    /**
     * Holds -1 until the constructor's invalidateAll sets 0x400; zero means nothing is pending. It
     * is touched only under synchronized(this).
     */
    private var mDirtyFlags: Long = -1

    private val rootView: CoordinatorLayout
    private val loadingLayout: SelectableBinding
    private val closeButtonLayout: FrameLayout

    /**
     * Maps 8 slots, with the two includes taken from INCLUDES and no table of view ids.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 8, INCLUDES, null))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
            super(
                bindingComponent,
                root,
                bindings[6] as ImageButtonBinding?,
                bindings[3] as EditText?, // input field
                bindings[1] as ConstraintLayout?,  // input layout
                bindings[4] as Button?, // submit button
                bindings[2] as TextView?) {

        setContainedBinding(this.inputIcon)
        // Clears the tags used while mapping the views; setRootTag later marks the root with this
        // binding.
        this.inputField.setTag(null)
        this.rootView = bindings[0] as CoordinatorLayout
        this.rootView.setTag(null)

        this.loadingLayout = bindings[7] as SelectableBinding // loading
        setContainedBinding(this.loadingLayout)
        this.closeButtonLayout = bindings[5] as FrameLayout

        this.closeButtonLayout.setTag(null)
        this.inputLayout.setTag(null)
        this.submitButton.setTag(null)
        this.inputHint.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (0L != this.mDirtyFlags) return true }

        if (inputIcon.hasPendingBindings()) {
            return true
        }

        if (loadingLayout.hasPendingBindings()) {
            return true
        }

        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x400 is set only here. It lies in every mask below and is the only bit that enables
            // the text watcher block, so the watcher is attached on a full refresh.
            this.mDirtyFlags = 1024
        }

        inputIcon.invalidateAll()
        loadingLayout.invalidateAll()
        requestRebind()

    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        inputIcon.setLifecycleOwner(lifecycleOwner)
        loadingLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Slots are 0 snackbarMessage, 1 keyboardEvent, 2 bannerMessage, 3 question, 4 answerText, 5
     * customSnackbarMessage, 7 resultLiveData and 8 loading; slot n sets bit 1 shl n. Only fieldId
     * 0, a whole-value change, triggers a rebind. Example: typing updates answerText, slot 4 sets
     * 0x10, and only the 0x610 blocks run.
     */
    override fun onFieldChange(index: Int, obj: Any?, fieldId: Int): Boolean {
        when(index) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x1
                    }
                    return true
                }
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x2
                    }
                    return true
                }
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x4
                    }
                    return true
                }
            }
            3  -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x8
                    }
                    return true
                }
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags  or 0x10
                    }
                    return true
                }
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x20
                    }
                    return true
                }
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags  or 0x40
                    }
                    return true
                }
            }
            7  -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x80
                    }
                    return true
                }
            }
            8 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x100
                    }
                    return true
                }
            }
        }

        return false
    }

    override fun setVariable(index: Int, obj: Any?): Boolean {
        return when (index) {
            // variable id of the view model
            16 -> {
                setViewModel(obj as SurveyViewModel?)
                true
            }
            else -> false
        }
    }

    /**
     * 0x200 is part of every per-value mask, so swapping the view model re-registers all slots and
     * refreshes every view. 16 is the id that setVariable accepts.
     */
    override fun setViewModel(viewModel: SurveyViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x200
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun executeBindings() {
        // dirty field for current set of variables
        var dirtyFlags: Long
        // Flags are taken and zeroed together under the lock; changes during this pass set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = this.mViewModel

        var keyboardEvent: OneShotEvent<Boolean>? = null
        var inputText: String? = null
        var snackbarMessage: OneShotEvent<*>? = null
        var loadingSnackbarMessage: OneShotEvent<*>? = null
        var customSnackbarMessage: OneShotEvent<*>? = null
        var navigationTarget: OneShotEvent<NavigationTarget>? = null
        var bannerQuestion: String? = null
        var backButtonListener: BackClickListener? = null
        var submitButtonListener: SubmitClickListener? = null
        var loading = 0
        var isEnabled = false

        // 0x7BF covers all branch masks; if none is dirty, the locals keep their null or false
        // defaults, and applyBindings only executes the included bindings.
        if (dirtyFlags and 0x7BFL != 0L) {

            if (dirtyFlags and 0x601L != 0L) {
                val snackbar = viewModel?.snackbarMessage
                updateRegistration(0, snackbar)

                if (snackbar != null) {
                    snackbarMessage = snackbar.get()
                }
            }

            if (dirtyFlags and 0x602L != 0L) {
                val keyboardEventVal = viewModel?.keyboardEvent
                updateRegistration(1, keyboardEventVal)

                if (keyboardEventVal != null) {
                    keyboardEvent = keyboardEventVal.get()
                }
            }

            if (dirtyFlags and 0x604L != 0L) {
                val loadingSnackbar = viewModel?.bannerMessage
                updateRegistration(2, loadingSnackbar)

                if (loadingSnackbar != null) {
                    loadingSnackbarMessage = loadingSnackbar.get()
                }
            }

            if (dirtyFlags and 0x608L != 0L) {
                val textInputHint = viewModel?.question
                // question is LiveData observed through the lifecycle owner; only its text is
                // kept, for use as the input hint.
                updateLiveDataRegistration(3, textInputHint)

                val question = textInputHint?.value
                if (question != null) {
                    bannerQuestion = question.text
                }
            }


            // Both click listeners are created once, cached and pointed at the current view model.
            // A null view model leaves the locals null, and applyBindings then removes the
            // listeners.
            if (dirtyFlags and 0x600L != 0L && viewModel != null) {
                if (submitListener == null) {
                    submitButtonListener = SubmitClickListener()
                    submitListener = submitButtonListener
                } else {
                    submitButtonListener = submitListener
                }

                submitButtonListener?.value = viewModel

                if (backListener == null) {
                    backButtonListener =  BackClickListener()
                    backListener = backButtonListener
                } else {
                    backButtonListener = backListener
                }

                backButtonListener?.value = viewModel
            }

            if (dirtyFlags and 0x610L != 0L) {
                val snackbarObservable = viewModel?.answerText

                updateRegistration(4, snackbarObservable)

                inputText = snackbarObservable?.get()

                // Submit is enabled only with a view model and non-blank text: "  " disables it,
                // "ok" enables it.
                isEnabled = viewModel != null && !inputText.isNullOrBlank()
            }

            if (dirtyFlags and 0x620L != 0L) {
                val customSnackbar = viewModel?.customSnackbarMessage

                updateRegistration(5, customSnackbar)

                if (customSnackbar != null) {
                    customSnackbarMessage = customSnackbar.get()
                }
            }

            if (dirtyFlags and 0x680L != 0L) {
                val navigationEvent = viewModel?.resultLiveData

                updateLiveDataRegistration(7, navigationEvent)

                navigationTarget = navigationEvent?.value
            }

            // A missing view model or flag means not loading, so the overlay is set to GONE.
            if (dirtyFlags and 0x700L != 0L) {
                val loadingObservable = viewModel?.loading
                updateRegistration(8, loadingObservable)

                val loadingBool = loadingObservable?.get() ?: false

                // records which visibility branch was taken
                dirtyFlags = dirtyFlags or if (loadingBool) 0x1000L else 0x800L
                loading = if (loadingBool) View.VISIBLE else View.GONE
            }

        }

        applyBindings(dirtyFlags, snackbarMessage, inputText, keyboardEvent, loadingSnackbarMessage, customSnackbarMessage, navigationTarget, bannerQuestion, backButtonListener, submitButtonListener, loading, isEnabled)

    }

    /**
     * Blocks are gated by the same masks as the branches that produced their arguments. Each also
     * fires on 0x400, and all but the watcher block fire on 0x200.
     */
    private fun applyBindings(dirtyFlags: Long, snackbarMessage: OneShotEvent<*>?, inputText: String?, keyboardEvent: OneShotEvent<Boolean>?, loadingSnackbarMessage: OneShotEvent<*>?, customSnackbarMessage: OneShotEvent<*>?, navigationTarget: OneShotEvent<NavigationTarget>?, bannerQuestion: String?, backButtonListener: BackClickListener?, submitButtonListener: SubmitClickListener?, loading: Int, isEnabled: Boolean) {

        if (dirtyFlags and 0x600L != 0L) {
            inputIcon.setListener(backButtonListener)
            submitButton.setOnClickListener(submitButtonListener)
        }

        if (dirtyFlags and 0x610L != 0L) {
            // TextViewBindingAdapter.setText leaves the field alone when its text already matches,
            // so a value written back by the watcher does not loop into the field again.
            TextViewBindingAdapter.setText(inputField, inputText)
            submitButton.isEnabled = isEnabled
        }

        if (dirtyFlags and 0x602L != 0L) {
            val editText = inputField
            val toShow = keyboardEvent
            // The keyboard opens only when the event yields true; null or false leaves it as it
            // is.
            val show = toShow?.getContentIfNotHandled()
            if (show != null && show) {
                editText.showKeyboard()
            }
        }

        // set only by invalidateAll
        if (dirtyFlags and 0x400L != 0L) {
            // After this, each edit goes through editTextChangeListener back into answerText.
            TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, editTextChangeListener)
        }

        if (dirtyFlags and 0x601L != 0L) {
            rootView.showSnackbar(snackbarMessage)
        }

        if (dirtyFlags and 0x680L != 0L) {
            rootView.navigateFromView(navigationTarget)
        }

        if (dirtyFlags and 0x620L != 0L) {
            rootView.showCustomSnackbar(customSnackbarMessage)
        }

        if (dirtyFlags and 0x700L != 0L) {
            loadingLayout.root.visibility = loading
        }

        if (dirtyFlags and 0x604L != 0L) {
            // bannerMessage is read as OneShotEvent<*> and cast to the Banner form that bindBanner
            // takes.
            closeButtonLayout.bindBanner(loadingSnackbarMessage as OneShotEvent<Banner>?)
        }

        if (dirtyFlags and 0x608L != 0L) {
            TextViewBindingAdapter.setText(inputHint, bannerQuestion)
        }
        // Included bindings run last in the same pass, so they see the back listener set above.
        executeBindingsOn(inputIcon)
        executeBindingsOn(loadingLayout)
    }

    // writes the edited text back to the view model
    private val editTextChangeListener = object : InverseBindingListener {
        // Reads the field's current text and stores it in answerText, which sets bit 0x10 through
        // slot 4 and refreshes the submit button state. With no view model the edit is not stored.
        override fun onChange() {

            val textString = TextViewBindingAdapter.getTextString(inputField)
            val viewModel = mViewModel
            if (viewModel != null) {
                viewModel.answerText?.set(textString)
            }
        }
    }

    /**
     * Cached so that one instance stays on the submit button across rebinds; only its value
     * changes.
     */
    private var submitListener: SubmitClickListener? = null

    private var backListener: BackClickListener? = null // close button listener

    /**
     * Requires a view model (a null value throws), then navigates up using the nav controller that
     * owns the clicked view.
     */
    class BackClickListener : View.OnClickListener {
        var value: SurveyViewModel? = null
            set(value) {
                field = value
            }
        override fun onClick(view: View) {
            value!!
            NavigationController.navigateUp(Navigation.findNavController(view))
        }

    }
    /**
     * Checks the stored answerText, not the field. Null or blank text shows the default banner
     * through showBanner, and nothing is submitted. Otherwise submitAnswer gets the text, and
     * SurveyAnswered is tracked with the survey id after submission.
     */
    class SubmitClickListener : View.OnClickListener {
        var value: SurveyViewModel? = null
            set(value) {
                field = value
            }

        override fun onClick(view: View) {
            val vm = value!!

            val text = vm.answerText.get()
            if (text.isNullOrBlank()) {
                vm.showBanner(Banner.defaultBanner)
            } else {
                vm.submitAnswer(view, text)
                Analytics.trackEvent(AnalyticsEvent.SurveyAnswered(vm.survey.id))
            }
        }

    }

    /**
     * IncludedLayouts(8) matches the slot count in mapBindings. The loading layout fills slot 7
     * inside the root (slot 0), and the close button fills slot 6 inside the ConstraintLayout
     * (slot 1).
     */
    companion object {
        private val INCLUDES: ViewDataBinding.IncludedLayouts
        init {
            INCLUDES = ViewDataBinding.IncludedLayouts(8)
            INCLUDES.setIncludes(0, arrayOf("layout_loading"), intArrayOf(7), intArrayOf(R.layout.layout_loading))
            INCLUDES.setIncludes(1, arrayOf("layout_close_button"), intArrayOf(6), intArrayOf(R.layout.layout_close_button))
        }
    }
}
