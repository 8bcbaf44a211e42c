package l5

/** A Firebase component over its dependency (shrunk library type). */
class e_2(@JvmField val a: f5.g_2)
