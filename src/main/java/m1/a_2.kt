package m1

/** Shrunk name of HiltWorker. */
typealias a_2 = androidx.hilt.work.HiltWorker
