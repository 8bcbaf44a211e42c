package jalderel.form

/** A one-off event of a product form for its screen. */
abstract class FormEvent {
    object HideErrorDialog : FormEvent()

    object ShowSearchItemDialog : FormEvent()

    object HideDateDialog : FormEvent()

    object FocusImages : FormEvent()

    /** A product was added (the add/edit screen's name for [ProductAdded]). */
    abstract class ProductOperation : FormEvent() {
        abstract val product: com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
    }

    /** A product was edited: its id and type (the add/edit screen's name for [ProductEdited]). */
    abstract class ProductError : FormEvent() {
        abstract val productId: String
        abstract val operation: inventory.report.ParcelableModel
    }
}
