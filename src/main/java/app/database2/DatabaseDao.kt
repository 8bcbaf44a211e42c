/*
 * Keeps the given RoomDatabase together with a ColumnAdapter built from an EntityInsertAdapter and
 * an EntityUpdateAdapter, created once per instance.
 */
package app.database2

import androidx.room.RoomDatabase
import app.data.generated.EntityInsertAdapter
import app.data.generated.EntityUpdateAdapter
import dbadapter.ColumnAdapter

public class DatabaseDao(db: RoomDatabase) {
    public val db: RoomDatabase = db
    public val upsertionAdapter: ColumnAdapter = ColumnAdapter(EntityInsertAdapter(4), EntityUpdateAdapter(5))
}
