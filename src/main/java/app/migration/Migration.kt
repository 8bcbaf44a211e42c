package app.migration

import connection.DatabaseConnection
import app.database.DriverConnection

/**
 * The int-valued startVersion and endVersion are stored as given; nothing here checks their range
 * or order.
 */
abstract class Migration(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int,
) {
    /**
     * Runs the migration on the given connection.
     *
     * Only connections that wrap a database are supported here; any other connection
     * requires overriding this method.
     *
     * @param connection The database connection.
     */
    open fun migrate(connection: DatabaseConnection) {
        // Only connections of type a_2 can be unwrapped. Any other connection throws
        // NotImplementedError unless a subclass overrides this method.
        if (connection !is androidx.room.driver.a_2) throw NotImplementedError(
            "Migration functionality with a provided SQLiteDriver requires overriding the " +
                "migrate(SQLiteConnection) function.",
        )
        migrate((connection as androidx.room.driver.a_2).a)
    }

    /**
     * Should run the necessary migrations.
     *
     * @param connection The database connection.
     */
    abstract fun migrate(connection: DriverConnection)
}
