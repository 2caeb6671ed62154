/*
 * On click, formats a string resource with the store's latitude, longitude and name. It then posts
 * the result to the view model's title LiveData.
 */
package app.flow

import android.net.Uri
import android.view.View
import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreDetailsFragment

class ShareStoreClickListener(val fragment: ChooseMyStoreDetailsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.getViewModel()
        // The name is URI-encoded, so spaces and reserved characters survive; for example, "Main
        // St" becomes "Main%20St". The coordinates use Double.toString, such as "40.5".
        val encodedName = Uri.encode(viewModel.params.name)
        viewModel.title.setValue(viewModel.getApplication<android.app.Application>().applicationContext.getString(2132017281, viewModel.params.latitude.toString(), viewModel.params.longitude.toString(), encodedName))
    }
}
