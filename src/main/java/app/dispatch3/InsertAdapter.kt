/*
 * Builds and binds the INSERT statement for one of three tables, chosen by the kind given at
 * construction. Room calls createQuery to prepare the statement and then calls bind for each
 * entity. The placeholder order in each query must therefore match the bind indexes below.
 */
package app.dispatch3

import androidx.room.EntityInsertAdapter
import app.consignments.model.PendingCount
import app.productlist.ProductListItemCrossRef
import app.versions.Version
import com.garbenia.scanner.features.consignments.base.data.local.PendingCountDaoImpl
import converters.Converters
import androidx.sqlite.SQLiteStatement

// One adapter for several tables: kind 0 = versions, 1 = pendingcounts, otherwise listitem.
class InsertAdapter(val owner: Any, val kind: Int) : EntityInsertAdapter<Any>() {
  /**
   * This is a plain INSERT with no conflict clause, so a duplicate key raises a constraint error.
   * The upsert adapter in VersionDao catches that error and runs the matching UpdateAdapter
   * instead.
   */
  public override fun createQuery(): String = when (kind) {
    0 -> "INSERT INTO `versions` (`vendEntity`,`type`,`id`,`value`) VALUES (?,?,?,?)"
    1 -> "INSERT INTO `pendingcounts` (`id`,`consignmentId`,`productId`,`status`,`count`,`lastUploadAttemptTime`) VALUES (?,?,?,?,?,?)"
    else -> "INSERT INTO `listitem` (`list_id`,`product_id`,`quantity`,`supply_price`,`created_at`) VALUES (?,?,?,?,?)"
  }

  public override fun bind(statement: SQLiteStatement, entity: Any) {
    when (kind) {
      0 -> {
        // The cast throws ClassCastException if the entity's class does not match this adapter's
        // kind.
        val version = entity as Version
        statement.bindText(1, VersionDao.entityToName(version.vendEntity))
        statement.bindText(2, VersionDao.versionTypeToName(version.type))
        statement.bindText(3, version.id)
        statement.bindLong(4, version.value)
      }
      1 -> {
        val pendingCount = entity as PendingCount
        statement.bindText(1, pendingCount.id)
        statement.bindText(2, pendingCount.consignmentId)
        statement.bindText(3, pendingCount.productId)
        statement.bindText(4, PendingCountDaoImpl.toStatusString(pendingCount.status))
        // count is stored as text through the converter, not as a number.
        statement.bindText(5, Converters.quantityToString(pendingCount.count))
        statement.bindLong(6, pendingCount.lastUploadAttemptTime)
      }
      else -> {
        val item = entity as ProductListItemCrossRef
        statement.bindLong(1, item.listId.toLong())
        statement.bindText(2, item.productId)
        statement.bindText(3, Converters.quantityToString(item.quantity))
        val supplyPrice = item.supplyPrice
        // Nullable columns get bindNull. supply_price stays NULL when absent, and created_at stays
        // NULL whenever the converter returns null.
        if (supplyPrice == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, supplyPrice)
        }
        val createdAt = Converters.dateToTimestamp(item.createdAt)
        if (createdAt == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, createdAt)
        }
      }
    }
  }
}
