/*
 * Builds and binds the UPDATE statement for the same three tables and kinds as InsertAdapter.
 * Every column is set, and the row is located by its key columns in the WHERE clause. The key is
 * bound twice from the same entity, once as new values and once as the match. An update therefore
 * never moves a row to another key, and an entity whose key has no row changes nothing.
 */
package app.dispatch3

import androidx.room.EntityDeleteOrUpdateAdapter
import app.consignments.model.PendingCount
import app.productlist.ProductListItemCrossRef
import app.versions.Version
import com.garbenia.scanner.features.consignments.base.data.local.PendingCountDaoImpl
import converters.Converters
import androidx.sqlite.SQLiteStatement

// One adapter for several tables: kind 0 = versions, 1 = pendingcounts, otherwise listitem.
class UpdateAdapter(val owner: Any, val kind: Int) : EntityDeleteOrUpdateAdapter<Any>() {
  public override fun createQuery(): String = when (kind) {
    // The versions table is keyed by vendEntity, type and id together, so placeholders 5 to 7
    // repeat them in that order.
    0 -> "UPDATE `versions` SET `vendEntity` = ?,`type` = ?,`id` = ?,`value` = ? WHERE `vendEntity` = ? AND `type` = ? AND `id` = ?"
    1 -> "UPDATE `pendingcounts` SET `id` = ?,`consignmentId` = ?,`productId` = ?,`status` = ?,`count` = ?,`lastUploadAttemptTime` = ? WHERE `id` = ?"
    else -> "UPDATE `listitem` SET `list_id` = ?,`product_id` = ?,`quantity` = ?,`supply_price` = ?,`created_at` = ? WHERE `list_id` = ? AND `product_id` = ?"
  }

  public override fun bind(statement: SQLiteStatement, entity: Any) {
    when (kind) {
      0 -> {
        val version = entity as Version
        statement.bindText(1, VersionDao.entityToName(version.vendEntity))
        statement.bindText(2, VersionDao.versionTypeToName(version.type))
        statement.bindText(3, version.id)
        statement.bindLong(4, version.value)
        statement.bindText(5, VersionDao.entityToName(version.vendEntity))
        statement.bindText(6, VersionDao.versionTypeToName(version.type))
        statement.bindText(7, version.id)
      }
      1 -> {
        val pendingCount = entity as PendingCount
        statement.bindText(1, pendingCount.id)
        statement.bindText(2, pendingCount.consignmentId)
        statement.bindText(3, pendingCount.productId)
        statement.bindText(4, PendingCountDaoImpl.toStatusString(pendingCount.status))
        statement.bindText(5, Converters.quantityToString(pendingCount.count))
        statement.bindLong(6, pendingCount.lastUploadAttemptTime)
        // Placeholder 7 is the WHERE id, because the pendingcounts key is id alone.
        statement.bindText(7, pendingCount.id)
      }
      else -> {
        val item = entity as ProductListItemCrossRef
        statement.bindLong(1, item.listId.toLong())
        statement.bindText(2, item.productId)
        statement.bindText(3, Converters.quantityToString(item.quantity))
        val supplyPrice = item.supplyPrice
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
        // Placeholders 6 and 7 match the listitem key (list_id, product_id). They are bound after
        // the five SET values to follow the order of the query text.
        statement.bindLong(6, item.listId.toLong())
        statement.bindText(7, item.productId)
      }
    }
  }
}
