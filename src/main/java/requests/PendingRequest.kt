/*
 * Wraps a Request as one RequestState kind, shaped like ActiveRequest.
 */
package requests

import model.Request

class PendingRequest(val request: Request) : RequestState
