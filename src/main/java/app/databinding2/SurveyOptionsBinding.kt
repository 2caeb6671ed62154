/*
 * Binds a survey screen where the user picks answer options to a SurveyViewModel2. It keeps the
 * question text, option toggle buttons, loading overlay, snackbars, banner and navigation in step
 * with the view model. Each observable field or LiveData of the view model is registered in a
 * numbered slot, and a change in slot n sets bit 1 shl n in mDirtyFlags; setViewModel sets 0x100
 * and invalidateAll sets 0x200. executeBindings takes and clears those flags, reads only the
 * values whose bits are dirty and hands them to applyBindings, which touches only the matching
 * views. Selection flows both ways: selectedAnswers marks buttons selected, and toggling a button
 * writes the selected tags back through optionsChangeListener.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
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
import app.catalog.SurveyQuestionModel
import app.commerce.SurveyViewModel2
import app.ui.OneShotEvent
import app.ui.binding2.ImageButtonBinding
import app.ui.binding2.SelectableBinding
import app.view2.OptionToggleListener
import app.view2.selectTags
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import app.ui.NavigationTarget

/**
 * Fills the five views of ButtonRowBinding from the mapped bindings array and owns two included
 * bindings, the close button (rowIcon) and the loading layout. Both are invalidated, given the
 * lifecycle owner and executed together with this binding.
 */
class SurveyOptionsBinding : ButtonRowBinding {

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to 0x200;
     * zero means nothing is pending. It is read and written only inside synchronized(this).
     */
    private var mDirtyFlags: Long = -1

    private val rootView: CoordinatorLayout
    private val loadingLayout: SelectableBinding
    private lateinit var optionsLayout: LinearLayout // options

    private val closeButtonContainer: FrameLayout

