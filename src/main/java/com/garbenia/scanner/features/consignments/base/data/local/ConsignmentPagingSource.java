/*
 * A paging source over a raw Room query. It hands the query, database and string array to its base
 * class and keeps the consignment items DAO in a public field.
 */
package com.garbenia.scanner.features.consignments.base.data.local;

import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;

public final class ConsignmentPagingSource extends androidx.room.paging.b_2 {
    /**
     * Stored as given and never passed to the base constructor.
     */
    public final ConsignmentItemsDao dao;

    public ConsignmentPagingSource(RoomRawQuery roomSQLiteQuery, ConsignmentItemsDao consignmentItemsDao, RoomDatabase roomDatabase, String[] strArr) {
        super(roomSQLiteQuery, roomDatabase, strArr);
        this.dao = consignmentItemsDao;
    }
}
