/*
 * Holds fixed composable lambdas for the fulfillments list's non-data rows: empty, loading, error,
 * paging footer and the two sale-status chips. Each is stored as a value, so every caller gets the
 * same lambda instance, and @JvmField exposes each one as a plain static field.
 */
package com.garbenia.scanner.features.fulfillments.ui.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mitenex.design.compose.ui.feedback.BannerType
import com.garbenia.scanner.R
import components.Banner
import components.LabelText

internal object FulfillmentsListItemContent {

    /**
     * Shown when the list has no results, using the product list's no-results text.
     */
    @JvmField
    internal val emptyListItem: @Composable LazyItemScope.() -> Unit = {
        LabelText(stringResource(R.string.product_list_no_results))
    }

    @JvmField
    internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
        LabelText(stringResource(R.string.shared_loading))
    }

    /**
     * Uses an AnimatedVisibilityScope receiver instead of LazyItemScope, so it can only be called
     * inside AnimatedVisibility content and cannot be used as a list item.
     */
    @JvmField
    internal val errorBanner: @Composable AnimatedVisibilityScope.() -> Unit = {
        Banner(
            text = stringResource(R.string.shared_error_retry),
            type = BannerType.Error,
        )
    }

    /**
     * Footer row shown while more pages load, with text separate from loadingItem.
     */
    @JvmField
    internal val footerItem: @Composable LazyItemScope.() -> Unit = {
        LabelText(stringResource(R.string.shared_loading_more))
    }

    /** The card's sale-status chip: the sale is paid (PicklistListAction.Primary). */
    @JvmField
    internal val primaryActionItem: @Composable LazyItemScope.() -> Unit = {
        LabelText(stringResource(R.string.fulfillment_sale_status_closed))
    }

    /** The card's sale-status chip: a balance is due (PicklistListAction.Secondary). */
    @JvmField
    internal val secondaryActionItem: @Composable LazyItemScope.() -> Unit = {
        LabelText(stringResource(R.string.fulfillment_sale_status_open))
    }
}
