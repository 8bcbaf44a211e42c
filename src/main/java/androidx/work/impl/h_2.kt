package androidx.work.impl

import androidx.work.Configuration
import app.workmodel.WorkStore

/** Shrunk Schedulers: b = schedule the eligible work on the given schedulers. */
object h_2 {
    @JvmStatic
    fun b(configuration: Configuration, database: WorkStore, schedulers: List<Scheduler>) =
        Schedulers.schedule(configuration, database.database, schedulers)
}
