@file:JvmName("KeyboardOptionsPacked")

package androidx.compose.foundation.text

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization

/**
 * KeyboardOptions as compiled code builds it through its defaults constructor: KeyboardOptions(capitalization,
 * imeAction, defaults), both as their int values (capitalization 0 none, 1 characters, 2 words, 3 sentences; IME
 * action 0 none, 1 default, 2 go, 3 search, 4 send, 5 previous, 6 next, 7 done). Defaults bit 0 keeps the
 * capitalization unspecified, bit 3 the IME action; the other options keep their defaults.
 */
fun KeyboardOptions(capitalization: Int, imeAction: Int, defaults: Int): KeyboardOptions = KeyboardOptions(
    capitalization = if (defaults and 1 != 0) KeyboardCapitalization.Unspecified else when (capitalization) {
        0 -> KeyboardCapitalization.None
        1 -> KeyboardCapitalization.Characters
        2 -> KeyboardCapitalization.Words
        3 -> KeyboardCapitalization.Sentences
        else -> KeyboardCapitalization.Unspecified
    },
    imeAction = if (defaults and 8 != 0) ImeAction.Unspecified else when (imeAction) {
        0 -> ImeAction.None
        1 -> ImeAction.Default
        2 -> ImeAction.Go
        3 -> ImeAction.Search
        4 -> ImeAction.Send
        5 -> ImeAction.Previous
        6 -> ImeAction.Next
        7 -> ImeAction.Done
        else -> ImeAction.Unspecified
    },
)
