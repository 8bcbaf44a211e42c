package app.data.generated

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase

class BrandUpdateDao(public val database: RoomDatabase) {
    /**
     * Both binders use kind 0 so insert and update both hit brands; the two numbers must stay
     * equal.
     */
    public val updateAdapter: EntityUpsertAdapter<Any> =
        EntityUpsertAdapter<Any>(EntityInsertBinder(0), EntityUpdateAdapter(0))
}
