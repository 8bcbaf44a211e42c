package app.data.generated

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import model.brand.Brand

class BrandUpdateDao(public val database: RoomDatabase) {
    /**
     * Both binders use kind 0 so insert and update both hit brands; the two numbers must stay
     * equal.
     */
    public val updateAdapter: EntityUpsertAdapter<Any> =
        EntityUpsertAdapter<Any>(EntityInsertBinder(0), EntityUpdateAdapter(0))

    /** The same adapter under the name the merged DAO lambda (LambdaDispatcher kind 0) reads. */
    public val __updateAdapterOfBrand: EntityUpsertAdapter<Any> get() = updateAdapter

    /** Inserts new brands and updates known ones; deleted brands are kept with their flag. */
    public suspend fun saveBrands(brands: List<Brand>) {
        performSuspending(database, false, true) { connection -> updateAdapter.upsert(connection, brands) }
    }
}
