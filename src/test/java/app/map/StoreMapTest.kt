package app.map

import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.launchApp
import com.galdatec.hatch.settle
import com.galdatec.hatch.settleUntil
import com.galdatec.hatch.signInRobin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The store map as the started app opens it (galdatec://main/map): without the location
 * permission, the store locator loads every store of the store sync, one marker each, with no
 * location.
 */
@RunWith(StartHost::class)
class StoreMapTest {

    @Test
    fun theMapLoadsEveryStoreWithoutTheLocationPermission() {
        val activity = launchApp()
        settle()
        signInRobin()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        host.navController.navigate(Uri.parse("galdatec://main/map"))
        settle()

        val map = host.childFragmentManager.primaryNavigationFragment as MapController
        settleUntil { map.storeLocator.markers.value.orEmpty().isNotEmpty() }
        assertEquals(listOf("Harbor Mall", "Pine Street"), map.storeLocator.stores.map { it.name }.sorted())
        assertEquals(2, map.storeLocator.markers.value!!.size)
        assertEquals(null, map.storeLocator.lastLocation)
    }
}
