package X7

/** A library interface that the merged app.bridge.ObjectWrapper implements; none of its members is called under this name. */
interface a_2
