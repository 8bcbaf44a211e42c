package androidx.compose.foundation.layout

/** Shrunk Apollo NormalizedCache (sits in this folder): a = the next cache in the chain. */
abstract class G_2 {
    @JvmField var a: G_2? = null
}
