/*
 * ViewModel holding only the SavedStateHandle it is constructed with.
 */
package app.navigation2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateViewModel(val handle: SavedStateHandle): ViewModel()
{
}
