package com.garbenia.scanner.features.sell.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable

/** One entry of the sale menu, as the compiled menu content names it. */
typealias MenuOption = SaleActionItem

/** A sale menu entry's slot in compiled shape: kind 0 its label, kind 1 its leading icon. */
class MenuOptionContent(private val option: SaleActionItem, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) {
        if (kind == 0) {
            Text(stringResource(option.labelRes))
        } else {
            Icon(painterResource(option.iconRes), contentDescription = null)
        }
    }
}
