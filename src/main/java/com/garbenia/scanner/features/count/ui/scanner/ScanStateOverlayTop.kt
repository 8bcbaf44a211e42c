package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.runtime.Composable

/** The scanner's banner over a screen, under the top-level name the product look-up imports. */
@Composable
fun ScanStateOverlay(state: ScannerUiState) = ScannerScreenFunctions.ScanStateOverlay(state)
