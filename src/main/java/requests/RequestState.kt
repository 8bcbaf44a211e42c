package requests

/** Where a tracked request stands: pending (PendingRequest) or running (ActiveRequest). */
interface RequestState
