package com.garbenia.scanner.features.jalderel.catalog

import androidx.activity.compose.ManagedActivityResultLauncher
import app.launcher.LauncherEffects
import app.ui.common2.CommonComposables

/** Starts the launcher's contract with no input, under the name the catalog's content lambdas call it. */
internal fun CommonComposables.launch(launcher: ManagedActivityResultLauncher<Any?, Any?>) = LauncherEffects.launch(launcher)
