package lambdas

import kotlinx.serialization.json.JsonBuilder

/** Lambdas of the graph's providers, picked by kind. 24: the Json of the stored sales. */
class SwitchLambda(private val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        when (kind) {
            // A sale stored by an older version keeps loading when fields were added or dropped since.
            24 -> builder.ignoreUnknownKeys = true
        }
    }
}
