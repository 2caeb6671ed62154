/*
 * Binds a store check-in view model and a carousel header spec to a detail card built from a root
 * layout with three included sub-layouts. Observable fields and LiveData registered in
 * executeBindings call onFieldChange, which sets one dirty bit per source. The setters and
 * invalidateAll set their own bits, and requestRebind later runs executeBindings, which clears the
 * bits under the lock and re-applies only the views whose mask matches. Clicks come back through
 * onClick or LinkOpener, which write into view model LiveData; those values reach the views on a
 * later pass, for example as navigation or as the loading indicator. Child bindings share the
 * lifecycle owner and are rebound at the end of each pass.
 */
package app.databinding2

import android.net.Uri
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.R
import app.binding.Banner
import app.binding.FormattedMessage
import app.binding.ImageLoader
import app.binding.InfoDialogParam
import app.binding.StringCallback
import app.binding.bindBanner
import app.binding.bindInfoDialog
import app.binding.navigateFromView
import app.binding.showSnackbar
import app.catalog.ActivityDetailItem
import callback.ClickCallback
import app.commerce.CheckInResultHandler
import app.commerce.PopUpToRootNavOptionsRef
import app.commerce.ResourceIdHolder
import app.commerce.StoreCheckinViewModel
import feed.navigation.FeedItemClickHandler
import app.feed.spec.CardCarouselFeedItemSpec
import app.feed4.CarouselsItem
import androidx.databinding.DataBindingComponent
import app.observable.ObservableValue
import app.observable.ParcelableFlag
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.ui.LinkSpan
import app.ui.OneShotEvent
import app.ui.binding2.ImageButtonBinding
import app.ui.binding2.SelectableBinding
import app.ui.toggle.ExpandableTextHelper
import app.ui.web.UrlFragmentArgs
import chatmessages.CheckinStatus
import textbindings.TextBinder
import app.ui.NavigationTarget

/**
 * Binds the store check-in detail card: image, texts, HTML content with clickable links,
 * the check-in button, the loading indicator and the carousels.
 */
class DetailBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>,
) : HeaderBinding(
  bindingComponent,
  root,
  bindings[11] as ImageButtonBinding?,
  bindings[13] as TextView?,
  bindings[0] as CoordinatorLayout?,
  bindings[2] as LinearLayout?,
  bindings[4] as TextView?) , ClickCallback.ClickHandler {

  /**
   * Cached link callback, created on the first pass that has a view model and reused afterwards;
   * its value is pointed at the current view model on each activity-related rebind.
   */
  var linkOpener: LinkOpener? = null

  /**
   * One bit per change source: 0x1 to 0x400 for the observables with local field ids 0 to 10,
   * 0x800 for the header model, 0x1000 for the view model and 0x2000 for a full rebind. It starts
   * with all bits set until invalidateAll replaces it, and it is read and written only inside
   * synchronized(this).
   */
  var dirtyFlags = -1L

  /**
   * Included loading layout from slot 12; its visibility follows isLoading and it receives the
   * color value chosen from the activity state.
   */
  val loadingView: SelectableBinding

  val cardLayout: ConstraintLayout

  val carouselsView: CarouselBinding

  val imageView: ImageView

  val badgeTextView: TextView

  val contentTextView: TextView

  val checkinButton: Button

  val carouselsFrame: FrameLayout

  val errorFrame: FrameLayout

  /**
   * Routed to onClick with id 2 and attached to the header icon on a full rebind.
   */
  val linkCallback: ClickCallback

  /**
   * Routed to onClick with id 1 and attached to the check-in button on a full rebind.
   */
  val primaryActionCallback: ClickCallback

  /**
   * Public entry point: maps the inflated views into 14 slots, using includedLayouts for the three
   * included layouts and viewIds for the view found by id, then hands the array to the private
   * constructor.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View) : this(
    bindingComponent,
    root,
    androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 14, includedLayouts, viewIds))

  /**
   * Takes views out of the mapped slots, registers the included bindings as children so that their
   * rebinding and lifecycle follow this one, and clears the layout tags used to locate views
   * during mapping. invalidateAll must come last, after every field it touches has been assigned.
   */
  init {
    if (headerIcon != null) {
      setContainedBinding(headerIcon)
    }
    loadingView = bindings[12] as SelectableBinding
    if (loadingView != null) {
      setContainedBinding(loadingView)
    }
    cardLayout = bindings[1] as ConstraintLayout
    cardLayout.setTag(null)
    carouselsView = bindings[10] as CarouselBinding
    if (carouselsView != null) {
      setContainedBinding(carouselsView)
    }
    imageView = bindings[3] as ImageView
    imageView.setTag(null)
    badgeTextView = bindings[5] as TextView
    badgeTextView.setTag(null)
    contentTextView = bindings[6] as TextView
    contentTextView.setTag(null)
    checkinButton = bindings[7] as Button
    checkinButton.setTag(null)
    carouselsFrame = bindings[8] as FrameLayout
    carouselsFrame.setTag(null)
    errorFrame = bindings[9] as FrameLayout
    errorFrame.setTag(null)
    headerLayout.setTag(null)
    contentLayout.setTag(null)
    subtitleText.setTag(null)
    setRootTag(root)
    linkCallback = ClickCallback(this, 2)
    primaryActionCallback = ClickCallback(this, 1)
    invalidateAll()
  }

  /**
   * Pending if any own dirty bit is set or any child binding has pending work; only the read of
   * the flags needs the lock.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    if (carouselsView.hasPendingBindings()) {
      return true
    }
    if (headerIcon.hasPendingBindings()) {
      return true
    }
    if (loadingView.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Replaces the flags with the full-rebind bit instead of adding to them. Every section mask in
   * executeBindings includes that bit, so the next pass re-reads all sources and re-attaches the
   * click listeners.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 8192L
    }
    carouselsView.invalidateAll()
    headerIcon.invalidateAll()
    loadingView.invalidateAll()
    requestRebind()
  }

  /**
   * Called when a registered observable changes; localFieldId is the slot passed to
   * updateRegistration or updateLiveDataRegistration, and slot n sets bit 1 shl n. Only fieldId 0,
   * a change of the whole value, marks anything, and returning true asks for a rebind; every other
   * id returns false. Example: the view model's isLoading.set(true) arrives as slot 6 and sets
   * 0x40.
   */
  override fun onFieldChange(
    localFieldId: Int,
    sender: Any?,
    fieldId: Int,
  ): Boolean {
    when (localFieldId) {
      0 -> {
        sender as ObservableValue<*>?
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
            return true
          }
        }
      }
      1 -> {
        sender as LiveData<*>?
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
            return true
          }
        }
      }
      2 -> {
        sender as LiveData<*>?
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
            return true
          }
        }
      }
      3 -> {
        sender as LiveData<*>?
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
            return true
          }
        }
      }
      4 -> {
        sender as ImageButtonBinding?
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
            return true
          }
        }
      }
      5 -> {
        sender as LiveData<*>?
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
            return true
          }
        }
      }
      6 -> {
        sender as ParcelableFlag?
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
            return true
          }
        }
      }
      7 -> {
        sender as LiveData<*>?
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
            return true
          }
        }
      }
      8 -> {
        sender as LiveData<*>?
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
            return true
          }
        }
      }
      9 -> {
        sender as LiveData<*>?
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200L
            return true
          }
        }
      }
      10 -> {
        sender as ObservableValue<*>?
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x400L
            return true
          }
        }
      }
    }
    return false
  }

  /**
   * Passes the owner on to each child binding so that LiveData inside them is observed with the
   * same lifecycle.
   */
  public override fun setLifecycleOwner(owner: LifecycleOwner?) {
    super.setLifecycleOwner(owner)
    carouselsView.setLifecycleOwner(owner)
    headerIcon.setLifecycleOwner(owner)
    loadingView.setLifecycleOwner(owner)
  }

  /**
   * Variable id 13 is the header model and 16 is the view model; any other id is not handled here
   * and returns false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    when(variableId) {
      13 -> {
        setHeaderModel(variable as CardCarouselFeedItemSpec?)
        return true
      }
      16 -> {
        setViewModel(variable as StoreCheckinViewModel?)
        return true
      }
      else -> {
        return false
      }
    }
  }

  /**
   * Only bit 0x800 is set, so the next pass re-runs just the carousel header section (mask 0x2800)
   * and leaves the view model sections alone.
   */
  public override fun setHeaderModel(model: CardCarouselFeedItemSpec?) {
    this.headerModel = model
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x800L
    }
    notifyPropertyChanged(13)
    requestRebind()
  }

  /**
   * Bit 0x1000 is in every view model section mask, so a new view model makes the next pass
   * re-read and re-register all of its observables, which moves the listeners off the previous
   * instance.
   */
  public override fun setViewModel(viewModel: StoreCheckinViewModel?) {
    this.viewModel = viewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x1000L
    }
    notifyPropertyChanged(16)
    requestRebind()
  }

  // 1: check-in button, 2: header close button
  override fun onClick(sourceView: View?, callbackId: Int) {
    when (callbackId) {
        1 -> {
            val viewModel = this.viewModel
            if (viewModel != null) {
                // A null status, MUST_BE_IN_STORE or CHECK_IN_SUCCESS: the click does nothing.
                when (viewModel.storeRequirement.value) {
                    CheckinStatus.CHECK_IN -> {
                        // The check-in starts only when a nearest store is known. Setting
                        // isLoading first triggers slot 6, which shows the loading view on the
                        // next pass, and the result handler receives both the view model and the
                        // store.
                        val store = viewModel.nearestGeofence
                        if (store != null) {
                            viewModel.isLoading.set(true)
                            val activity = viewModel.activityLiveData.value
                            // The use case gets the store together with the loaded activity's id,
                            // or an empty id if the activity LiveData has no value yet.
                            val parameters = Pair(store, activity?.id ?: "")
                            viewModel.favoriteUseCase.execute(parameters, CheckInResultHandler(viewModel, store))
                        }
                    }
                    // executeBindings does not read these two LiveData, so their events only reach
                    // whatever observes them.
                    CheckinStatus.PERMISSION_NEEDED -> viewModel.navigationLiveData.setValue(OneShotEvent(Unit))
                    CheckinStatus.LOCATION_OFF -> viewModel.dismissLiveData.setValue(OneShotEvent(Unit))
                    else -> {}
                }
            }
        }

        // Posts into checkinLiveData, which this binding observes as slot 5, so the next pass
        // hands the event to navigateFromView. Example: a non-null onCloseDestinationUri yields
        // NavigateWithOptions with pop-to-root options, and a null one yields EmptyMediaItem; with
        // no view model nothing happens.
        2 -> this.viewModel?.apply {
            checkinLiveData.setValue(
                OneShotEvent(
                    params.onCloseDestinationUri?.let { NavigationTarget.NavigateWithOptions(it, PopUpToRootNavOptionsRef()) }
                        ?: NavigationTarget.EmptyMediaItem,
                )
            )
        }
    }
  }

  /**
   * Copies and clears the flags under the lock, so a change that arrives while views are being
   * updated sets fresh bits and causes another pass. The first block reads every changed source
   * into locals and re-registers it. The later blocks write those locals to views, each guarded by
   * the same mask as its read, so a local that was not read is never applied.
   */
  override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val spec: CardCarouselFeedItemSpec? = this.headerModel
    val viewModel: StoreCheckinViewModel? = this.viewModel
    var carouselsItem: CarouselsItem? = null
    var navigationEvent: OneShotEvent<NavigationTarget>? = null
    var itemClickHandler: FeedItemClickHandler? = null
    var linkOpener: LinkOpener? = null
    var subtitle: String? = null
    var content: String? = null
    var snackbarEvent: OneShotEvent<FormattedMessage>? = null
    var itemCount = 0
    var loadingColor = 0
    var progressVisible = false
    var bannerEvent: OneShotEvent<Banner>? = null
    var infoDialogEvent: OneShotEvent<InfoDialogParam>? = null
    var imageUrl: String? = null
    var checkinStatus: CheckinStatus? = null
    var toastEvent: OneShotEvent<ResourceIdHolder>? = null
    // Mask of every source bit except 0x10 and the header-model bit 0x800; if only those changed,
    // no view model value is read.
    if ((dirtyFlags and 0x37efL) != 0L) {
      // Each section re-registers its slot even when viewModel is null, which detaches the old
      // observable. Example: after setViewModel the flags hold 0x1000, so 0x3001 matches and
      // storeRequirement of the new view model becomes slot 0.
      if ((dirtyFlags and 0x3001L) != 0L) {
        val checkinStatusField = viewModel?.storeRequirement
        updateRegistration(0, checkinStatusField)
        checkinStatus = checkinStatusField?.value as CheckinStatus?
      }
      if ((dirtyFlags and 0x3002L) != 0L) {
        val infoDialogLiveData = viewModel?.favoriteLiveData
        updateLiveDataRegistration(1, infoDialogLiveData)
        infoDialogEvent = infoDialogLiveData?.value
      }
      if ((dirtyFlags and 0x3004L) != 0L) {
        val toastLiveData = viewModel?.pointsLiveData
        updateLiveDataRegistration(2, toastLiveData)
        toastEvent = toastLiveData?.value
      }
      // The carousels' click handler has no observable of its own; it is taken again only when the
      // view model changed or on a full rebind.
      itemClickHandler = if ((dirtyFlags and 0x3000L) != 0L && viewModel != null) viewModel.webLinkHandler else null
      if ((dirtyFlags and 0x3008L) != 0L) {
        val imageUrlLiveData = viewModel?.titleLiveData
        updateLiveDataRegistration(3, imageUrlLiveData)
        imageUrl = imageUrlLiveData?.value
      }
      if ((dirtyFlags and 0x3020L) != 0L) {
        val navigationLiveData = viewModel?.checkinLiveData
        updateLiveDataRegistration(5, navigationLiveData)
        navigationEvent = navigationLiveData?.value
      }
      if ((dirtyFlags and 0x3040L) != 0L) {
        val checkinInFlight = viewModel?.isLoading
        updateRegistration(6, checkinInFlight)
        progressVisible = checkinInFlight?.enabled ?: false
      }
      // Keeps the single LinkOpener pointing at the current view model and reads points,
      // description and title, which stay 0 or null when no activity is loaded.
      val activityFlags = dirtyFlags and 0x3080L
      if (activityFlags != 0L) {
        val activityLiveData: LiveData<ActivityDetailItem>?
        if (viewModel != null) {
          activityLiveData = viewModel.activityLiveData
          linkOpener = this.linkOpener
          if (linkOpener == null) {
            linkOpener = LinkOpener()
            this.linkOpener = linkOpener
          }
          linkOpener.value = viewModel
        } else {
          activityLiveData = null
          linkOpener = null
        }
        updateLiveDataRegistration(7, activityLiveData)
        val activity = activityLiveData?.value
        if (activity != null) {
          itemCount = activity.points
          content = activity.description
          subtitle = activity.title
        }
        val noActivity = activity == null
        if (activityFlags != 0L) {
          dirtyFlags = dirtyFlags or if (noActivity) 32768L else 16384L
        }
        // Chooses between two color resources by whether an activity is loaded, resolves the color
        // against the root view, and passes it to the loading view later in this pass.
        val colorRes = if (noActivity) 2131099777 else 2131099858
        loadingColor = ViewDataBinding.getColorFromResource(root, colorRes)
      }
      if ((dirtyFlags and 0x3100L) != 0L) {
        val bannerLiveData = viewModel?.errorLiveData
        updateLiveDataRegistration(8, bannerLiveData)
        bannerEvent = bannerLiveData?.value
      }
      if ((dirtyFlags and 0x3200L) != 0L) {
        val snackbarLiveData = viewModel?.detailsLiveData
        updateLiveDataRegistration(9, snackbarLiveData)
        snackbarEvent = snackbarLiveData?.value
      }
      if ((dirtyFlags and 0x3400L) != 0L) {
        val carouselsField = viewModel?.eventLiveData
        updateRegistration(10, carouselsField)
        carouselsItem = carouselsField?.value as CarouselsItem?
      }
    }
    // Bit 0x2000 is set only by invalidateAll, so the click listeners and transition names are
    // applied once per full rebind, not on every change.
    if ((dirtyFlags and 0x2000L) != 0L) {
      headerIcon?.setListener(linkCallback)
      checkinButton.setOnClickListener(primaryActionCallback)
      // setTransitionName exists from API 21 on, so older devices skip the transition names.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        imageView.setTransitionName("image")
        headerLayout.setTransitionName("card_layout")
      }
    }
    // The badge shows the activity's points, and the content text is rebuilt from scratch on each
    // activity change.
    if ((dirtyFlags and 0x3080L) != 0L) {
      loadingView.setIndex(loadingColor)
      TextBinder.setItemCountText(badgeTextView, itemCount, true)
      val view = contentTextView
      val toggleView = titleText
      // HTML content as plain text, with each web URL made clickable
      val text: CharSequence
      if (content != null) {
        // The HTML is flattened to a plain String, so only the link spans added below remain on
        // the text and the markup's formatting is dropped.
        val plainText = Html.fromHtml(content, 63).toString()
        val spannable = SpannableString(plainText)
        text = spannable
        // Each WEB_URL match gets a span at its offsets in the plain text; for text that starts
        // with "Visit " followed by a 15-character address, the span covers 6 to 21. linkOpener is
        // non-null here because content is set only when a view model is present.
        val matcher = Patterns.WEB_URL.matcher(plainText)
        while (matcher.find()) {
          val start = matcher.start()
          val end = matcher.end()
          val url = matcher.group()
          spannable.setSpan(LinkSpan(linkOpener!!, url), start, end, 33)
        }
      } else {
        text = ""
      }
      view.setText(text)
      // LinkMovementMethod makes the spans react to taps.
      view.setMovementMethod(LinkMovementMethod.getInstance())
      // Posted so that the expand and collapse setup runs later on the UI thread, after the new
      // text has been applied to the view.
      view.post { ExpandableTextHelper.setupExpandable(view, toggleView) }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, subtitle)
    }
    // The loading view's root is shown while isLoading is enabled and removed from layout
    // otherwise; a missing flag counts as false.
    if ((dirtyFlags and 0x3040L) != 0L) {
      loadingView.root.setVisibility(if (progressVisible) View.VISIBLE else View.GONE)
    }
    // Snackbar, navigation and toast events are handed over on every pass where their LiveData or
    // the view model changed, including when the value is null.
    if ((dirtyFlags and 0x3200L) != 0L) {
      showSnackbar(cardLayout, snackbarEvent)
    }
    if ((dirtyFlags and 0x3020L) != 0L) {
      navigateFromView(cardLayout, navigationEvent)
    }
    if ((dirtyFlags and 0x3004L) != 0L) {
      TextBinder.showToast(cardLayout, toastEvent)
    }
    // The child carousel binding receives its values here and is rebound by executeBindingsOn at
    // the end of the same pass.
    if ((dirtyFlags and 0x3000L) != 0L) {
      carouselsView.setItemState(itemClickHandler)
    }
    if ((dirtyFlags and 0x3400L) != 0L) {
      carouselsView.setCardModel(carouselsItem)
    }
    if ((dirtyFlags and 0x2800L) != 0L) {
      carouselsView.setHeaderModel(spec)
    }
    if ((dirtyFlags and 0x3008L) != 0L) {
      ImageLoader.loadImage(imageView, imageUrl)
    }
    // A null status leaves the button's text and enabled state unchanged. The label comes from the
    // status, and the button is enabled only for the CheckinStatus entries at ordinals 1, 3 and 4
    // of the enum's declaration order; every other entry disables it.
    if ((dirtyFlags and 0x3001L) != 0L && checkinStatus != null) {
      val button = checkinButton
      button.setText(button.context.getString(checkinStatus.labelRes))
      val ordinal = checkinStatus.ordinal
      button.setEnabled(ordinal == 1 || ordinal == 3 || ordinal == 4)
    }
    // The banner binds into carouselsFrame, and the info dialog binds into errorFrame.
    if ((dirtyFlags and 0x3100L) != 0L) {
      carouselsFrame.bindBanner(bannerEvent)
    }
    if ((dirtyFlags and 0x3002L) != 0L) {
      errorFrame.bindInfoDialog(infoDialogEvent)
    }
    // Children are rebound after this binding's own updates, so they see the values set above in
    // the same pass.
    executeBindingsOn(carouselsView)
    headerIcon?.let { executeBindingsOn(it) }
    executeBindingsOn(loadingView)
  }

  /**
   * Shared by every link span on the content: each tapped URL becomes a CartNavigation event
   * carrying that URL in checkinLiveData, which the binding turns into navigation on its next
   * pass. value must hold a view model before a tap.
   */
  class LinkOpener : StringCallback {
    var value: StoreCheckinViewModel? = null

    override fun accept(url: String) {
      value!!.checkinLiveData.setValue(OneShotEvent(NavigationTarget.CartNavigation(UrlFragmentArgs(url))))
    }
  }

  /**
   * Include table for mapBindings: view 0 includes the loading layout into slot 12, view 1 the
   * close button into slot 11, and view 2 the carousels into slot 10.
   */
  companion object {
    private val includedLayouts: IncludedLayouts = IncludedLayouts(14).apply {
      setIncludes(0, arrayOf("layout_loading"), intArrayOf(12), intArrayOf(R.layout.layout_loading))
      setIncludes(1, arrayOf("layout_close_button"), intArrayOf(11), intArrayOf(R.layout.layout_close_button))
      setIncludes(2, arrayOf("layout_carousels"), intArrayOf(10), intArrayOf(R.layout.layout_carousels))
    }

    /**
     * Maps the progress_bar id to slot 13, which the header superclass receives as a TextView.
     */
    @JvmField
    val viewIds: SparseIntArray = SparseIntArray().apply { put(R.id.progress_bar, 13) }
  }
}
