package workinject

/** Marks a worker that work.factory.SyncWorkerFactory builds with assisted injection (like Hilt's @HiltWorker). */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class AssistedWorker
