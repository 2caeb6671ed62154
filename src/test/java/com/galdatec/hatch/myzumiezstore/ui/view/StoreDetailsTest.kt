package com.galdatec.hatch.myzumiezstore.ui.view

import address.regions.Either
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.account.AccountRepository
import app.country.LoginUseCase
import app.profile.EmailLogin
import app.store4.FetchStoresUseCase
import app.storelocator.StoreLocatorViewModel
import app.stores.ui.StoreItemFactory
import app.ui.NavigationTarget
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.shadows.ShadowDialog
import com.galdatec.hatch.settle
import org.robolectric.RuntimeEnvironment
import com.galdatec.hatch.launchApp

/**
 * A store's details in the started app: a tap on a store of the store locator (StoreLocatorViewModel,
 * not in favourites mode) opens ChooseMyStoreDetailsFragment, which shows the store's name, address,
 * phone, today's hours and the week's hours; share puts the store's location link in the view
 * model's title, and "Set as my store", once confirmed, saves the store as the customer's store on
 * the servers' stand-in and goes on to the updated-store screen.
 */
@RunWith(StartHost::class)
class StoreDetailsTest {

    @Test
    fun detailsShowTheStoreAndSetAsMyStoreSavesIt() {
        val app = RuntimeEnvironment.getApplication()
        val activity = launchApp()
        settle()
        val koin = GlobalContext.get()
        runBlocking { koin.get<LoginUseCase>().run(EmailLogin("robin@example.com", "Hatch-2026")) }
        val stores = runBlocking { (koin.get<FetchStoresUseCase>().fetch(null) as Either.Right).value.stores }
        val store = stores.single { it.name == "Harbor Mall" }

        val locator = koin.get<StoreLocatorViewModel> { parametersOf(false) }
        locator.clickListener.bind(View(app), StoreItemFactory.createStoreItem(store, app))
        val event = locator.storeDetailEvent.value!!.content as NavigationTarget.CartNavigation
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        host.navController.navigate(event.directions)
        settle()

        val screen = host.childFragmentManager.primaryNavigationFragment as ChooseMyStoreDetailsFragment
        val root = screen.binding.root
        fun text(id: Int) = root.findViewById<android.widget.TextView>(id)!!.text.toString()
        assertEquals("Harbor Mall", text(R.id.store_name))
        assertTrue(text(R.id.store_address), text(R.id.store_address).startsWith(store.address.trim()))
        assertEquals(store.phoneNumber, text(R.id.store_phone))
        assertEquals(7, text(R.id.store_hours).lines().size)

        screen.binding.details.shareButton.performClick()
        assertTrue(screen.getViewModel().title.value!!, screen.getViewModel().title.value!!.startsWith("geo:${store.latitude},${store.longitude}"))

        screen.binding.details.confirmButton.performClick()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(R.id.favoriteStoreUpdatedFragment, host.navController.currentDestination?.id)
        val profile = runBlocking { koin.get<AccountRepository>().getActiveUserProfile() }
        assertEquals(store.storeId(), (profile as Either.Right).value.storeId)
    }
}
