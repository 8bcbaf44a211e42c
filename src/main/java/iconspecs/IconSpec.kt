package iconspecs

/** An icon given by its drawable resource (a section header's leading icon). */
class IconSpec(val drawableRes: Int)
