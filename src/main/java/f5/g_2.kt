package f5

/** A Firebase component dependency (shrunk library type). */
interface g_2
