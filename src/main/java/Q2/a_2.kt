package Q2

/** RxJava's Consumer under its shrunk name (its nullable-input form: accept an error or value). */
interface a_2 {
    fun accept(o: Any?)
}
