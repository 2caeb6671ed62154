/*
 * Binds a scrolling feed screen, with an included header, three text views and ten buttons, to an
 * AboutViewModel. setViewModel and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings then copies and clears those bits under the lock and uses masks to decide which
 * views to refresh. Most buttons get cached nested listeners that log an analytics event and post
 * a OneShotEvent into the view model's contentState LiveData. That LiveData is observed in slot 0,
 * so a post sets bit 1 through onFieldChange, and the next pass hands the event to
 * navigateInActivity. The call button launches the dialer directly, and one button only shows a
 * toast.
 */
package app.binding4

import com.galdatec.hatch.R
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.databinding.ViewDataBinding
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.stash.WebLinks
import app.ui.OneShotEvent
import app.ui.web.UrlFragmentArgs
import app.ui2.AboutViewModel
import app.binding.navigateInActivity
import app.binding.setHtmlText
import app.ui.binding2.TwoButtonBinding
import app.ui.state.ButtonState
import androidx.navigation.Navigation
import androidx.navigation.ActivityNavigator
import app.ui.NavigationTarget

/**
 * The os array comes from mapBindings with 16 slots. Slots 0 and 1 go to the superclass, slots 2
 * to 14 are the buttons and text views, and slot 15 is the included header binding.
 */
class FeedBinding private constructor(component: androidx.databinding.DataBindingComponent?, view: View, os: Array<Any?>) : ScrollFeedBinding(component, view, os[1] as LinearLayout, os[0] as ScrollView) {

   /**
    * The listener fields start null and are filled lazily by executeBindings. Each listener object
    * is then kept across passes, and each pass only repoints it at the current view model.
    */
   var actionClickListener: ActionClickListener? = null
   var callClickListener: CallClickListener? = null
   /**
    * Bit 1 means the contentState LiveData changed, bit 2 means a new view model and bit 4 means a
    * full invalidate. Starting at -1 sets every bit, until the invalidateAll() in init replaces
    * the value with 4.
    */
   var dirtyFlags: Long = -1L
   var fifthActionClickListener: FifthActionClickListener? = null
   var fourthActionClickListener: FourthActionClickListener? = null
   /**
    * This is the included layout_feed_header. Its state is set from viewModel.carePanel, and its
    * own pending work is checked, invalidated and executed together with this binding's.
    */
   val headerBinding: TwoButtonBinding = os[15] as TwoButtonBinding
   val primaryButton: Button = os[10] as Button
   val secondaryButton: Button = os[11] as Button
   val titleView: TextView = os[12] as TextView
   val subtitleView: TextView = os[13] as TextView
   val descriptionView: TextView = os[14] as TextView
   val actionButton1: Button = os[2] as Button
   val actionButton2: Button = os[3] as Button
   val actionButton3: Button = os[4] as Button
   val actionButton4: Button = os[5] as Button
   val actionButton5: Button = os[6] as Button
   val actionButton6: Button = os[7] as Button
   val actionButton7: Button = os[8] as Button
   val actionButton8: Button = os[9] as Button
   var resourceClickListener: ResourceClickListener? = null
   var secondActionClickListener: SecondActionClickListener? = null
   var seventhActionClickListener: SeventhActionClickListener? = null
   var sixthActionClickListener: SixthActionClickListener? = null
   var soonClickListener: SoonToastClickListener? = null
   var thirdActionClickListener: ThirdActionClickListener? = null

