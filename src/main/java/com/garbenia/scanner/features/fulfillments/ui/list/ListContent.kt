package com.garbenia.scanner.features.fulfillments.ui.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import com.garbenia.scanner.features.inventory.outlet.OutletRecord
import com.garbenia.scanner.features.inventory.outlet.UnselectedState
import com.garbenia.scanner.features.outlets.data.local.model.Outlet

/**
 * The lazy list contents the merged screen content builds by [kind]; kind 6: the inventory outlet choice (a
 * header, then one row per outlet, a tap handing the state and the outlet to [onItem]).
 */
class ListContent(val kind: Int, val state: Any?, val onItem: Function2<*, *, *>) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val unselected = state as UnselectedState
        val onOutlet = onItem as (OutletRecord, Outlet) -> Unit
        scope.item { Text(stringResource(R.string.inventory_outlets_header), Modifier.padding(AppDimens.headerPadding)) }
        scope.items(unselected.authorisedOutlets) { outlet ->
            Text(
                outlet.name,
                Modifier.fillMaxWidth().clickable { onOutlet(unselected, outlet) }.padding(AppDimens.spacingMedium),
            )
        }
    }
}
