/*
 * Wraps a Request as one RequestState kind, shaped like PendingRequest.
 */
package requests

import model.Request

class ActiveRequest(val request: Request): RequestState
