/*
 * Builds the variant screens in Compose: an expandable card for one variant, a pull-to-refresh
 * paged list of variants, and a result page shown after a variant name is entered. VariantCard
 * always draws a header with an icon, the name and the SKU, plus a divider. It composes its
 * caller's content only while isExpanded allows. VariantList chooses between the list, an empty
 * state or nothing, based on the paging snapshot and the refresh load state. VariantResult lays
 * out a scrollable page whose text and card depend on isExisting, and it returns control through
 * onDone.
 */
package com.mitenex.lightbox.ui.variant

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import button.ButtonType
import com.garbenia.scanner.R
import com.mitenex.lightbox.ui.standard.expanded.variantItems
import com.garbenia.scanner.features.lists.ui.addproduct.AddProductCardContent
import app.ui.components.ListDivider as SectionDivider
import buttons.ActionButton as AppButton
import components.ConfirmDialog
import model.Variant
import theme.Spacing
import typography.BodyText
import typography.MetaText
import typography.TitleText

/**
 * iconAlpha is passed as a State and its value is read in this body, so the caller owns any
 * animation of it. isExpanded drives both the divider inset and the visibility of content.
 */
@Composable
fun VariantCard(
    variant: Variant,
    isExpanded: Boolean,
    iconAlpha: State<Float>,
    content: @Composable () -> Unit,
) {
    Card {
        Column {
            Column(
                modifier =
                    Modifier
                        .padding(top = Spacing.medium)
                        .padding(horizontal = Spacing.medium),
            ) {
                Row(
                    modifier = Modifier.padding(start = Spacing.medium, top = Spacing.medium),
                ) {
                    // The tint is onBackground at 0.3 alpha, and Modifier.alpha multiplies on top
                    // of that. For example, iconAlpha 0.5 gives an effective opacity of about
                    // 0.15.
                    Icon(
                        painter = androidx.datastore.preferences.a_2.B(2131230914, 0, currentComposer),
                        contentDescription = "",
                        modifier = Modifier.alpha(iconAlpha.value),
                        tint = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f),
                    )
                    Column(
                        modifier = Modifier.padding(start = Spacing.small),
                        verticalArrangement = Arrangement.spacedBy(Spacing.medium),
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            // weight(1f) lets the name take the remaining row width, so a long
                            // name stays inside the card instead of pushing past its edge.
                            BodyText(
                                variant.displayName,
                                modifier = Modifier.weight(1f),
                            )
                        }
                        MetaText(variant.sku)
                    }
                }
            }

            // The divider is inset while the details are shown
            val dividerInset by animateDpAsState(if (isExpanded) Spacing.small else 0.dp)
            // The animated inset is applied to both sides, so the expanded divider is narrower by
            // twice Spacing.small in total. The change between widths animates rather than
            // jumping.
            SectionDivider(
                modifier =
                    Modifier
                        .padding(top = Spacing.small)
                        .padding(horizontal = dividerInset),
            )

            // Expanding from the top and shrinking toward the top makes the content grow and
            // collapse directly below the divider. While the exit animation runs, content is still
            // composed.
            AnimatedVisibility(
                visible = isExpanded,
                enter = expandVertically(expandFrom = Alignment.Top),
                exit = shrinkVertically(shrinkTowards = Alignment.Top),
            ) {
                content()
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VariantList(
    pagingItems: LazyPagingItems<Variant>,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    isEditable: Boolean,
    onVariantClick: (Variant, Int) -> Unit,
    onEmptyAction: () -> Unit,
) {
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
    ) {
        // The flag is remembered inside the refresh box and passed as a MutableState to
        // variantItems, so item code can set it. This function reads it to decide whether the
        // dialog is shown.
        val showDialog = remember { mutableStateOf(false) }

        // The list is drawn whenever the snapshot has any item, even while a refresh is still
        // running. The empty state needs both an empty snapshot and a refresh load state of LoadState.NotLoading.
        // In any other case, such as empty while loading, the box shows nothing.
        if (pagingItems.itemSnapshotList.isNotEmpty()) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                variantItems(pagingItems, isEditable, onVariantClick, showDialog)
            }

            // The dialog is composed only inside the non-empty branch. If the snapshot becomes
            // empty while the flag is true, the dialog is removed, but the flag keeps its value
            // until something clears it.
            if (showDialog.value) {
                val title = com.google.common.util.concurrent.c_2.C(currentComposer, 2131952325)
                val message = com.google.common.util.concurrent.c_2.C(currentComposer, 2131952327)
                val confirmText = com.google.common.util.concurrent.c_2.C(currentComposer, R.string.update_order_ok)
                val icon = androidx.datastore.preferences.a_2.B(R.drawable.icon_warning_triangle, 6, currentComposer)
                // The confirm and dismiss callbacks both only set the flag back to false. No other
                // action runs from this dialog.
                ConfirmDialog(
                    title,
                    message,
                    confirmText,
                    { showDialog.value = false },
                    { showDialog.value = false },
                    icon,
                )
            }
        } else if (pagingItems.itemSnapshotList.isEmpty() && pagingItems.loadState.refresh is LoadState.NotLoading) {
            // The empty state's title, message, icon and action text are resolved first. They are
            // then passed in that order, followed by a callback that forwards to onEmptyAction on
            // each trigger.
            val title = com.google.common.util.concurrent.c_2.C(currentComposer, 2131952455)
            val message = com.google.common.util.concurrent.c_2.C(currentComposer, 2131952454)
            val icon = androidx.datastore.preferences.a_2.B(2131230904, 6, currentComposer)
            val actionText = com.google.common.util.concurrent.c_2.C(currentComposer, 2131952459)
            io.ktor.util.pipeline.h_2.b(
                title,
                message,
                icon,
                actionText,
                { onEmptyAction() },
                currentComposer,
                0,
            )
        }
    }
}

/**
 * inputState belongs to the caller and is handed to AddProductCardContent, so whatever that
 * content writes into it stays readable by the caller when onDone fires.
 */
@Composable
fun VariantResult(
    variantName: String,
    isExisting: Boolean,
    inputState: MutableState<String>,
    onDone: () -> Unit,
) {
    Scaffold {
        // verticalScroll comes before both paddings, so the insets sit inside the scrolling area.
        // The Scaffold's inner padding is added on top of Spacing.small, not instead of it.
        Column(
            modifier =
                Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(Spacing.small)
                    .padding(it),
            verticalArrangement = Arrangement.spacedBy(Spacing.small),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(Spacing.small))
            Icon(
                painter = androidx.datastore.preferences.a_2.B(2131231004, 6, currentComposer),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface,
            )
            // variantName is the only format argument given for the title text.
            TitleText(
                com.google.common.util.concurrent.c_2.B(2131952451, arrayOf<Any>(variantName), currentComposer),
                3,
            )
            // isExisting picks one of two body texts here and is also passed to
            // AddProductCardContent, so the message and the card always reflect the same case.
            if (isExisting) {
                BodyText(com.google.common.util.concurrent.c_2.C(currentComposer, 2131952452))
            } else {
                BodyText(com.google.common.util.concurrent.c_2.C(currentComposer, 2131952461))
            }
            Card {
                AddProductCardContent(isExisting, variantName, inputState)
            }
            // The button spans the full column width. Tapping it only calls onDone; this screen
            // does nothing else on completion.
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                type = ButtonType.Primary,
                text = com.google.common.util.concurrent.c_2.C(currentComposer, R.string.ok),
                onClick = { onDone() },
            )
        }
    }
}
