package app.map

import com.galdatec.hatch.StartHost
import com.galdatec.hatch.openLinkSignedIn
import com.galdatec.hatch.settleUntil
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
        val host = openLinkSignedIn("galdatec://main/map")

        val map = host.childFragmentManager.primaryNavigationFragment as MapController
        settleUntil { map.storeLocator.markers.value.orEmpty().isNotEmpty() }
        assertEquals(listOf("Harbor Mall", "Pine Street"), map.storeLocator.stores.map { it.name }.sorted())
        assertEquals(2, map.storeLocator.markers.value!!.size)
        assertEquals(null, map.storeLocator.lastLocation)
    }
}
