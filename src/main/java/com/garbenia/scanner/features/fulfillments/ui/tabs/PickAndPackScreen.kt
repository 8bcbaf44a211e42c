/*
 * Builds the pick-and-pack screen: a Scaffold whose top bar holds a collapsible toolbar and, while
 * the session is logged in, a two-tab row above a body drawn by ScaffoldContent. State comes from
 * the view models: the login state is mapped to a showTabs flag, the selected tab index is read
 * from user preferences, and the search and sync flags drive the toolbar. Clicking a tab changes
 * no local state; TabIndexUpdater writes the index to preferences, and the row moves only when
 * that flow emits the new value. Each tab's text reports its measured width through
 * TextWidthUpdater, so the indicator is sized to the text rather than to the whole tab cell.
 */
@file:JvmName("PickAndPackScreenContent")

package com.garbenia.scanner.features.fulfillments.ui.tabs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbenia.scanner.R
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentsListViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransfersListViewModel
import com.garbenia.scanner.features.login.data.local.LoggedIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@Composable
internal fun PickAndPackScreen(
    tabsViewModel: PickAndPackViewModel?,
    listViewModel: FulfillmentsListViewModel?,
    transfersViewModel: TransfersListViewModel?,
    onPickListSelected: (String) -> Unit,
    onDraftTransferSelected: (String) -> Unit,
    onOpenTransferSelected: (String, String) -> Unit,
    onLoginRequested: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // The navigation route passes null: the view models then come from the entry's factory.
    val tabsViewModel = tabsViewModel ?: hiltViewModel<PickAndPackViewModel>()
    // The list view model supplies both the search flag and the outlet selection, and it is also
    // handed to the toolbar and the body, so the same instance has to be used everywhere on this
    // screen.
    val listViewModel = listViewModel ?: hiltViewModel<FulfillmentsListViewModel>()
    val transfersViewModel = transfersViewModel ?: hiltViewModel<TransfersListViewModel>()
    // While this is true the toolbar collapses; the toolbar's search action is what sets it to
    // true.
    val isSearchActive by listViewModel.isSearchActive.collectAsStateWithLifecycle()
    val outletSelectionState by listViewModel.outletSelectionState.collectAsStateWithLifecycle()
    // remember keyed on the view model builds the derived StateFlow once per instance instead of
    // on every recomposition. The initial false keeps the tabs hidden until the first login state
    // arrives. WhileSubscribed stops the upstream when the screen stops collecting.
    val showTabs by remember(tabsViewModel) {
        tabsViewModel.loginSessionManager.state
            .map { it is LoggedIn }
            .stateIn(tabsViewModel.viewModelScope, SharingStarted.WhileSubscribed(), false)
    }.collectAsStateWithLifecycle()
    // The index starts at 0 (the first tab) until the stored value arrives. It indexes
    // tabPositions and componentWidthList, so it has to stay within the two tab sections.
    val selectedTabIndex by remember(tabsViewModel) {
        tabsViewModel.userPreferencesRepository.pickAndPackTabIndex
            .stateIn(tabsViewModel.viewModelScope, SharingStarted.WhileSubscribed(), 0)
    }.collectAsStateWithLifecycle()
    // Only feeds the toolbar's loading indicator.
    val isSyncing by tabsViewModel.syncing.collectAsStateWithLifecycle()

    // Captured here because TextWidthUpdater runs in a layout callback and needs a Density to turn
    // pixel widths into Dp.
    val density = LocalDensity.current
    // Holds one width per tab, in the same order as tabSections, and starts at 0.dp until each
    // text is laid out. Because this is a snapshot list, a write from TextWidthUpdater recomposes
    // the indicator with the new width.
    val componentWidthList = remember { mutableStateListOf(0.dp, 0.dp) }

    // List order defines the tab indices: 0 is fulfillments and 1 is transfers. The same index is
    // stored in preferences and passed to ScaffoldContent.
    val tabSections = listOf(
        stringResource(R.string.fulfillments_tab_title),
        stringResource(R.string.transfers_tab_title),
    )

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Column(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.surface,
                        shape = RectangleShape,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Both enter and exit are anchored at the top, so the toolbar rolls up into the
                // top edge and the tab row below moves up with it.
                AnimatedVisibility(
                    visible = !isSearchActive,
                    enter = expandVertically(
                        expandFrom = Alignment.Top,
                    ),
                    exit = shrinkVertically(
                        shrinkTowards = Alignment.Top,
                    ),
                ) {
                    // The search icon and the outlet name follow the login flag, so a logged-out
                    // user sees neither.
                    Toolbar(
                        onBackPressed = onBackPressed,
                        onSearchRequested = { listViewModel.updateSearchIsActive(true) },
                        showSearchIconState = showTabs,
                        showOutletNameState = showTabs,
                        showLoadingState = isSyncing,
                        outletSelectionState = outletSelectionState,
                        listViewModel = listViewModel,
                    )
                }

                // When logged out the whole tab row is left out of composition, not merely hidden.
                if (showTabs) {
                    // The outer indicator box is placed at the selected tab's offset. Its width is
                    // the measured text width rather than the tab width, and it has a fixed height
                    // with horizontal padding inside that width.
                    TabRow(
                        selectedTabIndex = selectedTabIndex,
                        containerColor = MaterialTheme.colorScheme.background,
                        contentColor = colorResource(R.color.md_theme_onSurface),
                        indicator = { tabPositions ->
                            Box(
                                modifier = Modifier
                                    .tabIndicatorOffset(tabPositions[selectedTabIndex])
                                    .width(componentWidthList[selectedTabIndex])
                                    .height(Theme.BorderWidth.TEN)
                                    .padding(horizontal = Theme.Spacing.EIGHT),
                                contentAlignment = Alignment.CenterStart,
                            ) {
                                // Clipping happens before the vertical padding and the background,
                                // so the primary-coloured bar is inset by TWO on top and bottom
                                // and only its bottom corners are rounded.
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .clip(
                                            shape = RoundedCornerShape(
                                                topStart = Theme.CornerRadiiSize.NONE_CORNERS,
                                                topEnd = Theme.CornerRadiiSize.NONE_CORNERS,
                                                bottomStart = Theme.CornerRadiiSize.TWENTY,
                                                bottomEnd = Theme.CornerRadiiSize.TWENTY,
                                            ),
                                        )
                                        .padding(vertical = Theme.Spacing.TWO)
                                        .background(
                                            color = MaterialTheme.colorScheme.primary,
                                        ),
                                )
                            }
                        },
                        tabs = {
                            tabSections.forEachIndexed { index, title ->
                                Tab(
                                    text = {
                                        Text(
                                            modifier = Modifier
                                                .padding(vertical = Theme.Spacing.ZERO)
                                                .height(height = Theme.Spacing.TWENTY_FOUR),
                                            text = title,
                                            fontSize = Theme.Typography.FontSize.NORMAL,
                                            letterSpacing = Theme.Typography.LetterSpacing.INCREASED,
                                            lineHeight = Theme.Typography.LineHeight.EIGHTEEN,
                                            style = TextStyle(
                                                lineBreak = LineBreak.Simple,
                                                platformStyle = PlatformTextStyle(
                                                    includeFontPadding = false,
                                                ),
                                            ),
                                            color = colorResource(R.color.md_theme_onSurface),
                                            onTextLayout = TextWidthUpdater(componentWidthList, index, density),
                                        )
                                    },
                                    selected = selectedTabIndex == index,
                                    unselectedContentColor =
                                        colorResource(R.color.md_theme_onSurface),
                                    selectedContentColor =
                                        colorResource(R.color.md_theme_onSurface),
                                    onClick = TabIndexUpdater(tabsViewModel, index),
                                )
                            }
                        },
                    )
                }
            }
        },
    ) {
        // The body receives the Scaffold's inner padding as it, along with the same login flag and
        // tab index that drive the top bar, so the body and the tab row always reflect the same
        // selection.
        ScaffoldContent(
            it = it,
            showTabs = showTabs,
            selectedTabIndex = selectedTabIndex,
            listViewModel = listViewModel,
            transfersViewModel = transfersViewModel,
            onPickListSelected = onPickListSelected,
            onDraftTransferSelected = onDraftTransferSelected,
            onOpenTransferSelected = onOpenTransferSelected,
            onLoginRequested = onLoginRequested,
        )
    }
}
