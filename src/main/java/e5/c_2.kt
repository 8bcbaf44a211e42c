package e5

/** A registered entry of a Firebase component set (shrunk library type): a is the entry's value. */
class c_2(@JvmField val a: Any?)
