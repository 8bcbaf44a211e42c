package jalderel.form

/** A one-off event of a product form for its screen. */
abstract class FormEvent {
    object HideErrorDialog : FormEvent()

    object ShowSearchItemDialog : FormEvent()

    object HideDateDialog : FormEvent()

    object FocusImages : FormEvent()
}
