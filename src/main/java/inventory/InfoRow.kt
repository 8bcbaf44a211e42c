package inventory

/** The variant header's one attribute row: its title and value (a tab's stock or price summary). */
data class InfoRow(val title: String, val value: String?)
