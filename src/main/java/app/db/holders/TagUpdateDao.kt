package app.db.holders

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import model.tag.Tag
import database.EntityInsertBinder
import app.data.generated.EntityUpdateAdapter

class TagUpdateDao(public val database: RoomDatabase) {
    /**
     * Both binders use kind 1 so insert and update both hit tags; the two numbers must stay equal.
     */
    public val updateAdapter: EntityUpsertAdapter<Any> = EntityUpsertAdapter<Any>(EntityInsertBinder(1), EntityUpdateAdapter(1))

    /** The same adapter under the name the merged DAO lambda (LambdaDispatcher kind 1) reads. */
    public val __updateAdapterOfTag: EntityUpsertAdapter<Any> get() = updateAdapter

    /** Inserts new tags and updates known ones; deleted tags are kept with their flag. */
    public suspend fun saveUpdatedTags(tags: List<Tag>) {
        performSuspending(database, false, true) { connection -> updateAdapter.upsert(connection, tags) }
    }
}