   /**
    * Work is pending when this binding has any flag set or when the included header reports
    * pending bindings of its own.
    */
   override fun hasPendingBindings(): Boolean {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true
         }
      }

      return if (this.headerBinding.hasPendingBindings()) {
         true
      } else false
   }

   /**
    * Registers the header as a contained binding and clears the view tags that mapBindings used to
    * find the views. It then tags the root with this binding and calls invalidateAll() to schedule
    * the first full pass.
    */
   init {
      if (this.headerBinding != null) {
         setContainedBinding(this.headerBinding)
      }

      this.primaryButton.setTag(null)
      this.secondaryButton.setTag(null)
      this.titleView.setTag(null)
      this.subtitleView.setTag(null)
      this.descriptionView.setTag(null)
      this.actionButton1.setTag(null)
      this.actionButton2.setTag(null)
      this.actionButton3.setTag(null)
      this.actionButton4.setTag(null)
      this.actionButton5.setTag(null)
      this.actionButton6.setTag(null)
      this.actionButton7.setTag(null)
      this.actionButton8.setTag(null)
      this.root.setTag(null)
      this.navigationView.setTag(null)
      this.setRootTag(view)
      this.invalidateAll()
   }

   /**
    * This is the public entry point. mapBindings walks the root into a 16-slot array, and
    * includedLayouts tells it to place the header binding in slot 15.
    */
   constructor(component: androidx.databinding.DataBindingComponent?, root: View) : this(component, root, androidx.databinding.BindingAccess.mapBindings(component, root, 16, includedLayouts, null))

   /**
    * Overwrites all flags with 4. Since 4 lies in both the 6 and the 7 mask, the next pass rebinds
    * every view and re-reads contentState. The header is invalidated as well.
    */
   override fun invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4L
      }

      this.headerBinding.invalidateAll()
      this.requestRebind()
   }

   /**
    * Only variable id 16, the view model, is handled. Any other id returns false so the caller
    * knows it was not applied, and a value of another type fails the cast.
    */
   override fun setVariable(variableId: Int, variable: Any?): Boolean {
      if (16 == variableId) {
         this.setViewModel(variable as AboutViewModel?)
         return true
      } else {
         return false
      }
   }

   /**
    * Bit 2 is ORed in rather than assigned, so a pending contentState change (bit 1) survives
    * until the next executeBindings().
    */
   override fun setViewModel(viewModel: AboutViewModel?) {
      this.viewModel = viewModel
      synchronized(this) {
         this.dirtyFlags = this.dirtyFlags or 2L
      }

      this.notifyPropertyChanged(16)
      this.requestRebind()
   }

   /**
    * Example: after setViewModel the flags are 6, so both the mask-6 block and the mask-7 block
    * run. After a click posts to contentState the flags are 1. Then 6 and 1 is 0, so the views and
    * listeners stay as they are, and only contentState is re-read and passed to
    * navigateInActivity.
    */
   override fun executeBindings() {
      var dirtyFlags = 0L
      synchronized(this) {
         dirtyFlags = this.dirtyFlags
         this.dirtyFlags = 0L
      }

      val viewModel = this.viewModel
      var carePanel: ButtonState? = null
      var callClickListener: CallClickListener? = null
      var actionClickListener: ActionClickListener? = null
      var soonClickListener: SoonToastClickListener? = null
      var secondActionClickListener: SecondActionClickListener? = null
      var thirdActionClickListener: ThirdActionClickListener? = null
      var fourthActionClickListener: FourthActionClickListener? = null
      var resourceClickListener: ResourceClickListener? = null
      var fifthActionClickListener: FifthActionClickListener? = null
      var sixthActionClickListener: SixthActionClickListener? = null
      var seventhActionClickListener: SeventhActionClickListener? = null
      var appVersion: String? = null
      var careHours = 0
      var careHoursText: String? = null
      var contentState: OneShotEvent<NavigationTarget>? = null
      if ((7L and dirtyFlags) != 0L) {
         // This block runs only when the view model changed or everything was invalidated. With a
         // null view model it is skipped, so every listener stays null and careHours stays 0.
         if ((6L and dirtyFlags) != 0L && viewModel != null) {
            callClickListener = this.callClickListener
            // Each listener is built once and cached in its field. Its viewModel is assigned
            // before the listener is attached below, so no attached listener has an unset
            // lateinit.
            if (callClickListener == null) {
               callClickListener = CallClickListener()
               this.callClickListener = callClickListener
            }

            callClickListener.viewModel = viewModel
            actionClickListener = this.actionClickListener
            if (actionClickListener == null) {
               actionClickListener = ActionClickListener()
               this.actionClickListener = actionClickListener
            }

            actionClickListener.viewModel = viewModel
            carePanel = viewModel.carePanel
            soonClickListener = this.soonClickListener
            if (soonClickListener == null) {
               soonClickListener = SoonToastClickListener()
               this.soonClickListener = soonClickListener
            }

            soonClickListener.viewModel = viewModel
            secondActionClickListener = this.secondActionClickListener
            if (secondActionClickListener == null) {
               secondActionClickListener = SecondActionClickListener()
               this.secondActionClickListener = secondActionClickListener
            }

            secondActionClickListener.viewModel = viewModel
            thirdActionClickListener = this.thirdActionClickListener
            if (thirdActionClickListener == null) {
               thirdActionClickListener = ThirdActionClickListener()
               this.thirdActionClickListener = thirdActionClickListener
            }

            thirdActionClickListener.viewModel = viewModel
            fourthActionClickListener = this.fourthActionClickListener
            if (fourthActionClickListener == null) {
               fourthActionClickListener = FourthActionClickListener()
               this.fourthActionClickListener = fourthActionClickListener
            }

            fourthActionClickListener.viewModel = viewModel
            resourceClickListener = this.resourceClickListener
            if (resourceClickListener == null) {
               resourceClickListener = ResourceClickListener()
               this.resourceClickListener = resourceClickListener
            }

            resourceClickListener.viewModel = viewModel
            appVersion = viewModel.appVersion
            fifthActionClickListener = this.fifthActionClickListener
            if (fifthActionClickListener == null) {
               fifthActionClickListener = FifthActionClickListener()
               this.fifthActionClickListener = fifthActionClickListener
            }

            fifthActionClickListener.viewModel = viewModel
            // careHours receives themeRes, which is used below as a string resource id for
            // titleView. careHoursText receives the careHours string, which goes to the subtitle.
            careHours = viewModel.themeRes
            careHoursText = viewModel.careHours
            sixthActionClickListener = this.sixthActionClickListener
            if (sixthActionClickListener == null) {
               sixthActionClickListener = SixthActionClickListener()
               this.sixthActionClickListener = sixthActionClickListener
            }

            sixthActionClickListener.viewModel = viewModel
            seventhActionClickListener = this.seventhActionClickListener
            if (seventhActionClickListener == null) {
               seventhActionClickListener = SeventhActionClickListener()
               this.seventhActionClickListener = seventhActionClickListener
            }

            seventhActionClickListener.viewModel = viewModel
         }

         var contentStateLiveData: MutableLiveData<OneShotEvent<NavigationTarget>>? = null
         if (viewModel != null) {
            contentStateLiveData = viewModel.contentState
         }

         // Slot 0 matches localFieldId 0 in onFieldChange. Re-registering on each pass moves the
         // observer to the current view model's LiveData. A null view model passes null, which
         // leaves no LiveData observed in slot 0.
         this.updateLiveDataRegistration(0, contentStateLiveData)
         if (contentStateLiveData != null) {
            contentState = contentStateLiveData.getValue()
         }
      }

      // primaryButton gets SecondAction and secondaryButton gets the call listener. Action buttons
      // 1 to 8 get Action, Sixth, Seventh, SoonToast, Fourth, Resource, Fifth and Third, in that
      // order.
      if ((6L and dirtyFlags) != 0L) {
         this.headerBinding.setState(carePanel)
         this.primaryButton.setOnClickListener(secondActionClickListener)
         this.secondaryButton.setOnClickListener(callClickListener)
         this.titleView.setHtmlText(this.titleView.getContext().getString(careHours))
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, careHoursText)
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, appVersion)
         this.actionButton1.setOnClickListener(actionClickListener)
         this.actionButton2.setOnClickListener(sixthActionClickListener)
         this.actionButton3.setOnClickListener(seventhActionClickListener)
         this.actionButton4.setOnClickListener(soonClickListener)
         this.actionButton5.setOnClickListener(fourthActionClickListener)
         this.actionButton6.setOnClickListener(resourceClickListener)
         this.actionButton7.setOnClickListener(fifthActionClickListener)
         this.actionButton8.setOnClickListener(thirdActionClickListener)
      }

      // This check passes for any bit, including bit 1 alone, so each event posted by a click
      // reaches navigateInActivity with navigationView.
      if ((7L and dirtyFlags) != 0L) {
         navigateInActivity(this.navigationView, contentState)
      }

      // The header's own pending bindings run after this binding's views, within the same pass.
      executeBindingsOn(this.headerBinding)
   }

   /**
    * Only slot 0, the contentState LiveData, is registered, so any other localFieldId returns
    * false and requests no rebind.
    */
   override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
      if (localFieldId == 0) {
         return this.onChangeViewModelContentState(`object` as MutableLiveData<*>?, fieldId)
      } else {
         return false
      }
   }

   /**
    * Returning true after setting bit 1 makes the framework schedule a rebind. Any other fieldId
    * is ignored.
    */
   private fun onChangeViewModelContentState(viewModelContentState: MutableLiveData<*>?, fieldId: Int): Boolean {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1L
            return true
         }
      } else {
         return false
      }
   }

   /**
    * The owner is forwarded to the header as well. Data binding observes LiveData, such as slot 0,
    * only while a lifecycle owner is set.
    */
   override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
      super.setLifecycleOwner(lifecycleOwner)
      this.headerBinding.setLifecycleOwner(lifecycleOwner)
   }

   /**
    * Attached to actionButton1. LiveData.setValue must run on the main thread, which is where
    * click callbacks run. The slot-0 observer then sets bit 1 and the navigation pass follows.
    */
   class ActionClickListener : View.OnClickListener {
      lateinit var viewModel: AboutViewModel

      override fun onClick(view: View) {
         Analytics.trackEvent(AnalyticsEvent.ActionClick)
         this.viewModel.contentState.setValue(OneShotEvent(NavigationTarget.CartNavigation(UrlFragmentArgs(WebLinks.homeUrl))))
      }
   }

   /**
    * Attached to secondaryButton. Unlike the other listeners, it logs no analytics event and does
    * not go through contentState.
    */
   class CallClickListener : View.OnClickListener {
      lateinit var viewModel: AboutViewModel

      // Opens the dialer with the phone number from the resources
      override fun onClick(view: View) {
         // The nav controller is only used to reach its navigator provider. The dial is started by
         // the ActivityNavigator, not through a destination in a nav graph.
         val navController = Navigation.findNavController(view)
         val uri = Uri.parse("tel:" + view.getResources().getString(2132017812))
         val navigatorProvider = navController.navigatorProvider
         val activityNavigator = navigatorProvider.getNavigator(ActivityNavigator::class.java)
         // A fresh Destination has no intent, so an empty Intent is created before the DIAL action
         // is set. The second check then finds that same Intent, and the tel: URI is set on it.
         // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
         val destination = ActivityNavigator.Destination(activityNavigator)
         if (destination.intent == null) {
            destination.setIntent(Intent())
         }
         var intent: Intent? = destination.intent

         intent!!.setAction("android.intent.action.DIAL")
         if (destination.intent == null) {
            destination.setIntent(Intent())
         }

         intent = destination.intent

         intent!!.setData(uri)
         // No arguments, nav options or navigator extras are passed.
         activityNavigator.navigate(destination, null, null, null)
      }
   }

   /**
    * Attached to actionButton7.
    */
   class FifthActionClickListener : View.OnClickListener {
      lateinit var viewModel: AboutViewModel

      override fun onClick(view: View) {
         Analytics.trackEvent(AnalyticsEvent.FifthAction)
         this.viewModel.contentState.setValue(OneShotEvent(NavigationTarget.CartNavigation(UrlFragmentArgs(WebLinks.jobsUrl))))
      }
   }

   /**
    * Attached to actionButton5.
    */
   class FourthActionClickListener : View.OnClickListener {
      lateinit var viewModel: AboutViewModel

      override fun onClick(view: View) {
         Analytics.trackEvent(AnalyticsEvent.FourthAction)
         this.viewModel.contentState.setValue(OneShotEvent(NavigationTarget.CartNavigation(UrlFragmentArgs(WebLinks.contactUrl))))
      }
   }

   /**
    * Attached to actionButton6. Unlike the URL listeners, this one wraps action-only nav
    * directions for a navigation action id instead of UrlFragmentArgs.
    */
   class ResourceClickListener : View.OnClickListener {
      lateinit var viewModel: AboutViewModel

      override fun onClick(view: View) {
         Analytics.trackEvent(AnalyticsEvent.ResourceClick)
         this.viewModel.contentState.setValue(OneShotEvent(NavigationTarget.CartNavigation(androidx.navigation.ActionOnlyNavDirections(R.id.action_feed2_to_resources))))
      }
   }

   /**
    * Attached to primaryButton.
    */
   class SecondActionClickListener : View.OnClickListener {
      lateinit var viewModel: AboutViewModel

      override fun onClick(view: View) {
         Analytics.trackEvent(AnalyticsEvent.SecondAction)
         this.viewModel.contentState.setValue(OneShotEvent(NavigationTarget.CartNavigation(UrlFragmentArgs(WebLinks.privacyUrl))))
      }
   }

   /**
    * Attached to actionButton3.
    */
   class SeventhActionClickListener : View.OnClickListener {
      lateinit var viewModel: AboutViewModel

      override fun onClick(view: View) {
         Analytics.trackEvent(AnalyticsEvent.SeventhAction)
         this.viewModel.contentState.setValue(OneShotEvent(NavigationTarget.CartNavigation(UrlFragmentArgs(WebLinks.storeLocatorUrl))))
      }
   }

   /**
    * Attached to actionButton2.
    */
   class SixthActionClickListener : View.OnClickListener {
      lateinit var viewModel: AboutViewModel

      override fun onClick(view: View) {
         Analytics.trackEvent(AnalyticsEvent.SixthAction)
         this.viewModel.contentState.setValue(OneShotEvent(NavigationTarget.CartNavigation(UrlFragmentArgs(WebLinks.accountHelpUrl))))
      }
   }

   /**
    * Attached to actionButton4. A duration of 0 is Toast.LENGTH_SHORT, and the listener changes no
    * state.
    */
   class SoonToastClickListener : View.OnClickListener {
      lateinit var viewModel: AboutViewModel

      override fun onClick(view: View) {
         Analytics.trackEvent(AnalyticsEvent.SoonToast)
         Toast.makeText(view.getContext(), "soon..", 0).show()
      }
   }

   /**
    * Attached to actionButton8.
    */
   class ThirdActionClickListener : View.OnClickListener {
      lateinit var viewModel: AboutViewModel

      override fun onClick(view: View) {
         Analytics.trackEvent(AnalyticsEvent.ThirdAction)
         this.viewModel.contentState.setValue(OneShotEvent(NavigationTarget.CartNavigation(UrlFragmentArgs(WebLinks.termsUrl))))
      }
   }

   companion object {

      /**
       * The size 16 matches the slot count given to mapBindings. The include below puts
       * layout_feed_header inside view slot 1 and stores its binding in slot 15.
       */
      private val includedLayouts = ViewDataBinding.IncludedLayouts(16)

      init {
         val layoutNames = arrayOf("layout_feed_header")
         includedLayouts.setIncludes(1, layoutNames, intArrayOf(15), intArrayOf(2131558555))
      }
   }
}
