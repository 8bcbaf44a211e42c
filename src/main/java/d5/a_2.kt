package d5

/** A Firebase component type that the merged helper's factory asks its container for (shrunk library type). */
interface a_2
