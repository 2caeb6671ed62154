package app.di8

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.galdatec.hatch.persistence.HatchDatabase

/**
 * Opens the app's Room database, the file "hatch.db", with the callbacks that AppModule hands it
 * (HatchDatabase_Impl runs their onOpen each time the database opens). Room builds it as
 * HatchDatabase_Impl, its generated class.
 */
internal fun HatchDatabase.Companion.open(context: Context, vararg callbacks: RoomDatabase.Callback): HatchDatabase {
    val builder = Room.databaseBuilder(context, HatchDatabase::class.java, "hatch.db")
    callbacks.forEach { builder.addCallback(it) }
    return builder.build()
}
