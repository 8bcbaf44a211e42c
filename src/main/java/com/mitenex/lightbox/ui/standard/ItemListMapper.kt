/*
 * Either fills a lazy list or drains a query cursor into the shared items list, depending on
 * caseId. With 0 it adds one leading item and then one entry per element of items. With any other
 * value it appends each row's first column to items and returns a QueryValue. So one branch reads
 * the same list that the other grows.
 */
package com.mitenex.lightbox.ui.standard

import androidx.compose.runtime.internal.a_2
import sqlquery.QueryCursor
import sqlquery.QueryUnits
import sqlquery.QueryValue

class ItemListMapper(
    val items: ArrayList<Any?>,
    val caseId: Int,
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val scope = p1 as androidx.compose.foundation.lazy.o_2
                androidx.compose.foundation.lazy.o_2.a(scope, DetailsComposableSingletons.leadingItem)
                val keys = `DetailsContentKt$ProductDetails$lambda$13$lambda$12$lambda$11$lambda$10$$inlined$items$default$1`.INSTANCE
                // The count is fixed when this branch runs, so elements appended afterwards appear
                // only after another call.
                val size = items.size
                val contentType = `DetailsContentKt$ProductDetails$lambda$13$lambda$12$lambda$11$lambda$10$$inlined$items$default$3`(keys, items)
                val itemContent = `DetailsContentKt$ProductDetails$lambda$13$lambda$12$lambda$11$lambda$10$$inlined$items$default$4`(items)
                val content = a_2(true, -632812321, itemContent)
                (scope as androidx.compose.foundation.lazy.LazyListScope).u(size, null, contentType, content)
                return Unit
            }
            else -> {
                // Nothing clears items first, so running this branch twice appends the rows again;
                // an empty cursor adds nothing.
                val cursor = p1 as QueryCursor
                // Collects the first column of every row, with missing values as empty strings.
                while (true) {
                    val androidCursor = cursor as app.cash.sqldelight.driver.android.a_2
                    if (!androidCursor.a.moveToNext()) {
                        break
                    }
                    var value = androidCursor.a(0)
                    if (value == null) {
                        value = ""
                    }
                    items.add(value)
                }
                val unit = QueryUnits.unit
                return QueryValue(unit)
            }
        }
    }
}
