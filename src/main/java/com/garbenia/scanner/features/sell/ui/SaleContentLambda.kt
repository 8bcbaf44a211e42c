package com.garbenia.scanner.features.sell.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import kotlinx.collections.immutable.ImmutableList

/**
 * The expanded sell top bar's actions (ExpandedAppBarContent) as the composable lambda compiled-shape code
 * hands to a top bar: (RowScope, Composer, changed). Its callers hold the callbacks as Java function types.
 */
@Suppress("UNCHECKED_CAST")
class SaleContentLambda(
    isCollapsed: Boolean,
    sale: com.garbenia.scanner.features.sell.domain.Sale?,
    onClearCustomerPressed: Function0<*>,
    taxRates: ImmutableList<*>,
    onRemoveTax: Function1<*, *>,
) : Function3<Any?, Composer, Int, Unit> {
    private val content = ExpandedAppBarContent(
        isCollapsed,
        sale,
        onClearCustomerPressed as () -> Unit,
        taxRates as ImmutableList<TaxRate?>,
        onRemoveTax as (TaxRate) -> Unit,
    )

    override fun invoke(scope: Any?, composer: Composer, changed: Int) = invokeComposable(composer) {
        with(content) { (scope as RowScope).invoke() }
    }
}
