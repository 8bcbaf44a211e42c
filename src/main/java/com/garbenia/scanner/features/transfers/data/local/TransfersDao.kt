package com.garbenia.scanner.features.transfers.data.local

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import converters.Converters

/**
 * Room access to the transfers and transferitem tables: holds the database, the shared
 * converters and the upsert adapters of both tables.
 */
class TransfersDao(__db: RoomDatabase) {
    /**
     * One Converters instance is shared by every adapter and query built from this dao.
     */
    val converter: Converters = Converters(14)
    val db: RoomDatabase = __db
    /**
     * Kind 0 targets transfers and kind 1 targets transferitem. Each upsert tries the insert
     * adapter first and uses the update adapter on a key conflict.
     */
    val transferUpsertAdapter: EntityUpsertAdapter<Any> =
        EntityUpsertAdapter(TransferInsertAdapter(this, 0), TransferUpdateAdapter(this, 0))
    val transferItemUpsertAdapter: EntityUpsertAdapter<Any> =
        EntityUpsertAdapter(TransferInsertAdapter(this, 1), TransferUpdateAdapter(this, 1))
}
