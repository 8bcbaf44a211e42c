package app.data.generated

import androidx.room.EntityUpsertAdapter
import androidx.sqlite.SQLiteConnection

// Room's upsert adapter under the shrunk member names the merged DAO lambdas (LambdaDispatcher) call.

/** B: upserts every entity of [entities]. */
fun <T> EntityUpsertAdapter<T>.B(connection: SQLiteConnection, entities: Iterable<T>) = upsert(connection, entities)

/** C: upserts one entity. */
fun <T> EntityUpsertAdapter<T>.C(connection: SQLiteConnection, entity: T) = upsert(connection, entity)
