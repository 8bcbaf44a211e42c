package q4

/** Stand-in for Crashlytics' StackTraceTrimmingStrategy (Crashlytics is stood in) under its shrunk name: k = trim. */
interface a_2 {
    fun k(input: Array<StackTraceElement>): Array<StackTraceElement>
}
