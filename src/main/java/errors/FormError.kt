package errors

/** The error a form shows as a whole (beside its fields' own FieldErrors). */
interface FormError
