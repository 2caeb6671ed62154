/*
 * Opens a URL with whatever activity handles VIEW intents for it, and does nothing when no
 * activity resolves.
 */
package app.flow

import android.content.Intent
import android.net.Uri
import com.galdatec.hatch.myzumiezstore.ui.view.ChooseMyStoreDetailsFragment

class UrlLauncher(val fragment: ChooseMyStoreDetailsFragment) : Function1<String, Unit> {
    override operator fun invoke(url: String) {
        val intent = Intent("android.intent.action.VIEW")
        intent.setData(Uri.parse(url))
        // Checking resolveActivity first avoids ActivityNotFoundException from startActivity.
        // requireActivity throws if the fragment is detached.
        if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
            fragment.startActivity(intent)
        }
    }
}
