package app.adapter

// Apollo's built-in adapters (l2.c_2) under the name the catalog import adapters (app.cyveren) use; they also import
// another c_2. Members keep the shrunk names of l2.

typealias Adapters = l2.c_2
