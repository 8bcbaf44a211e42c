package app.jsonio

// Apollo's JSON reader and writer under the names the catalog import adapters (app.cyveren) use.

typealias JsonReader = p2.e_2
typealias JsonWriter = p2.f_2
