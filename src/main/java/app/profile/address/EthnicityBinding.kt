/*
 * Binds an edit-profile form layout to EditProfileViewModel through the data binding runtime.
 * Setting the view model, or a change in an observable registered from it, sets a bit in
 * dirtyFlags and schedules a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views each bit touches. Two included layouts are child bindings that
 * are invalidated, given the lifecycle owner and executed with this one. A lazily made
 * NavigateUpClickListener is handed to one child so its click navigates up.
 */
package app.profile.address

import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.binding.Banner
import app.binding.bindBanner
import app.feed.viewmodel.EditProfileViewModel
import app.ui.OneShotEvent
import app.ui.binding2.ImageButtonBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import androidx.navigation.Navigation

/**
 * Each view comes from a fixed slot of the 50-entry array built by mapBindings. Slots 4 and 5 hold
 * the included layouts' bindings, and slots 6 to 49 are views located through viewsWithIds.
 */
class EthnicityBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
    ) : SettingsFormBinding(bindingComponent, view,
    bindings[31] as CheckBox,
    bindings[33] as CheckBox,
    bindings[6] as ImageButton,
    bindings[11] as TextInputEditText,
    bindings[2] as TextInputLayout,
    bindings[35] as CheckBox,
    bindings[5] as ActionRowBinding,
    bindings[28] as TextView,
    bindings[37] as CheckBox,
    bindings[29] as ImageView,
    bindings[4] as ImageButtonBinding,
    bindings[14] as CheckBox,
    bindings[39] as CheckBox,
    bindings[41] as CheckBox,
    bindings[22] as CheckBox,
    bindings[45] as CheckBox,
    bindings[24] as CheckBox,
    bindings[47] as CheckBox,
    bindings[48] as EditText,
    bindings[26] as CheckBox,
    bindings[27] as EditText,
    bindings[49] as Button,
    bindings[1] as ConstraintLayout,
    bindings[18] as CheckBox,
    bindings[20] as CheckBox,
    bindings[43] as CheckBox,
    bindings[16] as CheckBox,
    ) {

    /**
     * mapBindings walks the view tree into 50 slots using includes and viewsWithIds, and the
     * private constructor reads them by index, so a slot number must change in both places
     * together.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
        this(bindingComponent, view, androidx.databinding.BindingAccess.mapBindings(bindingComponent, view, 50, includes, viewsWithIds))

    /**
     * Created on the first pass with a non-null view model and reused after that; only its
     * viewModel field is swapped.
     */
    var clickListener: NavigateUpClickListener? = null

    // Bits: 0x1 submitEnabled, 0x2 actionRow, 0x4 uiState, 0x8 tokenPanel, 0x10 viewModel, 0x20 invalidate all
    var dirtyFlags: Long = -1L

    val rootLayout2: FrameLayout

    /**
     * Registers both included bindings as children so they rebind with this one. Ends with
     * invalidateAll, which replaces the -1 start value with the single invalidate-all bit 0x20.
     */
    init {
        this.nameLayout.setTag(null)
        setContainedBinding(actionRow)
        setContainedBinding(tokenPanel)
        (bindings[0] as ConstraintLayout).setTag(null)
        rootLayout2 = bindings[3] as FrameLayout
        rootLayout2.setTag(null)
        rootLayout.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Only variable id 16 is accepted; false for any other id tells the caller the variable does
     * not belong to this layout.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (16 == variableId) {
            bindViewModel(value as EditProfileViewModel?)
            return true
        }
        return false
    }

    /**
     * Only marks bit 0x10 and requests a rebind; no view changes until executeBindings runs.
     */
    override fun bindViewModel(viewModel: EditProfileViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    /**
     * Pending if any own bit is set or either child binding still has work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }

        if (tokenPanel.hasPendingBindings()) return true
        if (actionRow.hasPendingBindings()) return true

        return false
    }

    /**
     * Setting exactly 0x20 drops the other bits, which is enough because every mask tested in
     * executeBindings contains 0x20.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x20L }
        tokenPanel.invalidateAll()
        actionRow.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        tokenPanel.setLifecycleOwner(lifecycleOwner)
        actionRow.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * localFieldId is the slot given to updateRegistration: slot 0 sets bit 0x1, 1 sets 0x2, 2
     * sets 0x4 and 3 sets 0x8. A true result tells the runtime the change matters.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> onChangeTokenPanelRemoteData(obj as ObservableBoolean?, fieldId)
        1 -> onChangeActionRowRemoteData(obj as ActionRowBinding?, fieldId)
        2 -> onChangeViewModelUiState(obj as ObservableField<*>?, fieldId)
        3 -> onChangeTokenPanelHeaderLayoutRemoteData(obj as ImageButtonBinding?, fieldId)
        else -> false
    }

    /**
     * Each handler reacts only to fieldId 0, a change of the whole observable; other field ids
     * return false.
     */
    private fun onChangeTokenPanelRemoteData(remoteData: ObservableBoolean?, fieldId: Int): Boolean = when (fieldId) {
            0 -> {synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }; true }
            else -> false
        }

    private fun onChangeActionRowRemoteData(remoteData: ActionRowBinding?, fieldId: Int): Boolean = when (fieldId) {
            0 -> {synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }; true }
            else -> false
        }

    private fun onChangeViewModelUiState(uiState: ObservableField<*>?, fieldId: Int): Boolean = when (fieldId) {
            0 -> {synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }; true }
            else -> false
        }

    private fun onChangeTokenPanelHeaderLayoutRemoteData(headerLayoutRemoteData: ImageButtonBinding?, fieldId: Int): Boolean = when (fieldId) {
            0 -> {synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }; true }
            else -> false
        }

    /**
     * Snapshots and clears dirtyFlags under the lock, so a change arriving while views update sets
     * a fresh bit and causes another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        var nameLayoutRemoteDataA: ObservableBoolean? = null
        val viewModel = this.viewModel
        var viewModelUiStateB: OneShotEvent<*>? = null
        var clicklistener: NavigateUpClickListener? = null

        // Each mask joins a value's own bit with 0x10 and 0x20. Example: a uiState change alone
        // leaves 0x4, so 0x35 and 0x34 match while 0x31 and 0x30 do not, and only the banner is
        // rebound.
        if (0x35L and dirtyFlags != 0L) {
            if (0x31L and dirtyFlags != 0L) {
                nameLayoutRemoteDataA = viewModel?.submitEnabled
                // Re-registering slot 0 moves the observer to the current view model's
                // submitEnabled, or drops it when the view model is null.
                updateRegistration(0, nameLayoutRemoteDataA)
            }

            if (0x34L and dirtyFlags != 0L) {
                val viewModelUiState = viewModel?.uiState
                updateRegistration(2, viewModelUiState)
                viewModelUiStateB = viewModelUiState?.get()
            }

            // With a null view model clicklistener stays null, so the child's listener is cleared
            // below.
            if (0x30L and dirtyFlags != 0L && viewModel != null) {
                clicklistener = clickListener ?: NavigateUpClickListener().also { clickListener = it }
                clicklistener.viewModel = viewModel
            }
        }

        if (0x31L and dirtyFlags != 0L)
            // Passes the current submitEnabled value, or false when the view model or its value is
            // missing.
            FormUtils.showError(nameLayout, 2132017554, nameLayout, nameLayoutRemoteDataA?.get() ?: false)

        if (0x30L and dirtyFlags != 0L)
            tokenPanel.setListener(clicklistener)

        if (0x34L and dirtyFlags != 0L)
            // A missing view model or empty uiState reaches bindBanner as null.
            rootLayout2.bindBanner(viewModelUiStateB as OneShotEvent<Banner>?)

        // Children are executed on every pass, whatever bits were set, so their own pending
        // changes are flushed too.
        executeBindingsOn(tokenPanel)
        executeBindingsOn(actionRow)
    }


    class NavigateUpClickListener : View.OnClickListener {
        var viewModel: EditProfileViewModel? = null
        override fun onClick(arg0: View) {
            // Throws if viewModel was never assigned; otherwise navigates up using the
            // NavController found for the clicked view.
            viewModel!!
            NavigationController.navigateUp(Navigation.findNavController(arg0))
        }
    }

    companion object {
        private
        /**
         * The include declared under slot 0 fills slot 5 and the one under slot 1 fills slot 4,
         * matching the casts in the constructor.
         */
        val includes = ViewDataBinding.IncludedLayouts(50).apply {
            setIncludes(0, arrayOf("ethnicity_info_layout"), intArrayOf(5), intArrayOf(2131558466))
            setIncludes(1, arrayOf("layout_close_button"), intArrayOf(4), intArrayOf(2131558540))
        }

        @JvmField
        val viewsWithIds = SparseIntArray().apply {
            put(2131361917, 6)
            put(2131362841, 7)
            put(2131362517, 8)
            put(2131362091, 9)
            put(2131361929, 10)
            put(2131361930, 11)
            put(2131362228, 12)
            put(2131362227, 13)
            put(2131362349, 14)
            put(2131362350, 15)
            put(2131362909, 16)
            put(2131362910, 17)
            put(2131362854, 18)
            put(2131362855, 19)
            put(2131362856, 20)
            put(2131362857, 21)
            put(2131362467, 22)
            put(2131362468, 23)
            put(2131362474, 24)
            put(2131362475, 25)
            put(2131362509, 26)
            put(2131362510, 27)
            put(2131362162, 28)
            put(2131362292, 29)
            put(2131362161, 30)
            put(2131361889, 31)
            put(2131361890, 32)
            put(2131361905, 33)
            put(2131361906, 34)
            put(2131361932, 35)
            put(2131361933, 36)
            put(2131362253, 37)
            put(2131362254, 38)
            put(2131362390, 39)
            put(2131362391, 40)
            put(2131362444, 41)
            put(2131362445, 42)
            put(2131362901, 43)
            put(2131362902, 44)
            put(2131362472, 45)
            put(2131362473, 46)
            put(2131362507, 47)
            put(2131362508, 48)
            put(2131362591, 49)
        }
    }
}
