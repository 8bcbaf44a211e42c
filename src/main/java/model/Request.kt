package model

/** A request the app tracks through its states (requests.PendingRequest, requests.ActiveRequest). */
class Request
