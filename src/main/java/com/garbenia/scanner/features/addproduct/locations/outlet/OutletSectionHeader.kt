package com.garbenia.scanner.features.addproduct.locations.outlet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import com.garbenia.scanner.R
import typography.SectionHeader

/** The header item over the outlet choice's list (a compiled LazyItemScope item): the "Outlets" section title. */
object OutletSectionHeader : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        SectionHeader(stringResource(R.string.inventory_outlets_header), Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
    }
}
