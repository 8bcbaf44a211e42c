package app.sales.api

import l2.P_2

/** The Sales query's data: one page of sales with their picklists, null when the response left it out. */
data class SalesData(val sales: SalesConnection?) : P_2
