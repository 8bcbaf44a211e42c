/*
 * Holds three fixed composable slots for paged lists: a centered spinner row while more items
 * load, an empty-results message, and an error banner. They are stored as JvmField lambdas, so
 * each is created once and shared by every list that uses it.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui2.UiComponents.Banner
import com.mitenex.design.compose.ui.feedback.BannerType
import com.garbenia.scanner.R
import org.slf4j.helpers.c_2
import theme.Dimens

object TransfersListPlaceholders {
    /**
     * The full-width column with vertical padding keeps the spinner centered in its own row below
     * the last loaded item.
     */
    @JvmField val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.loadingItemVerticalPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(Dimens.progressIndicatorSize),
            )
        }
    }

    @JvmField val emptyState: @Composable LazyItemScope.() -> Unit = {
        c_2.i(
            Modifier.padding(top = Dimens.emptyStateTopPadding),
            stringResource(id = R.string.no_results),
            stringResource(id = R.string.transfers_empty_message),
            true,
        )
    }

    /**
     * Its AnimatedVisibilityScope receiver means it can only be composed as AnimatedVisibility
     * content, so the banner can animate in and out.
     */
    @JvmField val errorBanner: @Composable AnimatedVisibilityScope.() -> Unit = {
        Banner(type = BannerType.Error, message = stringResource(id = R.string.error_loading_data))
    }
}
