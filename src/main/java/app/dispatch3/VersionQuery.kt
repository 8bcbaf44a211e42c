/*
 * Runs one parameterised SELECT on the versions table and maps its first row to a Version, turning
 * the enum keys into stored text and back through VersionDao's converters. The statement is bound,
 * stepped once and closed in finally, even when a row is missing or a read throws.
 */
package app.dispatch3

import androidx.sqlite.SQLiteConnection
import app.versions.Version
import com.garbenia.scanner.features.versions.data.local.model.VendEntity
import com.garbenia.scanner.features.versions.data.local.model.VersionType

/** Reads one versions row: kind 0 the entity-wide row (id ''), kind 1 the row of [id]; null when absent. */
class VersionQuery(
  val dao: VersionDao,
  val kind: Int,
  val vendEntity: VendEntity,
  val type: VersionType,
  val id: String = "",
) : (SQLiteConnection) -> Version? {
  override fun invoke(connection: SQLiteConnection): Version? {
    val statement = connection.prepare("SELECT * FROM versions WHERE vendEntity = ? AND type = ? AND id = ?")
    try {
      statement.bindText(1, VersionDao.entityToName(vendEntity))
      statement.bindText(2, VersionDao.versionTypeToName(type))
      // Kind 0 always binds the empty id, so VersionQuery(dao, 0, e, t, "x") still reads the
      // entity-wide row.
      statement.bindText(3, if (kind == 0) "" else id)
      if (!statement.step()) return null
      // Columns are found by name, so their order does not matter; getValue throws if a column is
      // absent.
      val columns = (0 until statement.getColumnCount()).associateBy { statement.getColumnName(it) }
      return Version(
        VersionDao.nameToEntity(statement.getText(columns.getValue("vendEntity"))),
        VersionDao.nameToVersionType(statement.getText(columns.getValue("type"))),
        statement.getText(columns.getValue("id")),
        statement.getLong(columns.getValue("value")),
      )
    } finally {
      statement.close()
    }
  }
}
