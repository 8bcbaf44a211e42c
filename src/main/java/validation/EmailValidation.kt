package validation

import java.util.regex.Pattern

/** The email address pattern the customer form checks an entered address against. */
object EmailValidation {
    val pattern: Pattern = android.util.Patterns.EMAIL_ADDRESS
}
