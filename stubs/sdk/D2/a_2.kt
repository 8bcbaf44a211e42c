package D2

/** Stand-in for Datadog's DatadogContext (Datadog's SDK is not served) under its shrunk name: the context an upload is made in. */
class a_2
