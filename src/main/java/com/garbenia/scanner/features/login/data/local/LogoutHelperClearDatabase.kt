/*
 * Empties every table in the Room database held by the helper.
 */
package com.garbenia.scanner.features.login.data.local

internal fun LogoutHelper.clearDatabaseTables() {

    // Clear room database
    database.clearAllTables()
    return
}
