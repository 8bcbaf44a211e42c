/*
 * Builds the Compose pieces of the create-count screen: an error banner, a scaffold body that
 * lists the chosen filters, and a function object that wraps the banner. Once composed, the banner
 * clears the ViewModel's search term, which also resets the search results to their initial state.
 * The scaffold body reads the form state on each composition and passes its filter list to
 * CreateConsignmentFilters. There, tapping a chip removes that filter through the ViewModel, and
 * the add button starts the activity launcher.
 */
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
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import com.garbenia.scanner.R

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
    // Reading formState.value here subscribes this body to the state, so adding or removing a
    // filter recomposes the list; the add button's callback starts the launcher with no input.
    CreateConsignmentFilters(formState.value.filters, viewModel) { launcher.launch(Unit) }
  }
}

/**
 * The create form's error banner in compiled shape (the lightbox's create-count slot shows it in an
 * AnimatedVisibility): [errorBannerContent] with the message [text].
 */
class CreateConsignmentLambda(
  private val text: String,
  private val scope: CoroutineScope,
  private val viewModel: CreateConsignmentViewModel,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
  /**
   * The changed flags are not passed on; each call builds a fresh banner lambda from the stored
   * message, scope and ViewModel, then runs it against the given composer with the visibility
   * scope as receiver.
   */
  override fun invoke(visibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
    val content = errorBannerContent(text, scope, viewModel)
    invokeComposable(composer) { visibilityScope.content() }
  }
}

/** The count's chosen filters, each removed when tapped, and the button that adds one. */
@Composable
internal fun CreateConsignmentFilters(
  filters: List<CreateConsignmentFilterUio>,
  viewModel: CreateConsignmentViewModel,
  onAddFilter: () -> Unit,
) {
  Column {
    // Every chip is shown as selected; a tap calls removeFilter, which drops every filter with
    // that id.
    filters.forEach { filter ->
      FilterChip(
        selected = true,
        onClick = { viewModel.removeFilter(filter.id) },
        label = { Text(text = filter.title) },
      )
    }
    TextButton(onClick = onAddFilter) { Text(text = stringResource(R.string.count_add_filter)) }
  }
}
