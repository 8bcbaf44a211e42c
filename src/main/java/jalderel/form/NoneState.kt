package jalderel.form

/** No image sheet open. */
class NoneState private constructor() : StateHolder {
    companion object {
        @JvmField
        val instance = NoneState()
    }
}
