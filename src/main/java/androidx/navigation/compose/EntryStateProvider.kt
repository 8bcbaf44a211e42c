package androidx.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * An entry's content under its own saved-state key of [holder] (B_2.e): the key is kept in the entry's view model, so it
 * stays the same when the entry is shown again and across recreation, and the entry's state leaves the holder when the
 * entry is popped.
 */
@Composable
fun EntryStateProvider(holder: SaveableStateHolder, content: @Composable () -> Unit) {
    val entryKey = viewModel<EntryKeyViewModel>()
    entryKey.holder = WeakReference(holder)
    holder.SaveableStateProvider(entryKey.key, content)
}

/** The saved-state key of one entry, kept in the entry's saved state. */
class EntryKeyViewModel(handle: SavedStateHandle) : ViewModel() {
    val key: String = handle.get<String>("entry_state_key") ?: UUID.randomUUID().toString().also { handle["entry_state_key"] = it }
    var holder: WeakReference<SaveableStateHolder>? = null

    override fun onCleared() {
        holder?.get()?.removeState(key)
    }
}
