package p2

import com.apollographql.apollo.api.json.MapJsonWriter

/** Apollo's MapJsonWriter under its shrunk name: c/h begin and end an object (from f_2), s = root(). */
class l_2 private constructor(private val mapWriter: MapJsonWriter) : f_2(mapWriter) {
    constructor() : this(MapJsonWriter())

    fun s(): Any? = mapWriter.root()
}
