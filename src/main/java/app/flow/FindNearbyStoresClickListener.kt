/*
 * Click handler that finds the NavController from the fragment's binding root and navigates with
 * an EmptyStoreState direction. The binding must still exist when the click arrives.
 */
package app.flow

import android.view.View
import androidx.navigation.Navigation
import com.galdatec.hatch.myzumiezstore.ui.view.FindNearbyStoresFragment
import feed.navigation.EmptyStoreState

class FindNearbyStoresClickListener(val fragment: FindNearbyStoresFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val navController = Navigation.findNavController(fragment.binding.root)
        val direction = EmptyStoreState()
        navController.navigate(direction)
    }
}
