package com.mitenex.saleshistory.ui.filters

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.actions.ActionWithFlags
import app.compose.invokeComposable

/** The filters screen's pieces as Kotlin code in compiled shape calls them (the file facade's name is SaleFiltersScreenKtKt). */
object SaleFiltersScreenKt {
    /** A filter section (ComposeBlock kind 2): its title above one chip per option; a chip runs its option's action. */
    @JvmStatic
    fun saleFilters(title: Int, selected: ActionWithFlags?, options: List<ActionWithFlags>, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            Column {
                Text(stringResource(title), style = MaterialTheme.typography.titleSmall)
                options.forEach { option ->
                    FilterChip(option === selected, { option.action.invoke() }, { Text(stringResource(option.flags)) })
                }
            }
        }
}
