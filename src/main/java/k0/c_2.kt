/*
 * Static helpers that delegate to library calls: one loads a drawable through AppCompat, and the
 * other two build and evaluate the Apollo boolean expressions used as selection conditions. None
 * of them holds state, so they can be called in any order.
 */
package k0

import com.apollographql.apollo.api.BPossibleTypes
import com.apollographql.apollo.api.BTerm
import com.apollographql.apollo.api.BooleanExpression
import com.apollographql.apollo.api.DeferredFragmentIdentifier
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

/** Shrunk helper hub; Apollo's BooleanExpression functions: U = possibleTypes, u = evaluate. */
object c_2 {
    /** AppCompatResources.getDrawable (the drawable of a resource id, tinted lists resolved). */
    @JvmStatic
    fun A(context: android.content.Context, resId: Int): android.graphics.drawable.Drawable? =
        androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId)

    /**
     * The vararg array is spread straight into possibleTypes, so the expression lists the
     * typenames in the order given.
     */
    @JvmStatic
    fun U(vararg typenames: String): BooleanExpression<BPossibleTypes> = possibleTypes(*typenames)

    /**
     * A null variables set becomes an empty set before evaluation, typename and the deferred
     * identifiers pass through as given, and the last argument of evaluate is always null.
     */
    @JvmStatic
    fun u(
        expression: BooleanExpression<BTerm>,
        variables: Set<String>?,
        typename: String?,
        deferredFragmentIdentifiers: Set<DeferredFragmentIdentifier>?,
    ): Boolean = expression.evaluate(variables ?: emptySet(), typename, deferredFragmentIdentifiers, null)
}
