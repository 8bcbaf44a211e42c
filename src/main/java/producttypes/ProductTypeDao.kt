/*
 * Upserts product types into the product_types table through Room, inside one suspending
 * transaction.
 */
package producttypes

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.data.generated.EntityUpdateAdapter
import app.data.generated.TableInsertAdapter
import producttypemodel.ProductType

/** The DAO of the product_types table. */
class ProductTypeDao(val __db: RoomDatabase) {
    /**
     * Room's upsert tries the insert first and falls back to the update when a row with that key
     * exists, so synced ids that already exist are updated.
     */
    val upsertAdapter = EntityUpsertAdapter<Any>(TableInsertAdapter(4), EntityUpdateAdapter(5))

    suspend fun insertAll(productTypes: List<ProductType>) {
        // The arguments false and true mean a writable connection inside one transaction, so all
        // rows are written together.
        performSuspending(__db, false, true) { connection -> upsertAdapter.upsert(connection, productTypes) }
    }
}
