/*
 * Describes one Room database at schema version 11, telling Room how to create, drop, open and
 * check its fifteen app tables on a SQLiteConnection. Room drives the calls. On a fresh file it
 * runs createAllTables, which also writes the identity hash. On every open, onOpen turns on
 * foreign keys and hands the connection to the database's invalidation tracker setup. After
 * migrations, onPostMigrate and onValidateSchema run, and the second rebuilds each table's
 * expected shape and compares it with what the file holds. The DDL strings, the expected TableInfo
 * values, the version and the hashes all describe the same schema, so they must change together.
 */
package app.scanner.db

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.a_2
import androidx.room.util.d_2
import androidx.room.util.f_2
import com.garbenia.scanner.core.db.ScannerDatabase_Impl
import androidx.sqlite.execSQL as executeSql
import androidx.room.RoomOpenDelegate.ValidationResult as MultiListener
import androidx.sqlite.SQLiteConnection

/**
 * The database reference is used only in onOpen. The version passed to the superclass is the
 * number migrations must reach, and the two hashes are what Room compares against the value stored
 * in room_master_table. Any change to a table, column, index or foreign key below means raising
 * the version, supplying a migration and replacing identityHash. Otherwise an installed database
 * either fails the identity check or fails onValidateSchema.
 */
internal class ScannerDatabaseSchemaDelegate(
    private val database: ScannerDatabase_Impl,
) : RoomOpenDelegate(
    version = 11,
    identityHash = "5e5b3e52bad98f62cf0e1d5c8c6c23c0",
    legacyIdentityHash = "96894f0452c44c4467559f557db20073",
) {
    /**
     * Every statement uses IF NOT EXISTS, so running this against a file that already holds some
     * of these tables skips those tables rather than failing. It does not alter them, so an old
     * table with a different shape survives and is caught later by onValidateSchema.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // versions has a three-column composite key, so a row is unique per (vendEntity, type, id)
        // triple. Inserting the same triple twice conflicts unless the caller's insert strategy
        // replaces rows.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `versions` (`vendEntity` TEXT NOT NULL, `type` TEXT NOT NULL, `id` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`vendEntity`, `type`, `id`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `products` (`id` TEXT NOT NULL, `variantParentId` TEXT NOT NULL, `name` TEXT NOT NULL, `variantName` TEXT NOT NULL, `sku` TEXT, `imageUrl` TEXT, `hasInventory` INTEGER NOT NULL, `isComposite` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // This is the only table with a foreign key. Deleting a products row removes its
        // productcodes rows through ON DELETE CASCADE, but only on connections where onOpen has
        // enabled foreign keys. A productcodes row whose productId has no matching products.id is
        // rejected on such a connection.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `productcodes` (`generatedId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT NOT NULL, `code` TEXT NOT NULL, FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // productcodes carries three indexes. The composite one covers lookups by code, or by code
        // and productId together. The other two index productId and code alone. Each name, column
        // list and order here must match the entries built for productcodes in onValidateSchema,
        // or validation fails.
        connection.executeSql("CREATE INDEX IF NOT EXISTS `index_productcodes_code_productId` ON `productcodes` (`code`, `productId`)")
        connection.executeSql("CREATE INDEX IF NOT EXISTS `index_productcodes_productId` ON `productcodes` (`productId`)")
        connection.executeSql("CREATE INDEX IF NOT EXISTS `index_productcodes_code` ON `productcodes` (`code`)")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `consignments` (`id` TEXT NOT NULL, `outletId` TEXT NOT NULL, `sourceOutletId` TEXT NOT NULL, `supplierId` TEXT NOT NULL, `reference` TEXT NOT NULL, `supplierInvoice` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `dueAt` INTEGER, `receivedAt` INTEGER, `createdAt` INTEGER, `version` INTEGER NOT NULL, `completedLocallyAt` INTEGER, `totalCounted` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `consignmentitems` (`consignmentId` TEXT NOT NULL, `productId` TEXT NOT NULL, `count` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `hasBeenCounted` INTEGER NOT NULL, PRIMARY KEY(`consignmentId`, `productId`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `pendingcounts` (`id` TEXT NOT NULL, `consignmentId` TEXT NOT NULL, `productId` TEXT NOT NULL, `status` TEXT NOT NULL, `count` TEXT NOT NULL, `lastUploadAttemptTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `outlets` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `brands` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `tags` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `suppliers` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `product_types` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Unlike most tables here, list's key is an AUTOINCREMENT integer placed last in the
        // column list. Its created_at is TEXT, while listitem.created_at is INTEGER, and the
        // expected columns in onValidateSchema repeat exactly these types.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `list` (`name` TEXT NOT NULL, `created_at` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // listitem is keyed by (list_id, product_id), so a product appears at most once per list.
        // No foreign key ties list_id to list.id, so deleting a list does not remove its items
        // through SQLite.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `listitem` (`list_id` INTEGER NOT NULL, `product_id` TEXT NOT NULL, `quantity` TEXT NOT NULL, `supply_price` TEXT, `created_at` INTEGER NOT NULL, PRIMARY KEY(`list_id`, `product_id`))")
        // In transfers, both outlet ids, due_at and created_at may be NULL, and due_at is TEXT
        // where consignments store dueAt as INTEGER. Code reading these columns has to handle NULL
        // and the differing storage types.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `transfers` (`id` TEXT NOT NULL, `dest_outlet_id` TEXT, `src_outlet_id` TEXT, `transfer_number` TEXT NOT NULL, `due_at` TEXT, `created_at` INTEGER, PRIMARY KEY(`id`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `transferitem` (`transfer_id` TEXT NOT NULL, `product_id` TEXT NOT NULL, `count` TEXT NOT NULL, `supply_price` TEXT, `created_at` INTEGER, PRIMARY KEY(`transfer_id`, `product_id`))")
        // room_master_table is Room's own bookkeeping table rather than an entity table.
        // dropAllTables leaves it alone, so it is not among the fifteen tables dropped there.
        connection.executeSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash written here is the same literal as identityHash in the constructor, and the
        // two must stay identical. The fixed id with INSERT OR REPLACE keeps the table at a single
        // row, overwriting the stored hash each time this runs instead of adding rows.
        connection.executeSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e5b3e52bad98f62cf0e1d5c8c6c23c0')")
    }

    /**
     * Drops exactly the fifteen tables that createAllTables creates, named in the same order. A
     * table added to createAllTables has to be added here too, or Room's destructive rebuild path
     * would leave it behind. IF EXISTS lets the method run on a file where some tables were never
     * created.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.executeSql("DROP TABLE IF EXISTS `versions`")
        connection.executeSql("DROP TABLE IF EXISTS `products`")
        connection.executeSql("DROP TABLE IF EXISTS `productcodes`")
        connection.executeSql("DROP TABLE IF EXISTS `consignments`")
        connection.executeSql("DROP TABLE IF EXISTS `consignmentitems`")
        connection.executeSql("DROP TABLE IF EXISTS `pendingcounts`")
        connection.executeSql("DROP TABLE IF EXISTS `outlets`")
        connection.executeSql("DROP TABLE IF EXISTS `brands`")
        connection.executeSql("DROP TABLE IF EXISTS `tags`")
        connection.executeSql("DROP TABLE IF EXISTS `suppliers`")
        connection.executeSql("DROP TABLE IF EXISTS `product_types`")
        connection.executeSql("DROP TABLE IF EXISTS `list`")
        connection.executeSql("DROP TABLE IF EXISTS `listitem`")
        connection.executeSql("DROP TABLE IF EXISTS `transfers`")
        connection.executeSql("DROP TABLE IF EXISTS `transferitem`")
    }

    /**
     * Left empty, so nothing beyond createAllTables runs when Room creates the database for the
     * first time. Seed rows would have to be inserted here.
     */
    override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Room runs this each time a connection to the database is opened, after creation or migration
     * has finished.
     */
    override fun onOpen(connection: SQLiteConnection) {
        connection.executeSql("PRAGMA foreign_keys = ON")
        // The connection is passed to the database object so Room can track which tables change
        // and refresh observers. Removing this call would stop query results from updating after
        // writes.
        database.initInvalidationTracker(connection)
    }

    /**
     * Empty, so no work runs on the connection before Room applies migration steps.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
    }

    /**
     * Runs after migrations, before the schema check. The call passes only the connection, and its
     * result is not used.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {
        a_2.d(connection)
    }

    /**
     * Rebuilds, for each of the fifteen tables and in the order they are created, the TableInfo
     * Room should find. It compares that with the value read for the same table name and returns
     * on the first difference. So a mismatch in products means productcodes and every later table
     * are not checked in that run, and the message names only products. When every table matches,
     * it returns a passing result with no message.
     */
    override fun onValidateSchema(connection: SQLiteConnection): MultiListener {
        // The map is keyed by column name, so key order does not matter for the comparison. The
        // second d_2 argument is 1, 2 and 3 for vendEntity, type and id, following their order in
        // the PRIMARY KEY clause of createAllTables, and 0 for value. The fifth argument is true
        // for every column here, as every column is NOT NULL in the DDL.
        val columnsVersions =
            mutableMapOf<String, TableInfo.Column>(
                "vendEntity" to
                        d_2(
                            "vendEntity",
                            1,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "type" to
                        d_2(
                            "type",
                            2,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "id" to
                        d_2(
                            "id",
                            3,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "value" to
                        d_2(
                            "value",
                            0,
                            1,
                            "INTEGER",
                            true,
                            null,
                        ),
            )
        // The foreign key and index sets stay empty because the versions DDL declares none. An
        // index added to versions in createAllTables must also be added to this set.
        val foreignKeysVersions = mutableSetOf<TableInfo.ForeignKey>()
        val indicesVersions = mutableSetOf<TableInfo.Index>()
        // TableInfo equality drives the check. The name, column map, foreign key set and index set
        // together must equal what is read from the file.
        val infoVersions = TableInfo("versions", columnsVersions, foreignKeysVersions, indicesVersions)
        // a_2.q receives the connection and the table name exactly as spelled in createAllTables,
        // so renaming a table means changing both strings.
        val existingVersions = a_2.q(connection, "versions")
        // Any difference, such as a column typed TEXT where INTEGER is expected, takes this branch
        // and ends validation before products is examined.
        if (infoVersions != existingVersions) {
            // A false result carries a message naming the table and its entity class, then the
            // expected and found TableInfo strings. Room reports that message when it rejects the
            // schema, so the two dumps show which field differs.
            return MultiListener(
                false,
                "versions(com.garbenia.scanner.features.versions.data.local.model.Version).\n Expected:\n${infoVersions}\n Found:\n${existingVersions}",
            )
        }
        // Only id gets 1 in the second argument, matching PRIMARY KEY(`id`). sku and imageUrl have
        // false in the fifth argument, lining up with the two products columns declared without
        // NOT NULL.
        val columnsProducts =
            mutableMapOf<String, TableInfo.Column>(
                "id" to
                        d_2(
                            "id",
                            1,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "variantParentId" to
                        d_2(
                            "variantParentId",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "name" to
                        d_2(
                            "name",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "variantName" to
                        d_2(
                            "variantName",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "sku" to
                        d_2(
                            "sku",
                            0,
                            1,
                            "TEXT",
                            false,
                            null,
                        ),
                "imageUrl" to
                        d_2(
                            "imageUrl",
                            0,
                            1,
                            "TEXT",
                            false,
                            null,
                        ),
                "hasInventory" to
                        d_2(
                            "hasInventory",
                            0,
                            1,
                            "INTEGER",
                            true,
                            null,
                        ),
                "isComposite" to
                        d_2(
                            "isComposite",
                            0,
                            1,
                            "INTEGER",
                            true,
                            null,
                        ),
                "deleted" to
                        d_2(
                            "deleted",
                            0,
                            1,
                            "INTEGER",
                            true,
                            null,
                        ),
            )
        // products declares no foreign keys or indexes of its own. productcodes' foreign key
        // points at it, but that key is recorded under productcodes.
        val foreignKeysProducts = mutableSetOf<TableInfo.ForeignKey>()
        val indicesProducts = mutableSetOf<TableInfo.Index>()
        val infoProducts = TableInfo("products", columnsProducts, foreignKeysProducts, indicesProducts)
        // The value read for products is compared only if versions already matched, because the
        // previous branch returns first.
        val existingProducts = a_2.q(connection, "products")
        if (infoProducts != existingProducts) {
            return MultiListener(
                false,
                "products(com.garbenia.scanner.features.products.data.local.model.Product).\n Expected:\n${infoProducts}\n Found:\n${existingProducts}",
            )
        }
        // generatedId is the AUTOINCREMENT primary key and gets 1 in the second argument.
        // productId and code are both NOT NULL TEXT, matching the DDL.
        val columnsProductCodes =
            mutableMapOf<String, TableInfo.Column>(
                "generatedId" to
                        d_2(
                            "generatedId",
                            1,
                            1,
                            "INTEGER",
                            true,
                            null,
                        ),
                "productId" to
                        d_2(
                            "productId",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "code" to
                        d_2(
                            "code",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
            )
        // This set must hold exactly the foreign keys on productcodes in the file. Adding or
        // removing one here without changing the DDL makes validation fail.
        val foreignKeysProductCodes = mutableSetOf<TableInfo.ForeignKey>()
        // Room's TableInfo.ForeignKey takes the referenced table, the ON DELETE action, the ON
        // UPDATE action, the local columns, then the referenced columns. So "CASCADE" and "NO
        // ACTION" mirror ON DELETE CASCADE and ON UPDATE NO ACTION in the DDL, and their order
        // must not be swapped.
        foreignKeysProductCodes += TableInfo.ForeignKey(
            "products",
            "CASCADE",
            "NO ACTION",
            listOf("productId"),
            listOf("id"),
        )
        // The three entries mirror the three CREATE INDEX statements for productcodes, each with
        // one ASC per indexed column. For example, the composite index lists two columns and so
        // two ASC values.
        val indicesProductCodes = mutableSetOf<TableInfo.Index>()
        // The column list order (code, productId) matches the DDL. Reversing it to (productId,
        // code) would describe a different index and fail the comparison.
        indicesProductCodes += f_2(
            "index_productcodes_code_productId",
            listOf("code", "productId"),
            listOf("ASC", "ASC"),
            false,
        )
        indicesProductCodes += f_2(
            "index_productcodes_productId",
            listOf("productId"),
            listOf("ASC"),
            false,
        )
        // This is the last of the three productcodes indexes. The order of the adds does not
        // matter, since the entries go into a set.
        indicesProductCodes += f_2("index_productcodes_code", listOf("code"), listOf("ASC"), false)
        // productcodes is the only table here whose expected TableInfo carries a non-empty foreign
        // key set and index set, so it is the one most sensitive to DDL edits.
        val infoProductCodes =
            TableInfo("productcodes", columnsProductCodes, foreignKeysProductCodes, indicesProductCodes)
        val existingProductCodes = a_2.q(connection, "productcodes")
        // A mismatch here means the file's productcodes table, its foreign key or any of its three
        // indexes differs from the expected shape.
        if (infoProductCodes != existingProductCodes) {
            return MultiListener(
                false,
                "productcodes(com.garbenia.scanner.features.products.data.local.model.ProductCode).\n Expected:\n${infoProductCodes}\n Found:\n${existingProductCodes}",
            )
        }
        // Of the sixteen consignments columns, only id is part of the key. dueAt, receivedAt,
        // createdAt and completedLocallyAt are nullable INTEGER columns, and totalCounted is NOT
        // NULL TEXT, all as declared in the DDL.
        val columnsConsignments =
            mutableMapOf<String, TableInfo.Column>(
                "id" to
                        d_2(
                            "id",
                            1,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "outletId" to
                        d_2(
                            "outletId",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "sourceOutletId" to
                        d_2(
                            "sourceOutletId",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "supplierId" to
                        d_2(
                            "supplierId",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "reference" to
                        d_2(
                            "reference",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "supplierInvoice" to
                        d_2(
                            "supplierInvoice",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "name" to
                        d_2(
                            "name",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "type" to
                        d_2(
                            "type",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "status" to
                        d_2(
                            "status",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "dueAt" to
                        d_2(
                            "dueAt",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null,
                        ),
                "receivedAt" to
                        d_2(
                            "receivedAt",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null,
                        ),
                "createdAt" to
                        d_2(
                            "createdAt",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null,
                        ),
                "version" to
                        d_2(
                            "version",
                            0,
                            1,
                            "INTEGER",
                            true,
                            null,
                        ),
                "completedLocallyAt" to
                        d_2(
                            "completedLocallyAt",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null,
                        ),
                "totalCounted" to
                        d_2(
                            "totalCounted",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "deleted" to
                        d_2(
                            "deleted",
                            0,
                            1,
                            "INTEGER",
                            true,
                            null,
                        ),
            )
        // consignments declares no foreign keys, so its outletId, sourceOutletId and supplierId
        // are not tied to outlets or suppliers by SQLite.
        val foreignKeysConsignments = mutableSetOf<TableInfo.ForeignKey>()
        val indicesConsignments = mutableSetOf<TableInfo.Index>()
        val infoConsignments =
            TableInfo("consignments", columnsConsignments, foreignKeysConsignments, indicesConsignments)
        // Reached only when versions, products and productcodes have all matched.
        val existingConsignments = a_2.q(connection, "consignments")
        if (infoConsignments != existingConsignments) {
            return MultiListener(
                false,
                "consignments(com.garbenia.scanner.features.consignments.base.data.local.model.Consignment).\n Expected:\n${infoConsignments}\n Found:\n${existingConsignments}",
            )
        }
        // consignmentId gets 1 and productId gets 2 in the second argument, following PRIMARY
        // KEY(`consignmentId`, `productId`). Each product therefore has at most one row per
        // consignment.
        val columnsConsignmentItems =
            mutableMapOf<String, TableInfo.Column>(
                "consignmentId" to
                        d_2(
                            "consignmentId",
                            1,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "productId" to
                        d_2(
                            "productId",
                            2,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "count" to
                        d_2(
                            "count",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "updatedAt" to
                        d_2(
                            "updatedAt",
                            0,
                            1,
                            "INTEGER",
                            true,
                            null,
                        ),
                "deleted" to
                        d_2(
                            "deleted",
                            0,
                            1,
                            "INTEGER",
                            true,
                            null,
                        ),
                "hasBeenCounted" to
                        d_2(
                            "hasBeenCounted",
                            0,
                            1,
                            "INTEGER",
                            true,
                            null,
                        ),
            )
        val foreignKeysConsignmentItems = mutableSetOf<TableInfo.ForeignKey>()
        val indicesConsignmentItems = mutableSetOf<TableInfo.Index>()
        val infoConsignmentItems =
            TableInfo(
                "consignmentitems",
                columnsConsignmentItems,
                foreignKeysConsignmentItems,
                indicesConsignmentItems,
            )
        // consignmentitems has no foreign keys or indexes, so both sets in its expected TableInfo
        // are empty and the file must have none either.
        val existingConsignmentItems = a_2.q(connection, "consignmentitems")
        if (infoConsignmentItems != existingConsignmentItems) {
            return MultiListener(
                false,
                "consignmentitems(com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentItem).\n Expected:\n${infoConsignmentItems}\n Found:\n${existingConsignmentItems}",
            )
        }
        // pendingcounts is keyed by its own id rather than by (consignmentId, productId), so
        // several rows may exist for the same consignment and product. All six columns are NOT
        // NULL.
        val columnsPendingCounts =
            mutableMapOf<String, TableInfo.Column>(
                "id" to
                        d_2(
                            "id",
                            1,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "consignmentId" to
                        d_2(
                            "consignmentId",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "productId" to
                        d_2(
                            "productId",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "status" to
                        d_2(
                            "status",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "count" to
                        d_2(
                            "count",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "lastUploadAttemptTime" to
                        d_2(
                            "lastUploadAttemptTime",
                            0,
                            1,
                            "INTEGER",
                            true,
                            null,
                        ),
            )
        val foreignKeysPendingCounts = mutableSetOf<TableInfo.ForeignKey>()
        val indicesPendingCounts = mutableSetOf<TableInfo.Index>()
        val infoPendingCounts =
            TableInfo("pendingcounts", columnsPendingCounts, foreignKeysPendingCounts, indicesPendingCounts)
        // The value read for pendingcounts is compared as a whole, so an extra column or index in
        // the file also counts as a mismatch.
        val existingPendingCounts = a_2.q(connection, "pendingcounts")
        if (infoPendingCounts != existingPendingCounts) {
            return MultiListener(
                false,
                "pendingcounts(com.garbenia.scanner.features.consignments.base.data.local.model.PendingCount).\n Expected:\n${infoPendingCounts}\n Found:\n${existingPendingCounts}",
            )
        }
        // outlets, brands, tags, suppliers and product_types share one shape: a TEXT id primary
        // key, a NOT NULL name and a NOT NULL INTEGER deleted flag. Their expected maps are
        // identical apart from the table name.
        val columnsOutlets =
            mutableMapOf<String, TableInfo.Column>(
                "id" to
                        d_2(
                            "id",
                            1,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "name" to
                        d_2(
                            "name",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "deleted" to
                        d_2(
                            "deleted",
                            0,
                            1,
                            "INTEGER",
                            true,
                            null,
                        ),
            )
        val foreignKeysOutlets = mutableSetOf<TableInfo.ForeignKey>()
        val indicesOutlets = mutableSetOf<TableInfo.Index>()
        // An outlets table built with the same columns is still checked under its own name, so
        // renaming the table in the DDL alone fails here.
        val infoOutlets = TableInfo("outlets", columnsOutlets, foreignKeysOutlets, indicesOutlets)
        val existingOutlets = a_2.q(connection, "outlets")
        if (infoOutlets != existingOutlets) {
            return MultiListener(
                false,
                "outlets(com.garbenia.scanner.features.outlets.data.local.model.Outlet).\n Expected:\n${infoOutlets}\n Found:\n${existingOutlets}",
            )
        }
        // Same three-column shape as outlets, checked against the brands table.
        val columnsBrands =
            mutableMapOf<String, TableInfo.Column>(
                "id" to
                        d_2(
                            "id",
                            1,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "name" to
                        d_2(
                            "name",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "deleted" to
                        d_2(
                            "deleted",
                            0,
                            1,
                            "INTEGER",
                            true,
                            null,
                        ),
            )
        val foreignKeysBrands = mutableSetOf<TableInfo.ForeignKey>()
        val indicesBrands = mutableSetOf<TableInfo.Index>()
        val infoBrands = TableInfo("brands", columnsBrands, foreignKeysBrands, indicesBrands)
        val existingBrands = a_2.q(connection, "brands")
        if (infoBrands != existingBrands) {
            return MultiListener(
                false,
                "brands(com.garbenia.scanner.features.brands.data.local.model.Brand).\n Expected:\n${infoBrands}\n Found:\n${existingBrands}",
            )
        }
        // Same three-column shape as outlets, checked against the tags table.
        val columnsTags =
            mutableMapOf<String, TableInfo.Column>(
                "id" to
                        d_2(
                            "id",
                            1,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "name" to
                        d_2(
                            "name",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "deleted" to
                        d_2(
                            "deleted",
                            0,
                            1,
                            "INTEGER",
                            true,
                            null,
                        ),
            )
        val foreignKeysTags = mutableSetOf<TableInfo.ForeignKey>()
        val indicesTags = mutableSetOf<TableInfo.Index>()
        val infoTags = TableInfo("tags", columnsTags, foreignKeysTags, indicesTags)
        val existingTags = a_2.q(connection, "tags")
        if (infoTags != existingTags) {
            return MultiListener(
                false,
                "tags(com.garbenia.scanner.features.tags.data.local.model.Tag).\n Expected:\n${infoTags}\n Found:\n${existingTags}",
            )
        }
        // Same three-column shape as outlets, checked against the suppliers table.
        val columnsSuppliers =
            mutableMapOf<String, TableInfo.Column>(
                "id" to
                        d_2(
                            "id",
                            1,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "name" to
                        d_2(
                            "name",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "deleted" to
                        d_2(
                            "deleted",
                            0,
                            1,
                            "INTEGER",
                            true,
                            null,
                        ),
            )
        val foreignKeysSuppliers = mutableSetOf<TableInfo.ForeignKey>()
        val indicesSuppliers = mutableSetOf<TableInfo.Index>()
        val infoSuppliers = TableInfo("suppliers", columnsSuppliers, foreignKeysSuppliers, indicesSuppliers)
        val existingSuppliers = a_2.q(connection, "suppliers")
        if (infoSuppliers != existingSuppliers) {
            return MultiListener(
                false,
                "suppliers(com.garbenia.scanner.features.suppliers.data.local.model.Supplier).\n Expected:\n${infoSuppliers}\n Found:\n${existingSuppliers}",
            )
        }
        // Same three-column shape as outlets. Note the table name product_types has an underscore,
        // unlike productcodes, and a_2.q must receive it exactly as spelled.
        val columnsProductTypes =
            mutableMapOf<String, TableInfo.Column>(
                "id" to
                        d_2(
                            "id",
                            1,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "name" to
                        d_2(
                            "name",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "deleted" to
                        d_2(
                            "deleted",
                            0,
                            1,
                            "INTEGER",
                            true,
                            null,
                        ),
            )
        val foreignKeysProductTypes = mutableSetOf<TableInfo.ForeignKey>()
        val indicesProductTypes = mutableSetOf<TableInfo.Index>()
        val infoProductTypes =
            TableInfo("product_types", columnsProductTypes, foreignKeysProductTypes, indicesProductTypes)
        val existingProductTypes = a_2.q(connection, "product_types")
        if (infoProductTypes != existingProductTypes) {
            return MultiListener(
                false,
                "product_types(com.garbenia.scanner.features.productTypes.data.local.model.ProductType).\n Expected:\n${infoProductTypes}\n Found:\n${existingProductTypes}",
            )
        }
        // Entries follow the DDL order, with name and created_at before id, but only id gets 1 in
        // the second argument. created_at is expected as TEXT here.
        val columnsList =
            mutableMapOf<String, TableInfo.Column>(
                "name" to
                        d_2(
                            "name",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "created_at" to
                        d_2(
                            "created_at",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "id" to
                        d_2(
                            "id",
                            1,
                            1,
                            "INTEGER",
                            true,
                            null,
                        ),
            )
        val foreignKeysList = mutableSetOf<TableInfo.ForeignKey>()
        val indicesList = mutableSetOf<TableInfo.Index>()
        val infoList = TableInfo("list", columnsList, foreignKeysList, indicesList)
        // Compared only after all earlier tables have matched.
        val existingList = a_2.q(connection, "list")
        if (infoList != existingList) {
            return MultiListener(
                false,
                "list(com.garbenia.scanner.features.lists.data.local.model.ProductListMetadata).\n Expected:\n${infoList}\n Found:\n${existingList}",
            )
        }
        // list_id and product_id get 1 and 2 in the second argument, as in PRIMARY KEY(`list_id`,
        // `product_id`). supply_price is the only nullable column, and created_at is INTEGER here,
        // unlike list.created_at.
        val columnsListItem =
            mutableMapOf<String, TableInfo.Column>(
                "list_id" to
                        d_2(
                            "list_id",
                            1,
                            1,
                            "INTEGER",
                            true,
                            null,
                        ),
                "product_id" to
                        d_2(
                            "product_id",
                            2,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "quantity" to
                        d_2(
                            "quantity",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "supply_price" to
                        d_2(
                            "supply_price",
                            0,
                            1,
                            "TEXT",
                            false,
                            null,
                        ),
                "created_at" to
                        d_2(
                            "created_at",
                            0,
                            1,
                            "INTEGER",
                            true,
                            null,
                        ),
            )
        val foreignKeysListItem = mutableSetOf<TableInfo.ForeignKey>()
        val indicesListItem = mutableSetOf<TableInfo.Index>()
        val infoListItem = TableInfo("listitem", columnsListItem, foreignKeysListItem, indicesListItem)
        val existingListItem = a_2.q(connection, "listitem")
        // listitem has empty foreign key and index sets, matching a DDL that declares neither.
        if (infoListItem != existingListItem) {
            return MultiListener(
                false,
                "listitem(com.garbenia.scanner.features.lists.data.local.model.ProductListItemCrossRef).\n Expected:\n${infoListItem}\n Found:\n${existingListItem}",
            )
        }
        // Only id and transfer_number are NOT NULL. The other four columns have false in the fifth
        // argument. due_at is expected as TEXT and created_at as INTEGER, matching the transfers
        // DDL.
        val columnsTransfers =
            mutableMapOf<String, TableInfo.Column>(
                "id" to
                        d_2(
                            "id",
                            1,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "dest_outlet_id" to
                        d_2(
                            "dest_outlet_id",
                            0,
                            1,
                            "TEXT",
                            false,
                            null,
                        ),
                "src_outlet_id" to
                        d_2(
                            "src_outlet_id",
                            0,
                            1,
                            "TEXT",
                            false,
                            null,
                        ),
                "transfer_number" to
                        d_2(
                            "transfer_number",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "due_at" to
                        d_2(
                            "due_at",
                            0,
                            1,
                            "TEXT",
                            false,
                            null,
                        ),
                "created_at" to
                        d_2(
                            "created_at",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null,
                        ),
            )
        val foreignKeysTransfers = mutableSetOf<TableInfo.ForeignKey>()
        val indicesTransfers = mutableSetOf<TableInfo.Index>()
        // Reached only when every table from versions through listitem has matched.
        val infoTransfers = TableInfo("transfers", columnsTransfers, foreignKeysTransfers, indicesTransfers)
        val existingTransfers = a_2.q(connection, "transfers")
        if (infoTransfers != existingTransfers) {
            return MultiListener(
                false,
                "transfers(com.garbenia.scanner.features.transfers.data.local.model.Transfer).\n Expected:\n${infoTransfers}\n Found:\n${existingTransfers}",
            )
        }
        // transfer_id gets 1 and product_id gets 2, so a product appears at most once per
        // transfer. Unlike listitem, created_at is nullable here, as the DDL omits NOT NULL.
        val columnsTransferItem =
            mutableMapOf<String, TableInfo.Column>(
                "transfer_id" to
                        d_2(
                            "transfer_id",
                            1,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "product_id" to
                        d_2(
                            "product_id",
                            2,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "count" to
                        d_2(
                            "count",
                            0,
                            1,
                            "TEXT",
                            true,
                            null,
                        ),
                "supply_price" to
                        d_2(
                            "supply_price",
                            0,
                            1,
                            "TEXT",
                            false,
                            null,
                        ),
                "created_at" to
                        d_2(
                            "created_at",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null,
                        ),
            )
        val foreignKeysTransferItem = mutableSetOf<TableInfo.ForeignKey>()
        val indicesTransferItem = mutableSetOf<TableInfo.Index>()
        val infoTransferItem =
            TableInfo("transferitem", columnsTransferItem, foreignKeysTransferItem, indicesTransferItem)
        // transferitem is the last table checked. A mismatch here means all fourteen earlier
        // tables already matched.
        val existingTransferItem = a_2.q(connection, "transferitem")
        if (infoTransferItem != existingTransferItem) {
            return MultiListener(
                false,
                "transferitem(com.garbenia.scanner.features.transfers.data.local.model.TransferItem).\n Expected:\n${infoTransferItem}\n Found:\n${existingTransferItem}",
            )
        }
        // Reached only after every one of the fifteen comparisons found equality, and the null
        // message means there is nothing to report.
        return MultiListener(true, null)
    }
}
