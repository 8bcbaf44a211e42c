/*
 * Bundles database-opening settings: context, nullable name, failure callback, and WAL and logging
 * switches.
 */
package app.database

import android.content.Context
import app.menu.ActionFailureState

class DatabaseConfig(
        val context: Context,
        val name: String?,
        val callback: ActionFailureState,
        val enableWal: Boolean,
        val enableLogging: Boolean
)
