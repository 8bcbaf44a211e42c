package adapters

/** An upsert: the insert adapter, and the update adapter when the insert meets an existing key. */
typealias ColumnAdapter = androidx.room.EntityUpsertAdapter<Any>
