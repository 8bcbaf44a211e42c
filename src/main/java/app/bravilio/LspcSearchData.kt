/*
 * Wraps LspcSearch as the response data that LspcCatalogSearchQuery reads.
 */
package app.bravilio

import l2.P_2

data class LspcSearchData(val lspcSearch: LspcSearch) : P_2 {
    override fun toString() = "Data(lspcSearch=$lspcSearch)"
}
