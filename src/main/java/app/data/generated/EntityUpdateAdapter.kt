/*
 * Serves as the update half of Room upserts, as the brand and tag DAOs show by pairing it with an
 * insert binder of the same kind. The kind fixed at construction selects both the SQL text and how
 * an entity's fields are bound to it. createQuery and bind must agree on the number and order of
 * placeholders for each kind. Every kind except 3 writes all columns of one row and then matches
 * the row by its key in the last placeholder.
 */
package app.data.generated

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import model.brand.Brand
import app.consignments.model.PendingCount
import outlet.Outlet
import app.product.model2.Product
import app.product.model2.ProductCode2
import app.productlist.ProductListMetadata
import producttype.ProductType
import supplier.Supplier
import model.tag.Tag

/**
 * Both `when` blocks send every kind other than 0 to 7 to the suppliers branch, so an unknown kind
 * behaves as the suppliers kind rather than failing.
 */
class EntityUpdateAdapter(@JvmField val kind: Int) : EntityDeleteOrUpdateAdapter<Any>() {
    /**
     * Placeholders are numbered in text order, SET columns first and the key last; for brands that
     * is 1 id, 2 name, 3 deleted, 4 id again.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "UPDATE `brands` SET `id` = ?,`name` = ?,`deleted` = ? WHERE `id` = ?"
        1 -> "UPDATE `tags` SET `id` = ?,`name` = ?,`deleted` = ? WHERE `id` = ?"
        2 -> "UPDATE `outlets` SET `id` = ?,`name` = ?,`deleted` = ? WHERE `id` = ?"
        // Kind 3 deletes instead of updating and has a single placeholder, so its bind branch
        // fills only position 1.
        3 -> "DELETE FROM `pendingcounts` WHERE `id` = ?"
        // Here `id` is the last SET column, so binding order is name 1, created_at 2, id 3, and id
        // again at 4 for the WHERE clause.
        4 -> "UPDATE `list` SET `name` = ?,`created_at` = ?,`id` = ? WHERE `id` = ?"
        5 -> "UPDATE `product_types` SET `id` = ?,`name` = ?,`deleted` = ? WHERE `id` = ?"
        // Ten placeholders: nine SET columns plus the key, which is bound twice, at 1 and 10.
        6 -> "UPDATE `products` SET `id` = ?,`variantParentId` = ?,`name` = ?,`variantName` = ?,`sku` = ?,`imageUrl` = ?,`hasInventory` = ?,`isComposite` = ?,`deleted` = ? WHERE `id` = ?"
        // Rows are matched on generatedId rather than productId.
        7 -> "UPDATE `productcodes` SET `generatedId` = ?,`productId` = ?,`code` = ? WHERE `generatedId` = ?"
        else -> "UPDATE `suppliers` SET `id` = ?,`name` = ?,`deleted` = ? WHERE `id` = ?"
    }

    /**
     * The entity is cast to the type for this kind, so passing an object of another type throws
     * ClassCastException.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val entity = entity as Brand
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.name)
                // Booleans are stored as integers, 1 for true and 0 for false.
                statement.bindLong(3, if (entity.deleted) 1L else 0L)
                statement.bindText(4, entity.id)
            }
            1 -> {
                val entity = entity as Tag
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.name)
                statement.bindLong(3, if (entity.deleted) 1L else 0L)
                statement.bindText(4, entity.id)
            }
            2 -> {
                val entity = entity as Outlet
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.name)
                statement.bindLong(3, if (entity.deleted) 1L else 0L)
                statement.bindText(4, entity.id)
            }
            3 -> {
                val entity = entity as PendingCount
                statement.bindText(1, entity.id)
            }
            4 -> {
                val entity = entity as ProductListMetadata
                statement.bindText(1, entity.name)
                statement.bindText(2, entity.createdAt)
                // The numeric id is widened to Long, so an id of 7 binds 7L in both the SET and
                // WHERE positions.
                statement.bindLong(3, entity.id.toLong())
                statement.bindLong(4, entity.id.toLong())
            }
            5 -> {
                val entity = entity as ProductType
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.name)
                statement.bindLong(3, if (entity.deleted) 1L else 0L)
                statement.bindText(4, entity.id)
            }
            6 -> {
                val entity = entity as Product
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.variantParentId)
                statement.bindText(3, entity.name)
                statement.bindText(4, entity.variantName)
                // A null sku binds SQL NULL, so clearing the value on the entity also clears it in
                // the row instead of keeping the old text.
                val _tmpSku = entity.sku
                if (_tmpSku == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpSku)
                }
                // Same null handling as sku, at position 6.
                val _tmpImageUrl = entity.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpImageUrl)
                }
                statement.bindLong(7, if (entity.hasInventory) 1L else 0L)
                statement.bindLong(8, if (entity.isComposite) 1L else 0L)
                statement.bindLong(9, if (entity.deleted) 1L else 0L)
                // Position 10 is the WHERE key and must match the row's stored id.
                statement.bindText(10, entity.id)
            }
            7 -> {
                val entity = entity as ProductCode2
                // generatedId is the stored key and is bound in both SET and WHERE.
                statement.bindLong(1, entity.generatedId.toLong())
                statement.bindText(2, entity.productId)
                statement.bindText(3, entity.code)
                statement.bindLong(4, entity.generatedId.toLong())
            }
            else -> {
                // Any object that reaches this branch must be a Supplier, including objects sent
                // here by an unknown kind.
                val entity = entity as Supplier
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.name)
                statement.bindLong(3, if (entity.deleted) 1L else 0L)
                statement.bindText(4, entity.id)
            }
        }
    }
}
