package androidx.compose.ui.text

/** AnnotatedString.text under its shrunk name. */
val AnnotatedString.b: String get() = text

/**
 * AnnotatedString's annotations under their shrunk name (the field is internal to Compose): the link annotations and
 * the string annotations over the whole text, read through the public getters.
 */
val AnnotatedString.a: List<AnnotatedString.Range<out Any>>?
    get() = getLinkAnnotations(0, text.length) + getStringAnnotations(0, text.length)

/** AnnotatedString.Range's item, start and end under their shrunk names. */
val <T> AnnotatedString.Range<T>.a: T get() = item

val <T> AnnotatedString.Range<T>.b: Int get() = start

val <T> AnnotatedString.Range<T>.c: Int get() = end
