package f5

/** A Firebase component type the merged helper asks its container for (shrunk name); nothing of it is read. */
class h_2
