package common

/**
 * A bin location suggested for a received line item (named only by LocalCountLineItem.locations;
 * written from that caller: no member of it is read in the tree).
 */
data class AutoSuggestBinLocation(
    val id: String,
    val name: String,
)
