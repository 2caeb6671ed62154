/*
 * Checks the Koin graph that StartHost leaves running, then opens the Room database it provides.
 * It asserts that each module in ModuleList is loaded and that StartModule's mapping keys appear
 * in no other module. It then resolves every registered bean definition once, in that definition's
 * own scope, feeding it a matching builder from the parameters map, and gathers each failure with
 * its cause chain into one string. The pin properties must be set before this loop, because
 * resolution builds those definitions. Last, on a worker thread, it inserts rows, clears all
 * tables and counts what is left.
 */
package app.di.modules

import address.regions.Address
import android.net.Uri
import app.checkin.CheckinViewModel
import app.commerce.EarnDetailViewModel
import app.commerce.ProductDetailViewModel
import app.commerce.PromoDetailViewModel
import app.commerce.ShareViewModel
import app.commerce.StoreCheckinViewModel
import app.model.Store
import app.rewards.RewardDetailViewModel2
import app.rewards.RewardRedeemTracker
import app.rewards.listeners.ScopeProvider
import app.feed.listeners.CommerceFeedDataProvider
import app.feed.listeners.EarnFeedDataProvider
import app.storelocator.StoreDetailViewModel
import app.storelocator.StoreDetailsViewModel
import com.galdatec.hatch.receipt.presentation.recognition.collector.InStoreReceiptData
import com.galdatec.hatch.receipt.presentation.recognition.collector.OnlineReceiptData
import com.galdatec.hatch.receipt.presentation.view.ReceiptDataOrigin
import com.galdatec.hatch.uicommon.navigation.MainScreenLink
import com.galdatec.hatch.persistence.HatchDatabase
import com.galdatec.hatch.StartHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.concurrent.thread
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Koin as the program starts it (HatchApplication.onCreate loads ModuleList.modules): every module
 * of the list is loaded and every definition that they hold resolves, each with what it is built
 * from (a view model with the parameters that its screen hands it), and the Room database opens.
 */
@RunWith(StartHost::class)
class ModuleListTest {

    /**
     * Back link passed as the URI argument of every detail-screen Params below that takes one.
     */
    private val back = Uri.parse("galdatec://main/home")
    /**
     * The same Store is the last argument of both store-detail Params, so both view models get an
     * identical store.
     */
    private val store = Store(1, "Downtown", "1 Main St", "Seattle", "WA", 98101, "US", "555-0100", 47.6, -122.3, emptyList())

    /** The parameters that each screen hands its view model (its fragment's or provider's form). */
    private val parameters: Map<String, () -> ParametersHolder> = mapOf(
        "app.deeplink.LoadingViewModel" to { parametersOf(MainScreenLink.Search, false) },
        "app.feed.viewmodel.EditProfileViewModel" to { parametersOf("robin@example.com") },
        "app.conversation.ConversationViewModel" to { parametersOf(app.conversation.ConversationViewModel.Params("", null, null, false, null)) },
        "app.receipt.form.InStoreReceiptViewModel" to { parametersOf(ReceiptDataOrigin.MANUAL, InStoreReceiptData()) },
        "app.receipt.form.OnlineReceiptViewModel" to { parametersOf(ReceiptDataOrigin.MANUAL, OnlineReceiptData()) },
        "app.storelocator.StoreLocatorViewModel" to { parametersOf(false) },
        "app.storelocator.FeedViewModel" to { parametersOf(false) },
        "app.storelocator.ScreenViewModel" to { parametersOf(MainScreenLink.Browse.ListView2) },
        "app.storelocator.StoreDetailViewModel" to { parametersOf(StoreDetailViewModel.Params(1, "Downtown", "1 Main St", "Open", "9 PM", 47.6, -122.3, arrayListOf(), "555-0100", false, true, store)) },
        "app.storelocator.StoreDetailsViewModel" to { parametersOf(StoreDetailsViewModel.Params(1, "Downtown", "1 Main St", "Open", "9 PM", 47.6, -122.3, arrayListOf(), "555-0100", false, true, store)) },
        "app.commerce.PromoDetailViewModel" to { parametersOf(PromoDetailViewModel.Params("401", null, null, false, true, back, false)) },
        "app.commerce.ShareViewModel" to { parametersOf(ShareViewModel.Params(back, "1", null, null, false, true, false)) },
        "app.commerce.StoreCheckinViewModel" to { parametersOf(StoreCheckinViewModel.ActivityDetailParams("301", null, null, false, true, back, false)) },
        "app.checkin.CheckinViewModel" to { parametersOf(CheckinViewModel.Params("301", null, null, false, true, back, false)) },
        "app.commerce.EarnDetailViewModel" to { parametersOf(EarnDetailViewModel.Params("301", null, null, false, true, back)) },
        "app.commerce.ProductDetailViewModel" to { parametersOf(ProductDetailViewModel.Params("us501001", null, null, null, null, false, true, back, null)) },
        "app.rewards.RewardDetailViewModel2" to { parametersOf(RewardDetailViewModel2.Params("201", null, null, false, false, true, back)) },
        "app.rewards.RewardDetailViewModel" to {
            // The reward detail hands the review screen its reward through the shared tracker first.
            GlobalContext.get().get<RewardRedeemTracker>().pendingRedeem = RewardRedeemTracker.RewardToRedeem("201", true, 250, 1, null)
            // The lambda runs only when the definition is resolved, so pendingRedeem is set just
            // before RewardDetailViewModel is built, on each resolution.
            parametersOf(Address("Robin", "Hatch", "1 Main St", "Seattle", "WA", "98101", "US", null, "555-0100", null))
        },
        "app.rewards.ItemKey" to ScopeProvider(),
        "app.commerce.SectionKey" to EarnFeedDataProvider(),
        "app.commerce.FeedViewModel" to CommerceFeedDataProvider(),
        "app.feed.refresh.CategoryFeedLoader" to { app.profile.favorites.FavRewardsFeedProvider().invoke() as ParametersHolder },
        "app.commerce.SurveyViewModel" to { parametersOf("301") },
        "app.commerce.SurveyViewModel2" to { parametersOf("304") },
        "app.ui.web.WebViewModel" to { parametersOf("galdatec://main/home", "Hatch") },
        "youtube.player.YoutubePlayerViewModel" to { parametersOf("https://www.youtube.com/watch?v=a") },
    )

