/*
 * Room opens the stations cache through createOpenHelper. Its delegate creates the one table at
 * schema version 1, checks the table found on disk against the expected columns, and passes
 * create, open and destructive-migration events to the registered callbacks. stationDao hands
 * every caller one lazily built StationsComponent. clearAllTables empties the table and compacts
 * the file, and must run off the main thread.
 */
package se.st1.st1mobility.core.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.stations.StationsComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room looks up for StationsDatabase (what its annotation processor would
 * generate): one table, stations_table, holding the cached station list as JSON in one row.
 */
public final class StationsDatabase_Impl extends StationsDatabase {
    /**
     * Written into room_master_table when the tables are created, and passed to RoomOpenHelper as
     * both the identity hash and the legacy hash. A file that stores a different hash is not
     * accepted as this schema.
     */
    private static final String IDENTITY_HASH = "5b1a5c4e0a3f4e7d9c2b8a6f1e0d3c2b";

    /**
     * Volatile, so the unlocked read in stationDao sees an instance that another thread has fully
     * built.
     */
    private volatile StationsComponent stationDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) declares schema version 1, which Room compares with the version stored in
        // the file.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // uid is the primary key and stations is nullable TEXT. onValidateSchema expects
                // exactly these columns, so changing one side alone makes every open fail
                // validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `stations_table` (`uid` INTEGER NOT NULL, `stations` TEXT, PRIMARY KEY(`uid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `stations_table`");
                // The callbacks run only after the table is dropped, so onDestructiveMigration
                // sees a database with no station data.
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Set before the tracker and the callbacks run, so that the database is usable
                // from them.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The Column arguments are name, type, notNull, primary-key position and default
                // value: uid is key position 1, and stations has 0 because it is not part of the
                // key.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(2);
                columns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("stations", new TableInfo.Column("stations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expected = new TableInfo("stations_table", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(db, "stations_table");
                // Any difference makes expected unequal to existing, for example stations marked
                // NOT NULL in the file. The result then carries both descriptions for Room to
                // report, and the open fails.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "stations_table(app.stations.StationsEntity).\n"
                            + " Expected:\n" + expected + "\n"
                            + " Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only stations_table is observed, so only writes to it invalidate queries that read it.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "stations_table");
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless the database was built to allow main-thread queries.
        assertNotMainThread();
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `stations_table`");
            setTransactionSuccessful();
        } finally {
            // Once the transaction has ended, a full WAL checkpoint writes the deletion into the
            // main file. VACUUM runs only when no outer transaction is still open, because SQLite
            // cannot vacuum inside a transaction.
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
        // StationsComponent is registered with an empty list because it needs no type converters.
        typeConverters.put(StationsComponent.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public StationsComponent stationDao() {
        // Double-checked locking: once the instance exists this path avoids the lock, and the
        // second null check inside the lock stops two threads from each building one.
        if (stationDao != null) {
            return stationDao;
        }
        synchronized (this) {
            if (stationDao == null) {
                stationDao = new StationsComponent(this);
            }
            return stationDao;
        }
    }
}
