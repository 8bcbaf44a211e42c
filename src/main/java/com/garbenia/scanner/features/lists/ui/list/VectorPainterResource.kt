package com.garbenia.scanner.features.lists.ui.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The painter of a vector drawable resource. */
@Composable
internal fun vectorPainterResource(id: Int): Painter = painterResource(id)
