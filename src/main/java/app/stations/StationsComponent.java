/*
 * Room data access for stations_table, with its uid and stations columns. insert writes one entity
 * inside its own transaction through an INSERT OR REPLACE adapter, so saving an entity whose uid
 * already exists overwrites that row. getStations reads at most one row and maps it back to a
 * StationsEntity, and a SQL NULL stations column comes back as null.
 */
package app.stations;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The station DAO of StationsDatabase: one row (uid 1) holds the cached station list as JSON.
 */
public final class StationsComponent {

    public final EntityInsertionAdapter<StationsEntity> listener;
    public final RoomDatabase parent;


    public StationsComponent(RoomDatabase parent) {
        this.parent = parent;
        // The insertion adapter replaces the row with the same uid.
        listener = new EntityInsertionAdapter<StationsEntity>(parent) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `stations_table` (`uid`,`stations`) VALUES (?,?)";
            }

            // Binds uid to index 1 and stations to index 2
            @Override
            protected void bind(SupportSQLiteStatement statement, StationsEntity entity) {
                statement.bindLong(1, entity.uid);

                String stations = entity.stations;
                if (stations == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, stations);
                }
            }
        };
    }

    public void insert(StationsEntity entity) {
        // Both methods call assertNotSuspendingTransaction first; Room uses it to reject blocking
        // access while a suspending transaction is open.
        parent.assertNotSuspendingTransaction();
        parent.beginTransaction();
        try {
            listener.insert(entity);
            // The success mark is set only after insert returns, so if insert throws, the
            // transaction ends without it and the write is rolled back.
            parent.setTransactionSuccessful();
        } finally {
            parent.endTransaction();
        }
    }

    // The stored row, or null before the first save
    public StationsEntity getStations() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `stations_table` LIMIT 1", 0);
        parent.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(parent, query, false, null);
        try {
            // Column indexes are looked up by name, so a missing column throws
            // IllegalArgumentException instead of reading the wrong field.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int stationsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stations");
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new StationsEntity(cursor.getInt(uidIndex), cursor.isNull(stationsIndex) ? null : cursor.getString(stationsIndex));
        } finally {
            cursor.close();
            // Closing the cursor and releasing the query both run in finally, so they also happen
            // on the early null return.
            query.release();
        }
    }
}
