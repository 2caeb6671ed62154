/*
 * Binds a feed state view model to a screen with a sized video, two action buttons and an included
 * close button. setViewModel and uiState changes set dirty bits. executeBindings re-registers
 * uiState, passes its value to navigateFromView and, when the view model changed, points three
 * cached click listeners at it. The video is sized and its resource is set only on a full rebind
 * from invalidateAll.
 */
package app.databinding2

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.navigation.Navigation
import app.R
import app.binding.ImageLoader
import app.binding.navigateFromView
import app.commerce.FeedStateViewModel
import app.feed.spec.CardCarouselFeedItemSpec
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.ui.OneShotEvent
import app.ui.binding2.ImageButtonBinding
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import app.ui.NavigationTarget

class VideoBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>,
) : ConstraintLayoutBinding(
  bindingComponent,
  root,
  bindings[0] as ConstraintLayout?) {
  /**
   * Bits: 0x1 for a uiState change, 0x4 for a new view model and 0x8 for a full rebind. It starts
   * with all bits set until invalidateAll, and it is guarded by synchronized(this).
   */
  var dirtyFlags = -1L

  val videoView: VideoView

  val actionOneButton: Button

  val actionTwoButton: Button

  val closeButton: ImageButtonBinding

  /**
   * Each of the three listeners is created on the first pass that has a view model and is kept for
   * reuse.
   */
  var actionOneListener: ActionOneListener?

  var actionTwoListener: ActionTwoListener?

  var navigateUpListener: NavigateUpListener?

  constructor(bindingComponent: DataBindingComponent?, root: View) : this(
    bindingComponent,
    root,
    androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 6, includedLayouts, null))

  /**
   * Clears the mapping tags and registers the close button as a child binding; the LinearLayout in
   * slot 1 is not kept. invalidateAll comes last, once all fields are set.
   */
  init {
    (bindings[1] as LinearLayout).setTag(null)
    closeButton = bindings[5] as ImageButtonBinding
    if (closeButton != null) {
      setContainedBinding(closeButton)
    }
    videoView = bindings[2] as VideoView
    videoView.setTag(null)
    actionOneButton = bindings[3] as Button
    actionOneButton.setTag(null)
    actionTwoButton = bindings[4] as Button
    actionTwoButton.setTag(null)
    rootLayout.setTag(null)
    actionOneListener = null
    actionTwoListener = null
    navigateUpListener = null
    setRootTag(root)
    invalidateAll()
  }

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

  /**
   * Replaces the flags with 0x8, so the next pass runs every section, including the video sizing
   * that happens only then.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 8L
    }
    closeButton.invalidateAll()
    requestRebind()
  }

  /**
   * Only slot 0, the view model's uiState, is registered; a whole-value change sets 0x1 and asks
   * for a rebind.
   */
  override fun onFieldChange(
    localFieldId: Int,
    sender: Any?,
    fieldId: Int,
  ): Boolean {
    when (localFieldId) {
      0 -> {
        sender as LiveData<*>?
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
            return true
          }
        }
      }
    }
    return false
  }

  public override fun setLifecycleOwner(owner: LifecycleOwner?) {
    super.setLifecycleOwner(owner)
    closeButton.setLifecycleOwner(owner)
  }

  /**
   * Id 13 is accepted and cast, but nothing is kept from it; id 16 sets the view model.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    when(variableId) {
      13 -> {
        variable as CardCarouselFeedItemSpec?
        return true
      }
      16 -> {
        setViewModel(variable as FeedStateViewModel?)
        return true
      }
      else -> {
        return false
      }
    }
  }

  /**
   * Bit 0x4 is inside both 0xd and 0xc, so the next pass re-registers uiState and re-attaches the
   * listeners.
   */
  public override fun setViewModel(viewModel: FeedStateViewModel?) {
    this.viewModel = viewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x4L
    }
    notifyPropertyChanged(16)
    requestRebind()
  }

  override fun executeBindings() {
    val dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val viewModel: FeedStateViewModel? = this.viewModel
    // 0xd combines the uiState, view model and full-rebind bits, so any of them re-reads uiState
    // and forwards it to navigateFromView.
    val navigationFlags = 0xdL and dirtyFlags
    var navigateUpListener: NavigateUpListener? = null
    var navigationEvent: OneShotEvent<NavigationTarget>? = null
    var actionOneListener: ActionOneListener? = null
    var actionTwoListener: ActionTwoListener? = null
    if (navigationFlags != 0L) {
      val navigation = viewModel?.uiState
      updateLiveDataRegistration(0, navigation)
      navigationEvent = navigation?.value
      // With a null view model the three locals stay null, so the buttons below get null
      // listeners.
      if ((dirtyFlags and 0xcL) != 0L && viewModel != null) {
        navigateUpListener = this.navigateUpListener
        if (navigateUpListener == null) {
          navigateUpListener = NavigateUpListener()
          this.navigateUpListener = navigateUpListener
        }
        navigateUpListener.value = viewModel
        actionOneListener = this.actionOneListener
        if (actionOneListener == null) {
          actionOneListener = ActionOneListener()
          this.actionOneListener = actionOneListener
        }
        actionOneListener.value = viewModel
        actionTwoListener = this.actionTwoListener
        if (actionTwoListener == null) {
          actionTwoListener = ActionTwoListener()
          this.actionTwoListener = actionTwoListener
        }
        actionTwoListener.value = viewModel
      }
    }
    if ((dirtyFlags and 0xcL) != 0L) {
      closeButton.setListener(navigateUpListener)
      actionOneButton.setOnClickListener(actionOneListener)
      actionTwoButton.setOnClickListener(actionTwoListener)
    }
    if ((dirtyFlags and 0x8L) != 0L) {
        // Full screen width, height scaled to the 1440x1388 video
        val player = videoView
        val screenWidth: Int = player.context.getResources().getDisplayMetrics().widthPixels
        // Example: a display 1080 pixels wide gives a height of 1080 * 1388 / 1440 = 1041; integer
        // division drops any remainder.
        val layoutParams: ViewGroup.LayoutParams = player.getLayoutParams()
        layoutParams.width = screenWidth
        layoutParams.height = screenWidth * 1388 / 1440
        player.setLayoutParams(layoutParams)
        ImageLoader.setVideoResource(player, 2131951623)
    }
    if (navigationFlags != 0L) {
      navigateFromView(rootLayout, navigationEvent)
    }
    // The close button is rebound after its listener has been set above.
    executeBindingsOn(closeButton)
  }

  /**
   * A click navigates the view's NavController to the order_details destination.
   */
  class ActionOneListener : View.OnClickListener {
    var value: FeedStateViewModel? = null

    override fun onClick(view: View) {
      Navigation.findNavController(view).navigate(R.id.order_details, null, null, null)
    }
  }

  /**
   * A click navigates the view's NavController to the account destination.
   */
  class ActionTwoListener : View.OnClickListener {
    var value: FeedStateViewModel? = null

    override fun onClick(view: View) {
      Navigation.findNavController(view).navigate(R.id.account, null, null, null)
    }
  }

  /**
   * A click navigates up, calling navigateUp through NavigationController with the view's
   * NavController.
   */
  class NavigateUpListener : View.OnClickListener {
    var value: FeedStateViewModel? = null

    override fun onClick(view: View) {
      NavigationController.navigateUp(Navigation.findNavController(view))
    }
  }

  /**
   * The close button layout is included inside view 1 and mapped into slot 5.
   */
  companion object {
    private val includedLayouts: IncludedLayouts

    init {
      includedLayouts = IncludedLayouts(6)
      includedLayouts.setIncludes(1, arrayOf("layout_close_button"), intArrayOf(5), intArrayOf(R.layout.layout_close_button))
    }

  }
}
