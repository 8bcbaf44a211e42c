package sale

/** A reason reported with an analytics event; eventParam is its value there. */
abstract class CustomerLink(val eventParam: String)
