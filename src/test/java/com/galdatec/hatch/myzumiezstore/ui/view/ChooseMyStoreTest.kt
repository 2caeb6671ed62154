package com.galdatec.hatch.myzumiezstore.ui.view

import address.regions.Either
import android.os.Looper
import app.account.AccountRepository
import app.country.LoginUseCase
import app.profile.EmailLogin
import app.storelocator.FeedViewModel
import app.stores.ui.ListItem
import app.ui.NavigationTarget
import com.galdatec.hatch.R
import com.galdatec.hatch.StartHost
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf

/**
 * Choosing my store as the started program does it (the choose-my-store list's FeedViewModel from
 * its Koin graph): the list comes from the store sync, a search without a match finds no store,
 * and the chosen store is saved as the customer's store on the servers' stand-in before the
 * updated-store screen opens.
 */
@RunWith(StartHost::class)
class ChooseMyStoreTest {

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            if (!done()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
        }
    }

    @Test
    fun aChosenStoreIsSavedAsTheFavouriteAndASearchWithoutMatchFindsNone() {
        val koin = GlobalContext.get()
        runBlocking { koin.get<LoginUseCase>().run(EmailLogin("robin@example.com", "Hatch-2026")) }
        val viewModel = koin.get<FeedViewModel> { parametersOf(false) }
        idleUntil { viewModel.sectionList.value != null }
        val sections = viewModel.sectionList.value!!.items.filter { it.type == ListItem.Type.STATES }
        assertEquals(listOf("Harbor Mall (1)", "Pine Street (1)"), sections.map { it.title })

        viewModel.search("Atlantis")
        idleUntil { viewModel.storesContent.value != null }
        assertTrue(viewModel.storesContent.value!!.items.isEmpty())

        viewModel.chooseStore(sections.first().stores.single())
        idleUntil { viewModel.navigationEvents.value != null }
        val target = viewModel.navigationEvents.value!!.content as NavigationTarget.CartNavigation
        assertEquals(R.id.storeDetailsDestination, target.directions.actionId)
        assertEquals("Harbor Mall", target.directions.arguments.getString("name"))
        // The customer as the server now gives it to the app.
        val profile = runBlocking { koin.get<AccountRepository>().getActiveUserProfile() }
        assertEquals("us102", (profile as Either.Right).value.storeId)
    }
}
