package e5

/** Key of the entry map a component factory builds (Firebase-internal type under its shrunk name). */
class a_2
