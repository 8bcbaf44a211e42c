package androidx.work.impl.utils

import androidx.work.impl.l_2

/** Shrunk EnqueueRunnable: a = write the continuation (and its parents) to the database; true when it needs scheduling. */
object d_2 {
    @JvmStatic
    fun a(continuation: l_2): Boolean = EnqueueRunnable.addToDatabase(continuation.impl)
}
