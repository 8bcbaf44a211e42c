package components

import android.content.Context
import android.util.TypedValue

/** The theme's value of an attribute, or null when the theme does not set it. */
fun resolveAttribute(context: Context, attributeResId: Int): TypedValue? {
    val typedValue = TypedValue()
    return if (context.theme.resolveAttribute(attributeResId, typedValue, true)) typedValue else null
}

/** The theme's value of an attribute; a theme without it is a programming error naming the asking component. */
fun resolveAttributeOrThrow(context: Context, attributeResId: Int, errorMessageComponent: String?): TypedValue =
    resolveAttribute(context, attributeResId) ?: throw IllegalArgumentException(
        "$errorMessageComponent requires a value for the ${context.resources.getResourceName(attributeResId)} attribute to be set in your app theme."
    )
