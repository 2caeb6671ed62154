/*
 * Shows an HTML string from a StatusViewModel in a WebView and shows or hides an included loading
 * layout according to the view model's loading flag. The two observables sit in slots 0 and 1, and
 * their changes set bits 1 and 2 through onFieldChange. setViewModel sets bit 4 and invalidateAll
 * sets bit 8. executeBindings uses mask 13 for the web content and mask 14 for the loading layout,
 * and applies a color to the loading layout only on a full invalidate. It then runs the loading
 * layout's own bindings.
 */
package app.binding4

import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.observable.ObservableValue
import app.observable.ParcelableFlag
import androidx.databinding.ViewDataBinding
import app.ui2.StatusViewModel
import app.ui.binding2.SelectableBinding

/**
 * mapBindings fills three slots: slot 0 is the root ConstraintLayout, slot 1 the WebView and slot
 * 2 the included loading binding.
 */
class WebContentBinding private constructor(component: androidx.databinding.DataBindingComponent?, view: View, os: Array<Any?>) : ConstraintContentBinding(component, view, os[0] as ConstraintLayout) {

   /**
    * Starting at -1 sets every bit, so every mask test passes until invalidateAll() replaces the value with 8
    * during construction.
    */
   var dirtyFlags: Long = -1L
   val layoutLoadingBinding: SelectableBinding = os[2] as SelectableBinding
   val webView: WebView = os[1] as WebView

   override fun hasPendingBindings(): Boolean {
      synchronized(this) {
         // Work is pending when this binding has any flag set or the included loading layout
         // reports its own through hasPendingBindings().
         if (this.dirtyFlags != 0L) {
            return true
         }
      }

      return if (this.layoutLoadingBinding.hasPendingBindings()) {
         true
      } else false
   }

   init {
      if (this.layoutLoadingBinding != null) {
         // Registers the loading layout as a contained binding and clears the view tags used for
         // mapping. It then tags the root with this binding and schedules the first full pass.
         setContainedBinding(this.layoutLoadingBinding)
      }

      this.webView.setTag(null)
      this.root.setTag(null)
      this.setRootTag(view)
      this.invalidateAll()
   }

   /**
    * This is the public entry point. includedLayouts puts the loading binding in slot 2.
    */
   constructor(component: androidx.databinding.DataBindingComponent?, root: View) : this(component, root, androidx.databinding.BindingAccess.mapBindings(component, root, 3, includedLayouts, null))

   override fun invalidateAll() {
      synchronized(this) {
         // This replaces all flags with bit 8; both the 13 and 14 masks contain it, so the next
         // executeBindings() redoes every view.
         this.dirtyFlags = 8L
      }

      this.layoutLoadingBinding.invalidateAll()
      this.requestRebind()
   }

   override fun setVariable(variableId: Int, variable: Any?): Boolean {
      if (16 == variableId) {
         this.setViewModel(variable as StatusViewModel?)
         return true
      } else {
         return false
      }
   }

   /**
    * Bit 4 is in both the 13 and the 14 mask, so a new view model re-reads and re-registers both
    * observables.
    */
   override fun setViewModel(viewModel: StatusViewModel?) {
      this.viewModel = viewModel
      synchronized(this) {
         this.dirtyFlags = this.dirtyFlags or 4L
      }

      this.notifyPropertyChanged(16)
      this.requestRebind()
   }

   /**
    * Example: when loading turns true, onChangeLoading sets 2. Then 15 and 2 passes, but 13 and 2
    * is 0, so the WebView keeps its page. 14 and 2 passes, so loading is read as true and the
    * visibility becomes 0 (VISIBLE). The color step, under mask 8, is skipped.
    */
   override fun executeBindings() {
      var dirtyFlags = 0L
      synchronized(this) {
         // The flags are copied and cleared under the lock, so a change that arrives during executeBindings()
         // sets fresh bits for the next pass instead of being lost.
         dirtyFlags = this.dirtyFlags
         this.dirtyFlags = 0L
      }

      val viewModel = this.viewModel
      var messagesText: String? = null
      var loadingViewVisibility = 0
      if ((15L and dirtyFlags) != 0L) {
         var messages: ObservableValue<String>? = null
         if ((13L and dirtyFlags) != 0L) {
            if (viewModel != null) {
               messages = viewModel.messages
            }

            // Slot 0 matches localFieldId 0 in onFieldChange, which routes its changes to onChangeMessages.
            this.updateRegistration(0, messages)
            if (messages != null) {
               messagesText = messages.get()
            }
         }

         var loading: ParcelableFlag? = null
         if ((14L and dirtyFlags) != 0L) {
            if (viewModel != null) {
               loading = viewModel.loading
            }

            // Slot 1 matches localFieldId 1, which onFieldChange routes to onChangeLoading.
            this.updateRegistration(1, loading)
            // A null flag or a null value counts as not loading, which gives visibility 8 (GONE).
            val loadingEnabled = loading?.get() ?: false
            if ((14L and dirtyFlags) != 0L) {
               dirtyFlags = if (loadingEnabled) dirtyFlags or 32L else dirtyFlags or 16L
            }

            loadingViewVisibility = if (loadingEnabled) 0 else 8
         }
      }

      if ((14L and dirtyFlags) != 0L) {
         this.layoutLoadingBinding.root.setVisibility(loadingViewVisibility)
      }

      if ((8L and dirtyFlags) != 0L) {
         // Runs only for bit 8, which means after construction and after each invalidateAll(). The
         // color is resolved from a resource id through the root view.
         this.layoutLoadingBinding.setIndex(ViewDataBinding.getColorFromResource(this.root, 2131099858))
      }

      if ((13L and dirtyFlags) != 0L) {
         val webView = this.webView
         // Renders the HTML content on a transparent background
         if (messagesText != null) {
            val settings = webView.getSettings()
            settings.setJavaScriptEnabled(true)
            webView.setBackgroundColor(0)
            webView.loadDataWithBaseURL(null as String?, messagesText, "text/html; charset=utf-8", "UTF-8", null as String?)
         }
      }

      executeBindingsOn(this.layoutLoadingBinding)
   }

   /**
    * Any other slot returns false and requests no rebind.
    */
   override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
      when (localFieldId) {
         0 -> return this.onChangeMessages(`object` as ObservableValue<String>?, fieldId)
         1 -> return this.onChangeLoading(`object` as ParcelableFlag?, fieldId)
         else -> return false
      }
   }

   /**
    * Only fieldId 0 counts. It sets bit 1, which only mask 13 contains, so only the WebView
    * content is refreshed.
    */
   private fun onChangeMessages(messages: ObservableValue<String>?, fieldId: Int): Boolean {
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
    * Bit 2 is contained only in mask 14, so a loading change refreshes the loading layout without
    * reloading the WebView.
    */
   private fun onChangeLoading(loading: ParcelableFlag?, fieldId: Int): Boolean {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2L
            return true
         }
      } else {
         return false
      }
   }

   /**
    * The owner is passed on to the included loading layout.
    */
   override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
      super.setLifecycleOwner(lifecycleOwner)
      this.layoutLoadingBinding.setLifecycleOwner(lifecycleOwner)
   }

   companion object {

      /**
       * View slot 0, the root, includes layout_loading, with its binding kept in slot 2.
       */
      private val includedLayouts = ViewDataBinding.IncludedLayouts(3)

      init {
         val layoutNames = arrayOf("layout_loading")
         includedLayouts.setIncludes(0, layoutNames, intArrayOf(2), intArrayOf(2131558570))
      }
   }
}
