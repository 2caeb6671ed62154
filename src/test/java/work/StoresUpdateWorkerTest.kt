package work

import android.os.Looper
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.database.stores.StoreDbStore
import com.galdatec.hatch.StartHost
import com.galdatec.hatch.persistence.entity.StoreDb
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The daily store update, started as HatchApplication schedules it: stores already saved are replaced by the remote list. */
@RunWith(StartHost::class)
class StoresUpdateWorkerTest {

    @Test
    fun dailyRunReplacesSavedStoresWithTheRemoteList() {
        // Id 1 is absent from the upload (42 and 7), so it survives only if the worker merges
        // instead of replacing.
        StoreDbStore.storeBox.put(StoreDb(storeId = 1, name = "Closed store"))
        val json = """{"galdatec_stores":{"store":[
            {"locator_id":"42","latitude":"47.6","longitude":"-122.3","postal_code":"98101","name":"Main Street"},
            {"locator_id":"7","latitude":"47.5","longitude":"-122.2","postal_code":"98102","name":"Harbor"}]}}"""
        FirebaseStorage.getInstance().reference.child("stores/galdatec_stores.json").putBytes(json.toByteArray())

        val work = OneTimeWorkRequestBuilder<StoresUpdateWorker>().build()
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        workManager.enqueue(work)
        // This allows up to 200 rounds of 25 ms, about five seconds, and each round runs the main
        // looper's queued tasks. Once the work is finished, return@repeat only skips the rest of
        // each remaining round.
        repeat(200) {
            if (workManager.getWorkInfoById(work.id).get()?.state?.isFinished == true) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get()!!.state)
        assertEquals(listOf("Harbor", "Main Street"), StoreDbStore.storeBox.all.map { it.name }.sorted())
    }
}
