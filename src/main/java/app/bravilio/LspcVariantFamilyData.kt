package app.bravilio

/** The data of the catalog variant family query: the products of the family. */
data class LspcVariantFamilyData(val lspcVariantFamily: List<LspcVariantFamily>) : l2.P_2
