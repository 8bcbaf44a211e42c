package labels

/** A row's value text as a summary row shows it (the row falls back to its plain text when there is none). */
class DisplayLabel(val text: String)
