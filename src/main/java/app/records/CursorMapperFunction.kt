/*
 * Runs one callback chosen by kind. Kind 0 reads key and record columns and hands them to the
 * captured KeyRecordMapper. Kind 1 does the same with a leading long id and a
 * RecordOrLayoutFunction. Kind 2 binds keys to a statement. Kind 3 writes a description into the
 * view model's form state. Any other kind passes the captured object to o_2.c and returns an
 * EmptyDisposableResult.
 */
package app.records

import android.database.Cursor
import androidx.compose.runtime.F_2
import androidx.compose.ui.focus.o_2
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.driver.android.a_2
import app.effects.EmptyDisposableResult
import app.mapping.KeyRecordMapper
import com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel

/**
 * One-argument lambda whose behaviour is selected by [kind]; [thisRef] is the captured object
 * the selected branch works on.
 */
class CursorMapperFunction(
  val thisRef: Any,
  val kind: Int,
) : Function1<Any, Any?> {
  override fun invoke(p1: Any): Any? =
    when (kind) {
      0 -> {
        val cursor = p1 as a_2
        // A null key or record column makes !! throw.
        val key = cursor.a(0)!!
        val record = cursor.a(1)!!
        (thisRef as KeyRecordMapper).invoke(key, record)
      }
      1 -> {
        val cursor = p1 as a_2
        val rows: Cursor = cursor.a
        // The id is read straight from the Cursor, so a null in column 0 throws through !!.
        val id = (if (rows.isNull(0)) null else rows.getLong(0))!!
        val key = cursor.a(1)!!
        val record = cursor.a(2)!!
        (thisRef as RecordOrLayoutFunction).invoke(id, key, record)
      }
      2 -> {
        val statement = p1 as SqlPreparedStatement
        // Binds each key to its positional parameter.
        (thisRef as KeysQuery).keys.forEachIndexed { index, key -> statement.a(index, key) }
        Unit
      }
      3 -> {
        val description = p1 as String
        val viewModel = thisRef as AddEditProductViewModel
        val state = viewModel.formState
        // copy replaces only productDescription, and the new state object is assigned back.
        state.value = state.value.copy(productDescription = description)
        Unit
      }
      else -> {
        p1 as F_2
        o_2.c(thisRef as o_2)
        EmptyDisposableResult()
      }
    }
}
