/*
 * Shared composable item lambda for lazy lists: every call draws a VerticalSpacer of type
 * DEFAULT_VERTICAL, whatever scope it receives.
 */
package com.mitenex.lightbox.ui.standard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.mitenex.design.compose.ui.spacing.LightspeedDesignSpacerType
import spacing.VerticalSpacer

object VerticalSpacerItem : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(item: LazyItemScope) {
        VerticalSpacer(LightspeedDesignSpacerType.DEFAULT_VERTICAL)
    }
}
