package q1

import androidx.lifecycle.viewmodel.CreationExtras

/** Lifecycle's CreationExtras.Empty under its shrunk name (b), for owners without default extras. */
object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
