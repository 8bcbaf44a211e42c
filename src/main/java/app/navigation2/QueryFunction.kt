/*
 * Function object whose kind selects one of two jobs. Kind 0 takes a destination and returns its c
 * value only when that value's f.b equals the destination's b.a, otherwise null. Any other kind
 * reads every supplier with deleted = 0 from the given connection, sorted by name, into a list.
 */
package app.navigation2

import androidx.room.util.a_2
import database.DatabaseConnection
import database.SqliteStatement
import supplier.Supplier
import v1.D_2
import v1.F_2

class QueryFunction(
   val kind: Int,
): (Any?) -> Any?
{
   override fun invoke(o1: Any?): Any?
   {
      return when (kind)
      {
         0 ->
         {
            val destination = o1 as D_2
            val graph: F_2? = destination.c
            when
            {
               graph == null -> null
               graph.f.b == destination.b.a -> graph
               else -> null
            }
         }
         else ->
         {
            val db = o1 as DatabaseConnection
            val sqLiteStatement: SqliteStatement = db.prepare("SELECT * FROM suppliers WHERE deleted = 0 ORDER BY name");
            // The finally block closes the statement even when a read throws.
            try
            {
               // Indices are looked up by column name, so the id, name and deleted columns may
               // appear in any order in the result.
               var _columnIndexOfCreatedAt = a_2.g(sqLiteStatement, "id");
               var _columnIndexOfUpdatedAt = a_2.g(sqLiteStatement, "name");
               var _columnIndexOfDeleted = a_2.g(sqLiteStatement, "deleted");
               val _result = mutableListOf<Supplier>();
               // step() advances one row per call and returns false after the last one; an empty
               // table gives an empty list.
               while (sqLiteStatement.step())
               {
                  val _item: Supplier
                  val _tmpId: String
                  _tmpId = sqLiteStatement.getText(_columnIndexOfCreatedAt)
                  val _tmpName: String
                  _tmpName = sqLiteStatement.getText(_columnIndexOfUpdatedAt)
                  val _tmpDeleted: Boolean
                  val _tmp: Int
                  // deleted is stored as an integer: 0 maps to false and any nonzero value to
                  // true, though the WHERE clause only admits rows with 0.
                  _tmp = sqLiteStatement.getLong(_columnIndexOfDeleted).toInt()
                  _tmpDeleted = _tmp != 0
                  _item = Supplier(_tmpId, _tmpName, _tmpDeleted)
                  _result.add(_item)
               }
               return _result
            } finally
            {
               sqLiteStatement.close()
            }
         }
      }
   }
}
