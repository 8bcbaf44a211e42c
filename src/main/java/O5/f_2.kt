package O5

/** A library cache the merged helper keeps in its companion (shrunk name); nothing of it is read. */
class f_2
