/*
 * Each instance applies one schema change, chosen by step rather than by the version range, by
 * passing SQL statements in order to j on the connection. Steps add tables, columns and indexes,
 * and the column defaults fill existing rows. Steps 0 to 7 are explicit; any other value creates
 * the transfer tables. CREATE statements use IF NOT EXISTS, so they repeat without error when the
 * table already exists.
 */
package com.garbenia.scanner.core.di

import K1.j
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ScannerMigration(
    startVersion: Int,
    endVersion: Int,
    val step: Int
) : Migration(startVersion, endVersion) {

    // step selects which schema change this migration applies
    override fun migrate(connection: SupportSQLiteDatabase) {
        when (step) {
            // SQLite cannot change a column's type in place, so listitem is rebuilt with quantity
            // as TEXT (step 5 made it INTEGER). The order is create the copy, copy the rows, drop,
            // then rename; dropping first would lose every row. The SELECT reads created_at, so
            // this step needs the column that step 6 adds.
            0 -> {
                connection.j(
                    """CREATE TABLE IF NOT EXISTS `templistitem` (
    `list_id` INTEGER NOT NULL, 
    `product_id` TEXT NOT NULL, 
    `quantity` TEXT NOT NULL, 
    `supply_price` TEXT, 
    created_at INTEGER NOT NULL DEFAULT '0', 
    PRIMARY KEY(`list_id`, `product_id`)
)"""
                )
                connection.j(
                    """INSERT INTO `templistitem` (list_id, product_id, quantity, supply_price, created_at) 
    SELECT list_id, product_id, quantity, supply_price, created_at 
    FROM `listitem`"""
                )
                connection.j("DROP TABLE `listitem`")
                connection.j("ALTER TABLE templistitem RENAME TO listitem")
            }
            // Existing products read back hasInventory as 1.
            1 -> connection.j("ALTER TABLE products ADD COLUMN hasInventory INTEGER NOT NULL DEFAULT 1")
            2 -> {
                connection.j("CREATE INDEX IF NOT EXISTS `index_productcodes_productId` ON `productcodes` (`productId`)")
                connection.j("CREATE INDEX IF NOT EXISTS `index_productcodes_code` ON `productcodes` (`code`)")
            }
            3 -> {
                // All five tables share the shape id, name and deleted, with id as the primary
                // key.
                connection.j("CREATE TABLE IF NOT EXISTS `outlets` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                connection.j("CREATE TABLE IF NOT EXISTS `brands` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                connection.j("CREATE TABLE IF NOT EXISTS `tags` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                connection.j("CREATE TABLE IF NOT EXISTS `suppliers` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                connection.j("CREATE TABLE IF NOT EXISTS `product_types` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
            4 -> {
                // Existing consignments get empty strings in the four new columns.
                connection.j("ALTER TABLE consignments ADD COLUMN sourceOutletId TEXT NOT NULL DEFAULT ''")
                connection.j("ALTER TABLE consignments ADD COLUMN supplierId TEXT NOT NULL DEFAULT ''")
                connection.j("ALTER TABLE consignments ADD COLUMN reference TEXT NOT NULL DEFAULT ''")
                connection.j("ALTER TABLE consignments ADD COLUMN supplierInvoice TEXT NOT NULL DEFAULT ''")
                // Removes only the versions row whose vendEntity is CONSIGNMENTS and whose type is
                // MAX_LOCAL; all other versions rows stay.
                connection.j("DELETE FROM versions WHERE vendEntity='CONSIGNMENTS' AND type ='MAX_LOCAL'")
            }
            5 -> {
                connection.j("CREATE TABLE IF NOT EXISTS `list` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `created_at` TEXT NOT NULL, PRIMARY KEY(`id`))")
                connection.j("CREATE TABLE IF NOT EXISTS `listitem` (`list_id` INTEGER NOT NULL, `product_id` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `supply_price` TEXT, PRIMARY KEY(`list_id`, `product_id`))")
            }
            6 -> {
                // Existing list items get created_at 0, and existing pending counts get
                // lastUploadAttemptTime 0.
                connection.j("ALTER TABLE listitem ADD COLUMN created_at INTEGER NOT NULL DEFAULT '0'")
                connection.j("ALTER TABLE pendingcounts ADD COLUMN lastUploadAttemptTime INTEGER NOT NULL DEFAULT '0'")
            }
            7 -> {
                connection.j("ALTER TABLE consignmentitems ADD COLUMN hasBeenCounted INTEGER NOT NULL DEFAULT '0'")
                // Back-fills the flag by comparing count as text: a count of '3.0' gives 1, while
                // '0.0' stays 0. consignmentItems names the same table as consignmentitems,
                // because SQLite ignores case in table names.
                connection.j("UPDATE consignmentItems SET hasBeenCounted = 1 WHERE count != '0.0'")
            }
            else -> {
                // Reached for step 8 and for any other value outside 0 to 7, negatives included.
                connection.j(
                    """CREATE TABLE IF NOT EXISTS `transfers` (
    `id` TEXT NOT NULL,
    `dest_outlet_id` TEXT,
    `src_outlet_id` TEXT,
    `transfer_number` TEXT NOT NULL,
    `due_at` TEXT,
    `created_at` INTEGER,
    PRIMARY KEY(`id`)
)"""
                )
                connection.j(
                    """    CREATE TABLE IF NOT EXISTS `transferitem` (
        `transfer_id` TEXT NOT NULL,
        `product_id` TEXT NOT NULL,
        `count` TEXT NOT NULL,
        `created_at` INTEGER,
        'supply_price' TEXT,
        PRIMARY KEY(`transfer_id`, `product_id`)
)"""
                )
            }

        }
    }
}
