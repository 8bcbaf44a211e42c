package items

/** An entry shown under its title. */
data class TitledEntry(val title: String)
