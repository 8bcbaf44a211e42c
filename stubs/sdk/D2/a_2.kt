package D2

/** Stand-in for Datadog's DatadogContext (Datadog's SDK is not served) under its shrunk name: the context an upload is made in. */
class a_2(@JvmField val site: String = "", @JvmField val clientToken: String = "")