    /**
     * instanceRegistry, scopeRegistry and module mappings are Koin internal API, which needs this
     * opt-in.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun theStartedProgramResolvesEveryDefinition() {
        // Throws if no Koin context was started, so the runner must have started the app's graph
        // before this test.
        val koin = GlobalContext.get()
        // Fails at the first module that is not loaded.
        ModuleList.modules.forEach { assertTrue(it.isLoaded) }
        // StartModule gives only what no other module of the list gives.
        val others = ModuleList.modules.filter { it !== StartModule }.flatMap { it.mappings.keys }.toSet()
        // A key found in both StartModule and another module makes the intersection non-empty, and
        // assertEquals prints the clashing keys.
        assertEquals(emptySet<String>(), StartModule.mappings.keys intersect others)

        // The pins as the settings give them where the servers are served over HTTPS (the
        // plain-HTTP stand-in has none, so nothing builds the pinner there).
        listOf("4202", "4203", "4204").forEach { System.setProperty("hatch.config.$it", "sha256/" + "A".repeat(43) + "=") }
        // The instances map can hold one definition under several keys (for example, extra bound
        // types), so distinct() resolves each definition once; mapNotNull keeps only the failures.
        val failures = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct().mapNotNull { definition ->
            val scope = if (definition.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier) koin.scopeRegistry.rootScope
                else koin.getOrCreateScope(definition.scopeQualifier.value, definition.scopeQualifier)
            // qualifiedName is null for local or anonymous classes, which then fall back to empty
            // parameters.
            val name = definition.primaryType.qualifiedName
            // Definitions absent from the map get an empty ParametersHolder, which suits
            // constructors that take no injected parameters.
            val given = parameters[name] ?: { ParametersHolder() }
            // The cause chain is walked until a null cause and joined, so an error wrapping an
            // IllegalStateException reads "outer <- inner".
            val failure = runCatching { scope.get<Any>(definition.primaryType, definition.qualifier, given) }.exceptionOrNull()
                ?.let { e -> generateSequence(e) { it.cause }.joinToString(" <- ") }
            // Prefixes the failure with the definition's text so the report names what failed.
            failure?.let { "$definition: $it" }
        }
        // An empty failure list joins to "", so the single assert shows every failing definition
        // at once instead of stopping at the first.
        assertEquals("", failures.joinToString("\n"))

        // Room's database as the module gives it: opening runs the generated schema check, which
        // throws if a table differs.
        val database = koin.get<HatchDatabase>()
        // Starts at -1 so that a worker thread that fails before reading the count fails the
        // assert instead of passing it.
        var left = -1
        // Room refuses the main thread.
        thread {
            // Getting the writable database opens it, which runs Room's open-time checks.
            val sqlite = database.openHelper.writableDatabase
            // The feeds row below refers to this campaign's id 1.
            sqlite.execSQL("INSERT INTO campaign (campaign_id, group_id, campaign_name, campaign_category, default_content, content_source_source) VALUES (1, 1, 'n', 'c', 0, 's')")
            sqlite.execSQL("INSERT INTO feeds (campaign_id_foreign_key, feeds_name) VALUES (1, 'f')")
            // Before clearing, both tables hold one row each.
            database.clearAllTables()
            // Adds both counts in one query: 1 + 1 = 2 before clearing, 0 after it.
            sqlite.query("SELECT (SELECT COUNT(*) FROM campaign) + (SELECT COUNT(*) FROM feeds)").use {
                // The sum query always returns exactly one row.
                it.moveToFirst()
                left = it.getInt(0)
            }
            // Closed on the same worker thread after the cursor is closed by use.
            database.close()
        }.join()
        // join() above ensures the worker has written left before it is read.
        assertEquals(0, left)
    }
}
