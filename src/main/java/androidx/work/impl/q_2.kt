package androidx.work.impl

import android.content.Context
import androidx.work.Configuration
import app.workmodel.WorkStore

/** Shrunk WorkManagerImpl: a = application context, b = configuration, c = work database, e = schedulers. */
class q_2(@JvmField val impl: WorkManagerImpl) {
    val a: Context get() = impl.applicationContext
    val b: Configuration get() = impl.configuration
    val c: WorkStore get() = WorkStore(impl.workDatabase)
    val e: List<Scheduler> get() = impl.schedulers
}
