/*
 * Fills positional SQL parameters for Room inserts into one of eight tables, picked by kind.
 * createQuery gives the INSERT text and bind fills its placeholders for each entity, so for every
 * kind the two branches must agree on parameter count and order. Kinds 0 to 6 map to brands, tags,
 * outlets, list, product_types, products and productcodes, and any other kind means suppliers. An
 * entity of a type other than the one its kind expects fails with a ClassCastException in bind.
 */
package app.data.generated

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import model.brand.Brand
import app.productlist.ProductListMetadata
import app.outlets.Outlet
import app.product.model2.Product
import app.product.model2.ProductCode2
import app.producttypes.ProductType
import supplier.Supplier
import model.tag.Tag

/**
 * Insert adapter shared by several tables; [kind] selects the table.
 */
class TableInsertAdapter(
    val kind: Int,
) : EntityInsertAdapter<Any>() {
    protected override fun bind(
        statement: SQLiteStatement,
        entity: Any,
    ) {
        when (kind) {
            0 -> {
                val brand = entity as Brand
                statement.bindText(1, brand.id)
                statement.bindText(2, brand.name)
                // Flags are stored as 1 for true and 0 for false; every branch with a boolean
                // field uses this mapping.
                statement.bindLong(3, if (brand.deleted) 1L else 0L)
            }
            1 -> {
                val tag = entity as Tag
                statement.bindText(1, tag.id)
                statement.bindText(2, tag.name)
                statement.bindLong(3, if (tag.deleted) 1L else 0L)
            }
            2 -> {
                val outlet = entity as Outlet
                statement.bindText(1, outlet.id)
                statement.bindText(2, outlet.name)
                statement.bindLong(3, if (outlet.deleted) 1L else 0L)
            }
            3 -> {
                val list = entity as ProductListMetadata
                statement.bindText(1, list.name)
                statement.bindText(2, list.createdAt)
                // The id goes to position 3, where the query wraps it in nullif(?, 0): an id of 0
                // becomes NULL so the database assigns one, while e.g. 5 is stored as 5.
                statement.bindLong(3, list.id.toLong())
            }
            4 -> {
                val productType = entity as ProductType
                statement.bindText(1, productType.id)
                statement.bindText(2, productType.name)
                statement.bindLong(3, if (productType.deleted) 1L else 0L)
            }
            5 -> {
                val product = entity as Product
                statement.bindText(1, product.id)
                statement.bindText(2, product.variantParentId)
                statement.bindText(3, product.name)
                statement.bindText(4, product.variantName)
                // Only sku and imageUrl may be null, in which case they get bindNull; the other
                // text fields are bound directly.
                product.sku?.let { statement.bindText(5, it) } ?: statement.bindNull(5)
                product.imageUrl?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
                statement.bindLong(7, if (product.hasInventory) 1L else 0L)
                statement.bindLong(8, if (product.isComposite) 1L else 0L)
                statement.bindLong(9, if (product.deleted) 1L else 0L)
            }
            6 -> {
                val productCode = entity as ProductCode2
                // 0 lets the database generate the id (nullif in the query).
                statement.bindLong(1, 0L)
                statement.bindText(2, productCode.productId)
                statement.bindText(3, productCode.code)
            }
            else -> {
                // Any kind other than 0 to 6 lands here, e.g. 7 or -1.
                val supplier = entity as Supplier
                statement.bindText(1, supplier.id)
                statement.bindText(2, supplier.name)
                statement.bindLong(3, if (supplier.deleted) 1L else 0L)
            }
        }
    }

    /**
     * Placeholder order here must match the bind positions above; for products the nine listed
     * columns line up with positions 1 to 9.
     */
    protected override fun createQuery(): String =
        when (kind) {
            0 -> "INSERT INTO `brands` (`id`,`name`,`deleted`) VALUES (?,?,?)"
            1 -> "INSERT INTO `tags` (`id`,`name`,`deleted`) VALUES (?,?,?)"
            2 -> "INSERT INTO `outlets` (`id`,`name`,`deleted`) VALUES (?,?,?)"
            3 -> "INSERT INTO `list` (`name`,`created_at`,`id`) VALUES (?,?,nullif(?, 0))"
            4 -> "INSERT INTO `product_types` (`id`,`name`,`deleted`) VALUES (?,?,?)"
            5 -> "INSERT INTO `products` (`id`,`variantParentId`,`name`,`variantName`,`sku`,`imageUrl`,`hasInventory`,`isComposite`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?)"
            6 -> "INSERT INTO `productcodes` (`generatedId`,`productId`,`code`) VALUES (nullif(?, 0),?,?)"
            else -> "INSERT INTO `suppliers` (`id`,`name`,`deleted`) VALUES (?,?,?)"
        }
}
