package app.di.modules

import android.content.Context
import app.activity.ActivityRepository2
import app.deeplink.LoadingViewModel
import app.di8.open
import com.galdatec.hatch.persistence.HatchDatabase
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.uicommon.navigation.MainScreenLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.concurrent.thread
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RuntimeEnvironment

/**
 * Koin as the program starts it (HatchApplication.onCreate loads ModuleList.modules): every module
 * of the list is loaded, and a view model (with the parameters that its screen hands it) and a
 * repository of the build resolve with what they are built from, and the Room database opens.
 */
@RunWith(StartHost::class)
class ModuleListTest {

    @Test
    fun theStartedProgramResolvesAViewModelAndARepository() {
        val application = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()

        ModuleList.modules.forEach { assertTrue(it.isLoaded) }
        assertSame(application, koin.get<Context>())
        // The link to open and whether to show the loading screen: a search link opens the third page.
        val loading = koin.get<LoadingViewModel> { parametersOf(MainScreenLink.Search, false) }
        assertEquals(2, loading.pageIndex.get())
        // A single: the API clients, user data and profile that it is built from are the program's own.
        assertSame(koin.get<ActivityRepository2>(), koin.get<ActivityRepository2>())

        // Room's database (the module's callbacks are classes that the first commit lacks): opening
        // runs the generated schema check, which throws if a table differs.
        val database = HatchDatabase.open(application)
        var left = -1
        // Room refuses the main thread.
        thread {
            val sqlite = database.openHelper.writableDatabase
            sqlite.execSQL("INSERT INTO campaign (campaign_id, group_id, campaign_name, campaign_category, default_content, content_source_source) VALUES (1, 1, 'n', 'c', 0, 's')")
            sqlite.execSQL("INSERT INTO feeds (campaign_id_foreign_key, feeds_name) VALUES (1, 'f')")
            database.clearAllTables()
            sqlite.query("SELECT (SELECT COUNT(*) FROM campaign) + (SELECT COUNT(*) FROM feeds)").use {
                it.moveToFirst()
                left = it.getInt(0)
            }
            database.close()
        }.join()
        assertEquals(0, left)
    }
}
