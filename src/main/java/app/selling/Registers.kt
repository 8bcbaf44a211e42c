/*
 * One page of registers in a mutable list, together with the paging cursors for fetching more.
 */
package app.selling

import java.util.ArrayList

data class Registers(val registers: ArrayList<RegisterItem>, val pageInfo: PageInfo)
