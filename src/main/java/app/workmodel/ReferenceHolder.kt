package app.workmodel

/** A mutable slot for one reference (the open helper keeps its wrapped database here); kind says what it holds. */
class ReferenceHolder(@JvmField val kind: Int) {
    @JvmField var value: Any? = null
}
