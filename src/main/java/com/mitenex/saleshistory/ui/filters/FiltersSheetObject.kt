package com.mitenex.saleshistory.ui.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import com.mitenex.saleshistory.core.data.SalesFiltersState
import kotlinx.coroutines.flow.update

/**
 * The sales filters sheet as the restart lambda (app.ui.lambdas.SwitchingLambda) calls it, composer in hand, on the
 * built view model (SaleFiltersScreenKt.kt's FiltersSheet is not built): cancel and apply above one chip a status;
 * apply stores the selected filters (as ClickAction kind 6 does) and then runs [onFiltersApplied].
 */
internal object FiltersSheet {
    @JvmStatic
    fun Content(viewModel: SaleFiltersViewModel?, onCancel: Function0<*>?, onFiltersApplied: Function0<*>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            val selected = viewModel!!.selectedFilters.collectAsState().value
            Column {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    TextButton(onClick = { onCancel?.invoke() }) { Text(stringResource(android.R.string.cancel)) }
                    TextButton(onClick = {
                        SalesFiltersState.setFilters(viewModel.selectedFilters.value)
                        onFiltersApplied?.invoke()
                    }) { Text(stringResource(android.R.string.ok)) }
                }
                viewModel.statusOptions.collectAsState().value.forEach { status ->
                    FilterChip(selected.status == status, {
                        viewModel.selectedFilters.update { it.copy(status = if (it.status == status) null else status) }
                    }, { Text(status.name) })
                }
            }
        }
}
