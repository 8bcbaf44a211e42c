package common

import app.inventory.BinLocation

/**
 * A product's bin locations as the receive screens suggest them: the bin's id and its sublevel names
 * from the top level down, joined by " / ". Bins without an id are left out.
 */
fun mapLineItems(binLocations: List<BinLocation>): List<AutoSuggestBinLocation> =
    binLocations.mapNotNull { bin ->
        val id = bin.id ?: return@mapNotNull null
        AutoSuggestBinLocation(id, bin.sublevels.orEmpty().sortedBy { it.level }.joinToString(" / ") { it.name })
    }
