package app.purchaseorders

import l2.P_2

/**
 * The Suppliers query's data (written from SuppliersDataAdapter and SuppliersQuery): the
 * suppliers connection, null when the response carried none.
 */
data class SuppliersData(val suppliers: Suppliers?) : P_2
