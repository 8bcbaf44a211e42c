/*
 * A RequestResult pairing a possibly null id with a key-value map.
 */
package requests

class IdentifiedPayload(
    override val id: String?,
    val payload: Map<String, Any?>
): RequestResult
