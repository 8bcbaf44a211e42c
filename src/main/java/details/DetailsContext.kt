package details

/** The context a sales history list is opened in; the list keeps its id. */
class DetailsContext(val id: String)
