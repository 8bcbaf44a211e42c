package com.mitenex.lightbox.ui.standard.expanded

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import appbar.IconAction
import appbar.LabeledAction

/** A top bar's actions when there are two of them (the shared screen content's variant 4), composer passed by hand. */
object ExpandedMenu {
    /** Each action in a row: a text action as a text button, an icon action as an icon button. */
    @JvmStatic
    fun OverflowActions(actions: List<*>, composer: Composer, changed: Int) = invokeComposable(composer) {
        Row {
            for (action in actions) {
                when (action) {
                    is LabeledAction -> TextButton(onClick = action.onClick) { Text(stringResource(action.labelRes)) }
                    is IconAction -> IconButton(onClick = action.onClick) {
                        Icon(painterResource(action.icon.resId), action.contentDescription)
                    }
                }
            }
        }
    }
}
