package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

/** Shrunk SavedStateHandleSupport: c = the owner's view model that keeps its SavedStateHandles. */
object b0_2 {
    /** The handles view model of the owner, created once per ViewModelStore under its fixed key. */
    @JvmStatic
    fun c(owner: ViewModelStoreOwner): SavedStateHandles {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = SavedStateHandles() as T
        }
        return ViewModelProvider(owner.viewModelStore, factory)
            .get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandles::class.java)
    }

    class SavedStateHandles : ViewModel() {
        @JvmField val handles: MutableMap<String, SavedStateHandle> = LinkedHashMap()
    }
}