    /**
     * mapBindings walks the view tree into 9 slots, using INCLUDES for the two included layouts
     * and VIEW_IDS for views found by id; the private constructor then picks each slot by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
            super(
                bindingComponent,
                root,
                bindings[6] as ImageButtonBinding?,
                bindings[1] as ConstraintLayout?, //input layout
                bindings[8] as LinearLayout?,
                bindings[4] as Button?, // submit button
                bindings[2] as TextView?) {

        // Registers the included close button binding as a child, so its pending state and rebinds
        // follow this binding.
        setContainedBinding(this.rowIcon)
        this.rootView = bindings[0] as CoordinatorLayout
        // Clears the tags used while mapping the views; setRootTag below then marks the root with
        // this binding.
        this.rootView.setTag(null)

        this.loadingLayout = bindings[7] as SelectableBinding // loading
        setContainedBinding(this.loadingLayout)
        this.optionsLayout = bindings[3] as LinearLayout

        this.optionsLayout.setTag(null)

        this.closeButtonContainer = bindings[5] as FrameLayout

        this.closeButtonContainer.setTag(null)
        this.rowLayout.setTag(null)
        this.actionButton.setTag(null)
        this.rowText.setTag(null)
        setRootTag(root)
        // Marks everything dirty (0x200) and schedules the first bind.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        // Reports pending work if any bit is set here or if either included binding has its own.
        synchronized(this) { if (0L != mDirtyFlags) return true }

        if (rowIcon.hasPendingBindings()) {
            return true
        }

        if (loadingLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x200 is the full-refresh bit: it lies in every mask checked in executeBindings and
            // applyBindings, so the next pass rereads and reapplies all values. The included
            // bindings are invalidated as well, so they redraw in the same pass.
            mDirtyFlags = 512
        }
        rowIcon.invalidateAll()
        loadingLayout.invalidateAll()
        requestRebind()

    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // Forwarded to both included bindings, so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner)
        rowIcon.setLifecycleOwner(lifecycleOwner)
        loadingLayout.setLifecycleOwner(lifecycleOwner)
    }


    /**
     * index is the registration slot used in executeBindings (0 messageEvents, 1 errorEvents, 2
     * surveyState, 3 sharingEvents, 5 navigationEvents, 6 selectedAnswers, 7 loadingFlag), and
     * each slot sets bit 1 shl index. fieldId 0 marks a whole-value change; returning true asks
     * for a rebind, while any other index or fieldId returns false and changes nothing. Example: a
     * new question in surveyState sets 0x4, so only the 0x304 branches run.
     */
    override fun onFieldChange(index: Int, obj: Any?, fieldId: Int): Boolean {

        when (index) {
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
            3 -> {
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
                        this.mDirtyFlags = this.mDirtyFlags or 0x10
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
                        this.mDirtyFlags = this.mDirtyFlags or 0x40
                    }
                    return true
                }
            }
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x80
                    }
                    return true
                }
            }
        }


        return false
    }

    /**
     * Unknown variable ids return false, telling the caller that this layout has no such variable.
     */
    override fun setVariable(index: Int, obj: Any?): Boolean {
        return when (index) {
            // variable id of the view model
            16 -> {
                setViewModel(obj as SurveyViewModel2?)
                true
            }
            else -> false
        }
    }

    /**
     * Bit 0x100 is part of every per-value mask, so a new view model, or null, rereads all of its
     * fields and re-registers every slot against it.
     */
    override fun setViewModel(viewModel: SurveyViewModel2?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 256
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun executeBindings() {
        // dirty field for current set of variables
        var dirtyFlags: Long
        // Snapshot and clear under the lock; a change arriving during the bind sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = this.viewModel

        // local variables
        var bannerMessage: OneShotEvent<*>? = null
        var snackbarMessage: OneShotEvent<*>? = null
        var customSnackbarMessage: OneShotEvent<*>? = null
        var liveSnackbar: OneShotEvent<NavigationTarget>? = null
        var optionsTags: List<String>? = null
        var surveyQuestion: SurveyQuestionModel? = null
        var questionText: String? = null
        var isTextEnabled = false
        var backButtonListener: OptionsBackClickListener? = null
        var submitButtonListener: OptionsSubmitClickListener? = null
        // Stays 0 when the loading bit is clean; applyBindings only uses it under the same mask,
        // so this default never reaches the view.
        var loading = 0

        // 0x3EF is the union of the masks below; if none of them is dirty, all locals keep their
        // null or false defaults. Each branch passes the current property (null without a view
        // model) to updateRegistration, which drops the observable previously held in that slot,
        // so a replaced view model stops notifying this binding.
        if (dirtyFlags and 0x3EFL != 0L) {

            if (dirtyFlags and 0x301L != 0L) {
                val snackbarMessageObservable = viewModel?.messageEvents

                updateRegistration(0, snackbarMessageObservable)


                if (snackbarMessageObservable != null) {
                    snackbarMessage = snackbarMessageObservable.get()
                }
            }

            if (dirtyFlags and 0x302L != 0L) {

                val bannerMessageObservable = viewModel?.errorEvents
                updateRegistration(1, bannerMessageObservable)


                if (bannerMessageObservable != null) {
                    bannerMessage = bannerMessageObservable.get()
                }
            }

            if (dirtyFlags and 0x304L != 0L) {

                val question = viewModel?.surveyState
                // A LiveData slot, observed through the lifecycle owner given in
                // setLifecycleOwner.
                updateLiveDataRegistration(2, question)

                surveyQuestion = question?.value

                questionText = surveyQuestion?.text
            }

            // Both listeners are built once, cached in the fields and pointed at the current view
            // model on each change. With no view model the locals stay null, so applyBindings
            // clears both click listeners.
            if (dirtyFlags and 0x300L != 0L && viewModel != null) {
                if (optionsSubmitListener == null) {
                    submitButtonListener = OptionsSubmitClickListener() // options submit listener
                    optionsSubmitListener = submitButtonListener
                } else {
                    submitButtonListener = optionsSubmitListener
                }

                submitButtonListener?.value = viewModel // options submit listener

                if (optionsBackListener == null) {
                    backButtonListener = OptionsBackClickListener()
                    optionsBackListener = backButtonListener // options back listener

                } else {
                    backButtonListener = optionsBackListener
                }


                backButtonListener?.value = viewModel
            }

            if (dirtyFlags and 0x308L != 0L) {
                val currentQuestionUpdate = viewModel?.sharingEvents
                updateRegistration(3, currentQuestionUpdate)


                if (currentQuestionUpdate != null) {
                    customSnackbarMessage = currentQuestionUpdate.get()
                }
            }

            if (dirtyFlags and 0x320L != 0L) {
                val navigationEvent = viewModel?.navigationEvents
                updateLiveDataRegistration(5, navigationEvent)

                liveSnackbar = navigationEvent?.value
            }

            if (dirtyFlags and 0x344L != 0L) {

                val optionsTagList = viewModel?.selectedAnswers
                updateRegistration(6, optionsTagList)



                optionsTags = optionsTagList?.get()

                // Submit is enabled only with a view model and at least one selected tag: ["A"]
                // enables it, while an empty or null list disables it.
                isTextEnabled = viewModel != null && !optionsTags.isNullOrEmpty()

            }

            // A missing view model or loading flag counts as not loading, so the overlay is set to
            // GONE.
            if (dirtyFlags and 0x380L != 0L) {
                val loadingObservable = viewModel?.loadingFlag

                updateRegistration(7, loadingObservable)
                val isLoading = loadingObservable?.get() ?: false

                // records which visibility branch was taken
                dirtyFlags = dirtyFlags or if (isLoading) 2048L else 0x400L
                loading = if (isLoading) View.VISIBLE else View.GONE
            }
        }

        // All values are read before any view is touched; applyBindings receives the flag snapshot
        // plus the visibility bit added above.
        applyBindings(dirtyFlags, snackbarMessage, bannerMessage, customSnackbarMessage, liveSnackbar, optionsTags, backButtonListener, submitButtonListener, surveyQuestion, questionText, loading, isTextEnabled)

     }

    /**
     * Each block runs only when its value's bit, the view model bit 0x100 or the full-refresh bit
     * 0x200 is dirty, matching the branch in executeBindings that computed its argument.
     */
    private fun applyBindings(dirtyFlags: Long, snackbarMessage: OneShotEvent<*>?, bannerMessage: OneShotEvent<*>?, customSnackbarMessage: OneShotEvent<*>?, liveSnackbar: OneShotEvent<NavigationTarget>?, optionsTags: List<String>?, backButtonListener: OptionsBackClickListener?, submitButtonListener: OptionsSubmitClickListener?, surveyQuestion: SurveyQuestionModel?, questionText: String?, loading: Int, isTextEnabled: Boolean) {
        if (dirtyFlags and 0x300L != 0L) {
            rowIcon.setListener(backButtonListener)
            actionButton.setOnClickListener(submitButtonListener)
        }

        if (dirtyFlags and 0x301L != 0L) {
            showSnackbar(rootView, snackbarMessage)
        }

        if (dirtyFlags and 0x320L != 0L) {
            rootView.navigateFromView(liveSnackbar)
        }

        if (dirtyFlags and 0x308L != 0L) {
            showCustomSnackbar(rootView, customSnackbarMessage)
        }

        if (dirtyFlags and 0x380L != 0L) {
            loadingLayout.root.visibility = loading
        }

        // Reapplies the selection to the existing buttons and the submit button's enabled state
        // whenever selectedAnswers or the view model changes.
        if (dirtyFlags and 0x340L != 0L) {
            optionsLayout.selectTags(optionsTags)

            actionButton.isEnabled = isTextEnabled
        }

        // When surveyQuestion is null, the existing buttons are kept and only the question text is
        // cleared.
        if (dirtyFlags and 0x304L != 0L) {
            // rebuild one toggle button per option of the question
            val linearLayout = optionsLayout
            val selectedOptionsTagListChangeListener = optionsChangeListener

            if (surveyQuestion != null) {

                // Old buttons are removed first, so options from a previous question never stay
                // behind.
                linearLayout.removeAllViews()
                val inflater = LayoutInflater.from(linearLayout.context)
                for (optionTag in surveyQuestion.options) {
                    // layout of a single option button
                    val mProductsView = inflater.inflate(2131558606, linearLayout, false)
                    val button = mProductsView as Button
                    // The tag carries the option string that optionsChangeListener later reads
                    // back as the answer, so tag and text hold the same value.
                    button.tag = optionTag
                    button.text = optionTag

                    // Each button gets its own toggle listener with the layout, the question and
                    // optionsChangeListener, so a toggle can report the new selection back.
                    button.setOnClickListener(OptionToggleListener(linearLayout, surveyQuestion, selectedOptionsTagListChangeListener))
                    linearLayout.addView(button)
                }
                // Newly inflated buttons start unselected, so the current selectedAnswers are
                // applied again after the rebuild.
                linearLayout.selectTags(optionsTags)
            }

            TextViewBindingAdapter.setText(rowText, questionText)
        }

        // errorEvents is read as OneShotEvent<*> and cast here to the Banner form that bindBanner
        // takes.
        if (dirtyFlags and 0x302L != 0L) {
            @Suppress("UNCHECKED_CAST")
            closeButtonContainer.bindBanner(bannerMessage as OneShotEvent<Banner>?)
        }

        // Included bindings are flushed last in the same pass, so they pick up the listener set
        // above.
        executeBindingsOn(rowIcon)
        executeBindingsOn(loadingLayout)

    }

    /**
     * Cached across rebinds, so the same instance stays attached and only its value is swapped.
     */
    private var optionsBackListener: OptionsBackClickListener? = null // close button listener

    private var optionsSubmitListener: OptionsSubmitClickListener? = null

    // writes the tags of the selected option buttons back to the view model
    private val optionsChangeListener = object : InverseBindingListener {
        // Collects the selected children in layout order and reads each tag as a String, as set in
        // applyBindings. Example: with buttons A, B and C and only B and C selected, the result is
        // ["B", "C"]. Setting selectedAnswers then sets bit 0x40 through slot 6, which reapplies
        // the selection and the submit button state. Without a view model the selection is
        // dropped.
        override fun onChange() {
            val selectedOptions = this@SurveyOptionsBinding.optionsLayout.children.filter { btn -> btn.isSelected }
                .map { btn -> btn.tag as String }
                .toList()

            val viewModel = this@SurveyOptionsBinding.viewModel
            if (viewModel != null) {
                viewModel.selectedAnswers.set(selectedOptions)
            }
        }
    }


    /**
     * Holds the view model only to require one: a null value throws before navigation; otherwise
     * it navigates up using the nav controller that owns the clicked view.
     */
    class OptionsBackClickListener: View.OnClickListener {
        var value: SurveyViewModel2? = null
            set(value) {
                field = value
            }
        override fun onClick(view: View) {
            value!!
            NavigationController.navigateUp(Navigation.findNavController(view))
        }

    }
    /**
     * Submits the answers stored in selectedAnswers, not what the buttons show. A null or empty
     * list shows the default banner through emitError and submits nothing; otherwise submitAnswer
     * gets the list, and SurveyAnswered is tracked with the survey id.
     */
    class OptionsSubmitClickListener: View.OnClickListener {
        var value: SurveyViewModel2? = null
            set(value) {
                field = value
            }
        override fun onClick(view: View) {
            val vm = value!!
            val selectedOptions: List<String>? = vm.selectedAnswers.get()

            if (selectedOptions.isNullOrEmpty()) {
                vm.emitError(Banner.defaultBanner)
            } else {
                vm.submitAnswer(view, selectedOptions)
                Analytics.trackEvent(AnalyticsEvent.SurveyAnswered(vm.survey.id))
            }
        }
    }

    /**
     * IncludedLayouts(9) matches the 9 slots in mapBindings. Each setIncludes call names the slot
     * of the hosting view (0 the root, 1 the ConstraintLayout) and the slot the included binding
     * fills (7 loading, 6 close button). VIEW_IDS sends options_layout to slot 8, the LinearLayout
     * passed to the superclass.
     */
    companion object {
        private val INCLUDES: ViewDataBinding.IncludedLayouts
        private val VIEW_IDS : SparseIntArray

        init {
            INCLUDES = ViewDataBinding.IncludedLayouts(9)
            INCLUDES.setIncludes(0, arrayOf("layout_loading"), intArrayOf(7), intArrayOf(R.layout.layout_loading))
            INCLUDES.setIncludes(1, arrayOf("layout_close_button"), intArrayOf(6), intArrayOf(R.layout.layout_close_button))
            VIEW_IDS = SparseIntArray()
            VIEW_IDS.put(R.id.options_layout, 8)
        }
    }
}
