package com.garbenia.scanner.features.fulfillments.ui.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mitenex.design.compose.ui.feedback.BannerType
import com.garbenia.scanner.R
import components.Banner
import components.LabelText

/**
 * Each slot is a lambda stored once in this object and reused by every caller.
 */
internal object FulfillmentsListItemContent {

    internal val emptyListItem: @Composable LazyItemScope.() -> Unit = {
        LabelText(stringResource(R.string.product_list_no_results))
    }

    internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
        LabelText(stringResource(R.string.shared_loading))
    }

    /**
     * Needs an AnimatedVisibilityScope receiver, so it only works inside an AnimatedVisibility
     * block.
     */
    internal val errorBanner: @Composable AnimatedVisibilityScope.() -> Unit = {
        Banner(
            text = stringResource(R.string.shared_error_retry),
            type = BannerType.Error,
        )
    }

    internal val footerItem: @Composable LazyItemScope.() -> Unit = {
        LabelText(stringResource(R.string.shared_loading_more))
    }
}
