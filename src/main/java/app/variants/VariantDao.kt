package app.variants

import Y1.n_2
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.product.model2.Product
import app.product.model2.ProductCode

class VariantDao(val __db: RoomDatabase) {
    val db: RoomDatabase get() = __db

    /**
     * DaoCallback uses this for kind 0; every other kind uses deleteAdapter.
     */
    val insertAdapter = n_2(B8.b_2(5), B8.c_2(6))

    val deleteAdapter = n_2(B8.b_2(6), B8.c_2(7))

    /** Inserts new products and updates known ones (products upsert). */
    suspend fun insertProducts(products: List<Product>) {
        performSuspending(__db, false, true) { connection -> insertAdapter.B(connection, products) }
    }

    /** Removes every code of the given products, before their codes are written again. */
    suspend fun deleteProductCodesForProducts(productIds: List<String>) {
        performSuspending(__db, false, true) { connection ->
            val sql = buildString {
                append("DELETE FROM productcodes WHERE productId IN (")
                androidx.room.util.a_2.a(productIds.size, this)
                append(")")
            }
            val statement = connection.prepare(sql)
            try {
                productIds.forEachIndexed { index, id -> statement.bindText(index + 1, id) }
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /** Writes product codes; a new code (generatedId 0) gets its id from the database. */
    suspend fun insertProductCodes(productCodes: List<ProductCode>) {
        performSuspending(__db, false, true) { connection -> deleteAdapter.B(connection, productCodes) }
    }
}
