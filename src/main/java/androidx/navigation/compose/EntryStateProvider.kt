package androidx.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import java.util.UUID

/** An entry's content under its own saved-state key of [holder] (B_2.e): the key is kept across recreation. */
@Composable
fun EntryStateProvider(holder: SaveableStateHolder, content: @Composable () -> Unit) {
    val key = rememberSaveable { UUID.randomUUID().toString() }
    holder.SaveableStateProvider(key, content)
}
