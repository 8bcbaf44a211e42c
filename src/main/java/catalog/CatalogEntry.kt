package catalog

/** A keyed entry of a catalog map; b_2 kind 9 matches a string against its key. */
typealias CatalogEntry = Map.Entry<String, Any?>
