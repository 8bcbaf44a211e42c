/*
 * Builds the DAO for ScannerDatabase_Impl that matches an integer index. Indexes 0 through 12 each
 * select one DAO class, and every DAO is constructed on the same database instance.
 */
package scannerdb

import app.dispatch3.VersionDao
import app.variants.VariantDao
import com.garbenia.scanner.core.db.ScannerDatabase_Impl
import com.garbenia.scanner.features.consignments.base.data.local.ConsignmentDaoImpl
import com.garbenia.scanner.features.consignments.base.data.local.ConsignmentItemsDao
import com.garbenia.scanner.features.consignments.base.data.local.PendingCountDaoImpl
import com.garbenia.scanner.features.lists.data.local.ListsDao
import com.garbenia.scanner.features.transfers.data.local.TransfersDao
import outlets.OutletDao
import productcodes.ProductCodeDao
import products.ProductDao
import producttypes.ProductTypeDao
import suppliers.SupplierDao
import tags.TagDao

/** Builds the DAO that ScannerDatabase_Impl keeps under [index], on its first use. */
class DaoInitializer(val database: ScannerDatabase_Impl, val index: Int) : () -> Any {
  /**
   * The result is typed Any, so the caller must cast it to the DAO it expects. Each index must
   * therefore match the slot the database uses: index 7, for example, yields ConsignmentItemsDao.
   * Any index outside 0..12 throws an AssertionError that carries the index.
   */
  override fun invoke(): Any = when (index) {
    0 -> ProductCodeDao(database)
    1 -> TagDao(database)
    2 -> VersionDao(database)
    3 -> ListsDao(database)
    4 -> TransfersDao(database)
    5 -> VariantDao(database)
    6 -> ConsignmentDaoImpl(database)
    7 -> ConsignmentItemsDao(database)
    8 -> PendingCountDaoImpl(database)
    9 -> OutletDao(database)
    10 -> ProductDao(database)
    11 -> SupplierDao(database)
    12 -> ProductTypeDao(database)
    else -> throw AssertionError(index)
  }
}
