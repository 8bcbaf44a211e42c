package color.conversion

/** One command of SVG path data: its letter and its numbers (PathParser's PathDataNode). */
class PathNode(val type: Char, val params: FloatArray) {
    /** A copy with its own numbers. */
    constructor(other: PathNode) : this(other.type, other.params.copyOf())
}
