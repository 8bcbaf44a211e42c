package com.garbenia.scanner.features.lists.ui.view

import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/** ViewListScreen as the restart lambda (app.ui.callbacks.ComposableLambdaAdapter) calls it, composer in hand. */
fun ViewListScreen(viewModel: ViewListViewModel?, onBackPressed: () -> Unit, composer: Composer?, changed: Int) =
    invokeComposable(composer) { ViewListScreen(viewModel, onBackPressed) }
