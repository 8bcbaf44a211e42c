package l5

/** The Firebase component made from its three dependencies (shrunk library type). */
class c_2(@JvmField val a: e_2, @JvmField val b: f5.d_2, @JvmField val c: f5.g_2)
