/*
 * Supplies factory functions that each return a composable slot lambda for scaffolds, lazy list
 * items, row content or tab rows. Each factory captures a MutableState, and the returned slot
 * reads it while composing, so a write to that state recomposes the slot. The filter slot picks
 * its content from the current filter state, and the two product slots show pluralised not-found
 * messages. The done button clears a boolean flag, and the tab indicator follows the selected tab
 * index.
 */
package com.mitenex.lightbox.ui.standard.expanded

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ActionButton
import com.mitenex.saleshistory.ui.filters.FilterActions
import com.mitenex.saleshistory.ui.filters.FilterErrorState
import com.mitenex.saleshistory.ui.filters.FilterLoadingState
import com.mitenex.saleshistory.ui.filters.FilterRoot
import com.mitenex.saleshistory.ui.filters.FiltersContent
import com.mitenex.saleshistory.ui.filters.InitialFilterState
import com.mitenex.saleshistory.ui.filters.LoadedFilterState
import com.garbenia.scanner.features.lists.ui.updateorder.UpdateOrderState
import app.ui.theme.AppDimens
import typography.BodyText

internal fun FilterContent(filterRoot: MutableState<FilterRoot>): @Composable (PaddingValues) -> Unit = { paddingValues ->
  Box(
      modifier = Modifier.padding(paddingValues).fillMaxSize()
  ) {
    // Reading value here subscribes the slot to the state. The initial and loaded states are
    // matched by type, while the error and loading states are matched as single objects. The
    // loaded state passes its five filters on unchanged.
    when (val value = filterRoot.value) {
      is InitialFilterState -> {
        FilterActions()
      }
      is LoadedFilterState -> {
        FiltersContent(
            statusFilter = value.statusFilter,
            outletFilter = value.outletFilter,
            customerFilter = value.customerFilter,
            userFilter = value.userFilter,
            noteFilter = value.noteFilter
        )
      }
      FilterErrorState -> {
        Row(modifier = Modifier.padding(AppDimens.defaultPadding)) {
          BodyText(stringResource(R.string.SH_messages_empty_buttonGroup_error))
        }
      }
      FilterLoadingState -> {
        Row(modifier = Modifier.padding(AppDimens.defaultPadding)) {
          BodyText(stringResource(R.string.SH_filter_loading))
        }
      }
    }
  }
}

/**
 * getQuantityString picks the plural form from the number of new products and formats the text
 * with that count and the order number. In English, for example, one product selects the "one"
 * form and three products select the "other" form.
 */
internal fun ProductsToAdd(state: MutableState<UpdateOrderState>): @Composable LazyItemScope.() -> Unit = {
  val resources = LocalContext.current.resources
  val quantityString = resources.getQuantityString(
    R.plurals.ATO_addto_items_notfound,
    state.value.newProducts.size,
    state.value.newProducts.size,
    state.value.orderNumber
  )
  BodyText(
    text = quantityString,
    modifier = Modifier.padding(AppDimens.defaultPadding)
  )
}

/**
 * This works like ProductsToAdd, but it counts existingProducts and uses the order plural
 * resource.
 */
internal fun ProductsToUpdate(state: MutableState<UpdateOrderState>): @Composable LazyItemScope.() -> Unit = {
  val resources = LocalContext.current.resources
  val quantityString = resources.getQuantityString(
    R.plurals.ATO_order_items_notfound,
    state.value.existingProducts.size,
    state.value.existingProducts.size,
    state.value.orderNumber
  )
  BodyText(
    text = quantityString,
    modifier = Modifier.padding(AppDimens.defaultPadding)
  )
}

/**
 * remember keeps one onDone instance across recompositions of this slot, so ActionButton is not
 * handed a new lambda each time. Pressing the button only sets the flag to false.
 */
internal fun DoneButton(state: MutableState<Boolean>): @Composable RowScope.() -> Unit = {
  val doneLabel = stringResource(R.string.general_done)
  val onDone = remember { { state.value = false } }
  ActionButton(
    onAction = onDone,
    actionLabel = doneLabel
  )
}

/**
 * selectedTab.value must be a valid index into tabPositions, from 0 up to size minus one, or the
 * lookup throws. The 4dp indicator is then offset to that tab's position.
 */
internal fun TabIndicator(selectedTab: MutableState<Int>): @Composable (List<TabPosition>) -> Unit = { tabPositions ->
  TabRowDefaults.SecondaryIndicator(
    modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[selectedTab.value]) },
    height = 4.dp
  )
}
