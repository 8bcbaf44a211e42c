package androidx.activity

/** Shrunk edge-to-edge helper: lays the activity out behind the system bars. */
object o_2 {
    @JvmStatic
    fun a(activity: ComponentActivity) {
        activity.enableEdgeToEdge()
    }
}
