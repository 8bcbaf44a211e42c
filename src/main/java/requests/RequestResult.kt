package requests

/** How a tracked request ended: a payload with the id it answered (IdentifiedPayload) or an error (ErrorResult). */
interface RequestResult {
    val id: String?
}
