package jalderel.form

/** The state of a product form: adding or editing. */
abstract class FieldState
