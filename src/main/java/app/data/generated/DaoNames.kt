package app.data.generated

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection
import app.product.model2.Product
import com.garbenia.scanner.features.consignments.base.data.local.ConsignmentDaoImpl
import com.garbenia.scanner.features.consignments.base.data.local.ConsignmentItemsDao

// Room's insert and update adapters and the consignment DAOs' relation loaders under the names the merged DAO lambdas
// (LambdaDispatcher kinds 13 to 21) call.

/** h: inserts every entity of [entities], giving their row ids. */
fun <T> EntityInsertAdapter<T>.h(connection: SQLiteConnection, entities: Collection<T>): List<Long> =
    insertAndReturnIdsList(connection, entities)

/** c: updates one entity. */
fun <T> EntityDeleteOrUpdateAdapter<T>.c(connection: SQLiteConnection, entity: T): Int = handle(connection, entity)

/** d: updates every entity of [entities]. */
fun <T> EntityDeleteOrUpdateAdapter<T>.d(connection: SQLiteConnection, entities: Iterable<T>): Int =
    handleMultiple(connection, entities)

/** The products of the items' product ids, filled into [products] (loadProductsInto). */
fun ConsignmentItemsDao.fetchRelatedProducts(connection: SQLiteConnection, products: ArrayMap<String, Product?>) =
    loadProductsInto(connection, products)

/** The consignments' related rows by id, filled into [related]: the DAO's one relation, the outlets (loadOutletsById). */
@Suppress("UNCHECKED_CAST")
fun ConsignmentDaoImpl.fetchRelatedStatuses(connection: SQLiteConnection, related: ArrayMap<String, *>) =
    loadOutletsById(connection, related as ArrayMap<String, outlets.Outlet?>)
