package com.garbenia.scanner.features.products.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import components.BodyText

/**
 * The look-up's catalog search row, as the compiled-shape callers reach it: tapping it hands the search on to
 * [onItemClick] (with no text of its own: the caller searches its typed term).
 */
object EmptyContent {
    @JvmStatic
    fun render(onItemClick: (Any?) -> Unit, composer: Composer?, changed: Int) = invokeComposable(composer) {
        BodyText(
            stringResource(R.string.add_item_b2b_search_button),
            modifier = Modifier.fillMaxWidth().clickable { onItemClick("") }.padding(AppDimens.spacing),
        )
    }
}
