package stores

import androidx.room.RoomDatabase

/*
 * The statements that HatchDatabase_Impl builds on the database with its campaign DAO. The app
 * runs none of them, so each only keeps the database it is built on.
 */
class AdditionalContentStore(val database: RoomDatabase)

class FeedStore(val database: RoomDatabase)

class LinkStore(val database: RoomDatabase)

class ReloadTarget(val database: RoomDatabase)
