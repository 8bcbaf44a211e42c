package sale

/** What the sale details screen shows (Loaded: the sale and its currency symbol). */
abstract class DetailsState
