package androidx.room.paging

import kotlinx.coroutines.Job

/** Shrunk Room paging source: h = the job that watches the invalidation tracker (cancelled on invalidation). */
open class a_2 {
    @JvmField var h: Job? = null
}
