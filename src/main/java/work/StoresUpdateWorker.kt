/*
 * Runs the store sync with the shared dailyStoreUpdate flag raised and maps its result onto
 * WorkManager's success or retry.
 */
package work

import address.regions.Either
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.conversations.StoreSyncTask
import app.conversations.dailyStoreUpdate
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The daily work that HatchApplication schedules: brings the stores' local copy up to date.
 */
class StoresUpdateWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {

    private val storeSyncTask: StoreSyncTask by inject()

    override suspend fun doWork(): Result {
        dailyStoreUpdate = true
        // The finally lowers the flag even if syncStores throws, so it is never left true after
        // this run.
        val synced = try { storeSyncTask.syncStores() } finally { dailyStoreUpdate = false }
        // Any result other than Either.Right asks WorkManager to retry later.
        return if (synced is Either.Right) Result.success() else Result.retry()
    }
}
