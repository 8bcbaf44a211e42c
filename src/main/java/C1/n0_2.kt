package C1

import android.view.View

/** RecyclerView's ViewBoundsCheck.Callback under its shrunk name: s child at, f/r parent start/end, c/u child start/end. */
interface n0_2 {
    fun s(wrapper: Int): View

    fun f(): Int

    fun r(): Int

    fun c(v: View): Int

    fun u(v: View): Int
}
