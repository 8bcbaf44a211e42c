/*
 * A RequestResult carrying the thrown exception; its id is always null.
 */
package requests

class ErrorResult(val cause: Exception): RequestResult {
    override val id: String?
        get() = null
}
