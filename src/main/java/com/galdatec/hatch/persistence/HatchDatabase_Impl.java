package com.galdatec.hatch.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import stores.AdditionalContentStore;
import stores.FeedStore;
import stores.LinkStore;
import stores.ReloadTarget;
import app.database.stores.StoreDefinitionType;
import stores.StoreService;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class HatchDatabase_Impl extends HatchDatabase {
    /**
     * Volatile so that the unsynchronized first check in getCampaignDao sees either null or a
     * fully constructed StoreService.
     */
    public volatile StoreService campaignDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to Delegate is the schema version that RoomOpenHelper compares with the
        // version stored in an existing file.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase sqliteDb) {
                // campaign_id is a plain INTEGER primary key without AUTOINCREMENT, so campaign
                // rows keep whatever id the caller supplies, and inserting an id that already
                // exists violates the key.
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `campaign` (`campaign_id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `rank` INTEGER, `reward_verification_id` TEXT, `firebase_classification` TEXT, `template_id` TEXT, `campaign_name` TEXT NOT NULL, `campaign_category` TEXT NOT NULL, `campaign_subcategory` TEXT, `default_content` INTEGER NOT NULL, `display_logic` TEXT, `help_text` TEXT, `content_source_source` TEXT NOT NULL, `content_source_request` TEXT, `content_source_field` TEXT, `content_source_include_logic` TEXT, `content_source_sort_logic_field` TEXT, `content_source_sort_logic_direction` TEXT, PRIMARY KEY(`campaign_id`))");
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `feeds` (`campaign_id_foreign_key` INTEGER NOT NULL, `feeds_name` TEXT NOT NULL, `feeds_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`campaign_id_foreign_key`) REFERENCES `campaign`(`campaign_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Same parent link and cascade as feeds; additional_content_campaign_id is a
                // separate nullable column with no foreign key, so nothing checks it against
                // campaign.
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `additional_content` (`campaign_id_foreign_key` INTEGER NOT NULL, `additional_content_carousel_headline` TEXT, `additional_content_campaign_id` INTEGER, `additional_content_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`campaign_id_foreign_key`) REFERENCES `campaign`(`campaign_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at id 42 however often this runs;
                // RoomOpenHelper reads this row back on later opens and compares it with the
                // strings passed to its constructor below.
                sqliteDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b501c36bedb317f858af8bf19e26c2d0')");
            }

            @Override
            public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase sqliteDb) {
                sqliteDb.execSQL("DROP TABLE IF EXISTS `campaign`");
                sqliteDb.execSQL("DROP TABLE IF EXISTS `feeds`");
                sqliteDb.execSQL("DROP TABLE IF EXISTS `additional_content`");
                List list = HatchDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) list.get(i)).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase sqliteDb) {
                List list = HatchDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) list.get(i)).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase sqliteDb) {
                // Stored first so that the tracker setup and callbacks that run next, and later
                // queries, use this connection.
                HatchDatabase_Impl.this.mDatabase = sqliteDb;
                // SQLite starts each connection with foreign keys off, so without this line the
                // CASCADE clauses and the parent checks on feeds and additional_content would do
                // nothing.
                sqliteDb.execSQL("PRAGMA foreign_keys = ON");
                // Needs the open connection, which is why it follows the assignment above; it
                // prepares change tracking for the tables listed in createInvalidationTracker.
                HatchDatabase_Impl.this.internalInitInvalidationTracker(sqliteDb);
                List list = HatchDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    // Unlike the loops in dropAllTables and onCreate, this one forwards the event
                    // to each registered callback, in list order.
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) list.get(i)).onOpen(sqliteDb);
                    }
                }
            }

            @Override
            public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase sqliteDb) {
                // Removes any of Room's full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(sqliteDb);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase sqliteDb) {
                // This is the expected layout of campaign, and the capacity of 18 matches its 18
                // columns. The fourth Column argument is 1 only for the primary key, and the
                // third mirrors NOT NULL in createAllTables. Any change to a CREATE statement has
                // to be repeated here.
                HashMap hashMap = new HashMap(18);
                hashMap.put("campaign_id", new TableInfo.Column("campaign_id", "INTEGER", true, 1, null, 1));
                hashMap.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, 1));
                hashMap.put("rank", new TableInfo.Column("rank", "INTEGER", false, 0, null, 1));
                hashMap.put("reward_verification_id", new TableInfo.Column("reward_verification_id", "TEXT", false, 0, null, 1));
                hashMap.put("firebase_classification", new TableInfo.Column("firebase_classification", "TEXT", false, 0, null, 1));
                hashMap.put("template_id", new TableInfo.Column("template_id", "TEXT", false, 0, null, 1));
                hashMap.put("campaign_name", new TableInfo.Column("campaign_name", "TEXT", true, 0, null, 1));
                hashMap.put("campaign_category", new TableInfo.Column("campaign_category", "TEXT", true, 0, null, 1));
                hashMap.put("campaign_subcategory", new TableInfo.Column("campaign_subcategory", "TEXT", false, 0, null, 1));
                hashMap.put("default_content", new TableInfo.Column("default_content", "INTEGER", true, 0, null, 1));
                hashMap.put("display_logic", new TableInfo.Column("display_logic", "TEXT", false, 0, null, 1));
                hashMap.put("help_text", new TableInfo.Column("help_text", "TEXT", false, 0, null, 1));
                hashMap.put("content_source_source", new TableInfo.Column("content_source_source", "TEXT", true, 0, null, 1));
                hashMap.put("content_source_request", new TableInfo.Column("content_source_request", "TEXT", false, 0, null, 1));
                hashMap.put("content_source_field", new TableInfo.Column("content_source_field", "TEXT", false, 0, null, 1));
                hashMap.put("content_source_include_logic", new TableInfo.Column("content_source_include_logic", "TEXT", false, 0, null, 1));
                hashMap.put("content_source_sort_logic_field", new TableInfo.Column("content_source_sort_logic_field", "TEXT", false, 0, null, 1));
                hashMap.put("content_source_sort_logic_direction", new TableInfo.Column("content_source_sort_logic_direction", "TEXT", false, 0, null, 1));
                // The two empty sets mean campaign is expected to have no foreign keys and no
                // indices, so an extra index in the file makes the comparison below fail.
                TableInfo tableInfo = new TableInfo("campaign", hashMap, new HashSet(0), new HashSet(0));
                // Reads the table as it exists in the opened file so it can be compared with the
                // expectation built above.
                TableInfo read = TableInfo.read(sqliteDb, "campaign");
                // Validation stops at the first table that differs; the message names the entity
                // class and prints both layouts so the mismatch can be compared.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "campaign(com.galdatec.hatch.persistence.entity.CampaignEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                // feeds is expected to have three columns, with feeds_id as its only primary-key
                // column.
                HashMap hashMap2 = new HashMap(3);
                hashMap2.put("campaign_id_foreign_key", new TableInfo.Column("campaign_id_foreign_key", "INTEGER", true, 0, null, 1));
                hashMap2.put("feeds_name", new TableInfo.Column("feeds_name", "TEXT", true, 0, null, 1));
                hashMap2.put("feeds_id", new TableInfo.Column("feeds_id", "INTEGER", true, 1, null, 1));
                HashSet hashSet = new HashSet(1);
                // Arguments are the parent table, the ON DELETE action, the ON UPDATE action, the
                // child columns and the parent columns, mirroring the FOREIGN KEY clause in
                // createAllTables; swapping CASCADE and NO ACTION here would fail validation.
                hashSet.add(new TableInfo.ForeignKey("campaign", "CASCADE", "NO ACTION", Arrays.asList("campaign_id_foreign_key"), Arrays.asList("campaign_id")));
                TableInfo tableInfo2 = new TableInfo("feeds", hashMap2, hashSet, new HashSet(0));
                TableInfo read2 = TableInfo.read(sqliteDb, "feeds");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "feeds(com.galdatec.hatch.persistence.entity.FeedsEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                // Four columns and the same parent link as feeds; additional_content_campaign_id
                // is expected nullable because its third argument is false.
                HashMap hashMap3 = new HashMap(4);
                hashMap3.put("campaign_id_foreign_key", new TableInfo.Column("campaign_id_foreign_key", "INTEGER", true, 0, null, 1));
                hashMap3.put("additional_content_carousel_headline", new TableInfo.Column("additional_content_carousel_headline", "TEXT", false, 0, null, 1));
                hashMap3.put("additional_content_campaign_id", new TableInfo.Column("additional_content_campaign_id", "INTEGER", false, 0, null, 1));
                hashMap3.put("additional_content_id", new TableInfo.Column("additional_content_id", "INTEGER", true, 1, null, 1));
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new TableInfo.ForeignKey("campaign", "CASCADE", "NO ACTION", Arrays.asList("campaign_id_foreign_key"), Arrays.asList("campaign_id")));
                TableInfo tableInfo3 = new TableInfo("additional_content", hashMap3, hashSet2, new HashSet(0));
                TableInfo read3 = TableInfo.read(sqliteDb, "additional_content");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "additional_content(com.galdatec.hatch.persistence.entity.AdditionalContentEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                // Reached only when all three tables matched their expectations.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b501c36bedb317f858af8bf19e26c2d0", "b736b0a53a546ab415dacf308b1e67e0");
        Context context = configuration.context;
        // The helper comes from the configured factory, so the delegate above runs only when that
        // helper opens or creates the file.
        return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelperCallback, false, false));
    }

    @Override
    public final void clearAllTables() {
        // Room throws here on the main thread unless the builder allowed main-thread queries,
        // because emptying three tables blocks.
        assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase sqliteDb = getOpenHelper().getWritableDatabase();
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls all three back, so a failure leaves the tables as they were.
            beginTransaction();
            // feeds and additional_content point at campaign, so they are emptied first.
            sqliteDb.execSQL("DELETE FROM `feeds`");
            sqliteDb.execSQL("DELETE FROM `additional_content`");
            sqliteDb.execSQL("DELETE FROM `campaign`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; a write to any of the three named
        // tables notifies observers of that table.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "campaign", "feeds", "additional_content");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Declares that StoreDefinitionType, the type getCampaignDao returns, needs no type
        // converters.
        hashMap.put(StoreDefinitionType.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are declared.
        return new HashSet();
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // Room gets no automatic migrations from this class.
        return new ArrayList();
    }

    @Override
    public final StoreDefinitionType getCampaignDao() {
        StoreService storeService;
        // Fast path without locking once the store exists; this relies on the field being
        // volatile.
        if (this.campaignDao != null) {
            return this.campaignDao;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have built the store between
            // the first check and entering the block; without it two StoreService instances could
            // be created.
            if (this.campaignDao == null) {
                StoreService service = new StoreService();
                new AdditionalContentStore(this);
                new FeedStore(this);
                new LinkStore(this);
                new ReloadTarget(this);
                // Assigned only after construction finishes, so readers on the fast path see the
                // complete service.
                this.campaignDao = service;
            }
            // Read inside the lock so the value returned is the one this caller or an earlier one
            // stored.
            storeService = this.campaignDao;
        }
        return storeService;
    }
}
