/*
 * Binds a video view and an included close button to a TitleViewModel. The view model's titleRes
 * chooses the video resource, and the close button navigates up. setViewModel and invalidateAll
 * set bits in dirtyFlags and request a rebind. executeBindings copies and clears those bits under
 * the lock, reapplies the listener and the video only when bit 2 or 4 is set, and then runs the
 * close button's own bindings.
 */
package app.binding4

import android.view.View
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.databinding.ViewDataBinding
import app.ui2.TitleViewModel
import app.binding.ImageLoader
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import app.ui.binding2.ImageButtonBinding
import androidx.navigation.Navigation

/**
 * The views arrive already resolved rather than through mapBindings, and no init block calls
 * invalidateAll().
 */
class VideoPlayerBinding(component: androidx.databinding.DataBindingComponent, view: View, closeButtonBinding: ImageButtonBinding?, root: ConstraintLayout?, videoView: VideoView?) : HexDigits(component, view, closeButtonBinding, root, videoView) {

   /**
    * This starts at 0, so nothing counts as dirty until setViewModel or invalidateAll() sets a bit.
    */
   var dirtyFlags: Long = 0
   /**
    * Created on the first pass that has a view model, then reused on later passes.
    */
   var navigateUpListener: NavigateUpClickListener? = null

   companion object {
      /**
       * Marks view slot 0 as including layout_close_button, with its binding kept in slot 2.
       */
      private val includedLayouts = ViewDataBinding.IncludedLayouts(3)

      init {
         val includesArray = arrayOf("layout_close_button")
         includedLayouts.setIncludes(0, includesArray, intArrayOf(2), intArrayOf(2131558540))
      }
   }

   /**
    * Only id 16, the view model, is handled; anything else returns false.
    */
   override fun setVariable(variableId: Int, variable: Any?): Boolean {
      var handled = false
      if (16 == variableId) {
         setViewModel(variable as TitleViewModel?)
         handled = true
      }
      return handled
   }

   override fun setViewModel(viewModel: TitleViewModel?) {
      this.viewModel = viewModel
      synchronized(this) {
         // Bit 2 marks a new view model and is inside the 6 mask used by executeBindings().
         dirtyFlags = dirtyFlags or 2L
      }
      notifyPropertyChanged(16)
      requestRebind()
   }

   /**
    * Example: setViewModel leaves the flags at 2, and 2 and 6 is 2, so the listener and the video
    * are rebound. A close button change alone sets bit 1, and 1 and 6 is 0, so only the included
    * binding runs.
    */
   override fun executeBindings() {
      var dirtyFlags: Long = 0
      synchronized(this) {
         dirtyFlags = this.dirtyFlags
         this.dirtyFlags = 0
      }
      val viewModel = this.viewModel
      val changedFlags = dirtyFlags and 6L
      var navigateUpListener: NavigateUpClickListener? = null
      var viewModelTitleRes = 0
      if (changedFlags != 0L && viewModel != null) {
         navigateUpListener = this.navigateUpListener
         if (navigateUpListener == null) {
            navigateUpListener = NavigateUpClickListener()
            this.navigateUpListener = navigateUpListener
         }
         navigateUpListener._value = viewModel
         viewModelTitleRes = viewModel.titleRes
      }
      // With a null view model, the close button gets a null listener and the video call receives
      // 0 as the resource id.
      if (changedFlags != 0L) {
         closeButtonBinding.setListener(navigateUpListener)
         ImageLoader.setVideoResource(videoView, viewModelTitleRes)
      }
      executeBindingsOn(closeButtonBinding)
   }

   override fun hasPendingBindings(): Boolean {
      synchronized(this) {
         if (dirtyFlags != 0L) {
            return true
         }
      }
      if (closeButtonBinding.hasPendingBindings()) {
         return true
      }
      return false
   }

   /**
    * Bit 4 lies inside the 6 mask, so the next pass rebinds both the listener and the video.
    */
   override fun invalidateAll() {
      synchronized(this) {
         dirtyFlags = 4
      }
      closeButtonBinding.invalidateAll()
      requestRebind()
   }

   /**
    * localFieldId 0 is the close button binding. Only its fieldId 0 sets bit 1, and bit 1 falls
    * outside the 6 mask.
    */
   override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
      when (localFieldId) {
         0 -> return onChangeCloseButtonBinding(`object` as ImageButtonBinding?, fieldId)
      }
      return false
   }

   private fun onChangeCloseButtonBinding(closeButtonBinding: ImageButtonBinding?, fieldId: Int): Boolean {
      when (fieldId) {
         0 -> {
            synchronized(this) {
               dirtyFlags = dirtyFlags or 1L
            }
            return true
         }
      }
      return false
   }

   override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
      super.setLifecycleOwner(lifecycleOwner)
      closeButtonBinding.setLifecycleOwner(lifecycleOwner)
   }

   class NavigateUpClickListener : View.OnClickListener {

      lateinit var _value: TitleViewModel

      /**
       * The nav controller is found from the clicked view, so the listener works without reading
       * its stored view model.
       */
      override fun onClick(view: View) {
         NavigationController.navigateUp(Navigation.findNavController(view))
      }
   }
}
