package com.garbenia.scanner.features.count.ui.create

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import banner.Banner
import com.mitenex.design.compose.ui.feedback.BannerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Full-width error banner; clears the search term once it is shown. */
internal fun errorBannerContent(
  errorMessage: String,
  scope: CoroutineScope,
  viewModel: CreateConsignmentViewModel,
): @Composable AnimatedVisibilityScope.() -> Unit = {
  Banner(Modifier.fillMaxWidth(), BannerType.Error, errorMessage, actions = {})
  LaunchedEffect(Unit) { scope.launch { viewModel.updateSearchTerm("") } }
}

/** Scaffold body listing the selected count filters. */
internal fun filtersScaffoldContent(
  viewModel: CreateConsignmentViewModel,
  launcher: ManagedActivityResultLauncher<Unit, *>,
  formState: State<CreateConsignmentFormState>,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
  Column(modifier = Modifier.padding(paddingValues)) {
    // Reading formState.value inside the composable makes the list recompose whenever the form
    // state changes. The add action only starts the launcher, and nothing here handles its result.
    CreateConsignmentFilters(formState.value.filters, viewModel) { launcher.launch(Unit) }
  }
}
