package f5

/** A Firebase component holding the provider it was built from (shrunk library type). */
class d_2(@JvmField val a: Any?)
