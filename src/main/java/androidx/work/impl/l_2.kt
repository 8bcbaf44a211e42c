package androidx.work.impl

/** Shrunk WorkContinuationImpl: l = its own work ids, h = its WorkManager, I = the ids of its prerequisites. */
class l_2(@JvmField val impl: WorkContinuationImpl) {
    val l: List<String> get() = impl.ids
    val h: q_2 get() = q_2(impl.workManagerImpl)

    override fun toString(): String = impl.toString()

    companion object {
        @JvmStatic
        fun I(continuation: l_2): Set<String> = WorkContinuationImpl.prerequisitesFor(continuation.impl)
    }
}
