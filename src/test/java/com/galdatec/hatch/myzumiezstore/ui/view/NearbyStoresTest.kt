package com.galdatec.hatch.myzumiezstore.ui.view

import android.Manifest
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.flow.ForwardingSuccessListener
import app.flow.LocationOrLogoutCallback
import app.stores.ui.StoresByCategoryStoreItem
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.launchApp
import com.galdatec.hatch.settle
import com.galdatec.hatch.settleUntil
import com.galdatec.hatch.signInRobin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The nearby stores in the started app: without the location permission the page's dialog says that
 * the location is unavailable; the location that the device gives (handed to the
 * fragment's success listener as Play services' location client would) lists the stores of the
 * store sync near it, and only those; the store tapped there and "Set as my store" save it as the
 * user's store and open the updated-store screen, whose "See all stores" opens the store list; its
 * "Done" returns to the home, which loads the profile again: its favourite store card, which showed
 * robin's store, shows the store chosen.
 */
@RunWith(StartHost::class)
class NearbyStoresTest {

    @Test
    fun aLocationListsTheStoresNearItAndOneIsSetAsMyStore() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = launchApp()
        settle()
        signInRobin()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        fun texts(view: View): List<String> = if (view is TextView) listOf(view.text.toString())
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()
        // The home's favourite store card shows robin's store.
        host.navController.navigate(R.id.mainFragment)
        settleUntil { "Pine Street – Portland" in texts(host.requireView()) }
        host.navController.navigate(R.id.findNearbyStoresFragment)
        settle()
        val screen = host.childFragmentManager.primaryNavigationFragment as FindNearbyStoresFragment
        // Without the location permission the page's own dialog says that the location is unavailable.
        val dialog = ShadowDialog.getLatestDialog()!!
        assertEquals(screen.getString(R.string.location_unavailable_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.dismiss()

        val nearHarborMall = Location("fused").apply { latitude = 47.61; longitude = -122.33 }
        ForwardingSuccessListener(LocationOrLogoutCallback(screen, 0), 0).onSuccess(nearHarborMall)
        settleUntil { screen.viewModel.storeList.get()!!.items.size > 1 }
        val stores = screen.viewModel.storeList.get()!!.items.filterIsInstance<StoresByCategoryStoreItem>()
        assertEquals(listOf("Harbor Mall"), stores.map { it.store.name })

        settle()
        val list = screen.binding.list
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(android.R.id.text1)?.text == "Harbor Mall" }.performClick()
        screen.binding.secondaryButton.performClick()
        settleUntil { host.navController.currentDestination?.id == R.id.favoriteStoreUpdatedFragment }
        settle()
        val updated = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals("Harbor Mall", updated.findViewById<TextView>(R.id.store_item_name)!!.text.toString())
        // "See all stores" opens the store list.
        updated.findViewById<View>(R.id.updated_all_stores)!!.performClick()
        settleUntil { host.navController.currentDestination?.id == R.id.chooseMyStoreFragment }
        assertEquals(R.id.chooseMyStoreFragment, host.navController.currentDestination?.id)
        // Up to the updated-store screen (the store list ignores system back, BackPressHandler); its
        // "Done" returns to the home, whose card shows the store chosen.
        host.navController.navigateUp()
        fun done() = host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<View>(R.id.done_button)
        settleUntil { done() != null }
        done()!!.performClick()
        settleUntil { "Harbor Mall – Seattle" in texts(host.requireView()) }
        assertTrue(texts(host.requireView()).toString(), "Harbor Mall – Seattle" in texts(host.requireView()))
    }
}
