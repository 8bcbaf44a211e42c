/*
 * Gives app code access to RecyclerView internals: package-private fields and methods are used
 * directly because this object sits in the same package, while private members of RecyclerView and
 * DefaultItemAnimator are reached by reflection.
 */
package androidx.recyclerview.widget

import android.graphics.Rect

/**
 * RecyclerView's package-private and private members that the merged app classes (app.bridge.ObjectWrapper)
 * reach under shrunk names (C1.*); this file sits in RecyclerView's package to read the package-private ones.
 */
object RecyclerViewInternals {
    @JvmStatic
    fun itemAnimator(view: RecyclerView): RecyclerView.ItemAnimator? = view.mItemAnimator

    @JvmStatic
    fun recycler(view: RecyclerView): RecyclerView.Recycler = view.mRecycler

    @JvmStatic
    fun postAnimationRunner(view: RecyclerView) = view.postAnimationRunner()

    @JvmStatic
    fun unscrapView(recycler: RecyclerView.Recycler, holder: RecyclerView.ViewHolder) = recycler.unscrapView(holder)

    @JvmStatic
    fun addAnimatingView(view: RecyclerView, holder: RecyclerView.ViewHolder) {
        // addAnimatingView is private, so it is looked up by name and parameter type and opened
        // with setAccessible; any exception it throws arrives wrapped in
        // InvocationTargetException.
        val method = RecyclerView::class.java.getDeclaredMethod("addAnimatingView", RecyclerView.ViewHolder::class.java)
        method.isAccessible = true
        method.invoke(view, holder)
    }

    @JvmStatic
    fun isRemoved(holder: RecyclerView.ViewHolder): Boolean = holder.isRemoved

    @JvmStatic
    fun decorInsets(params: RecyclerView.LayoutParams): Rect = params.mDecorInsets

    @JvmStatic
    fun resetAnimation(animator: DefaultItemAnimator, holder: RecyclerView.ViewHolder) {
        // Same reflective route for DefaultItemAnimator's private resetAnimation; a subclass
        // instance still resolves it, since the lookup is on DefaultItemAnimator itself.
        val method = DefaultItemAnimator::class.java.getDeclaredMethod("resetAnimation", RecyclerView.ViewHolder::class.java)
        method.isAccessible = true
        method.invoke(animator, holder)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun pendingList(animator: DefaultItemAnimator, name: String): ArrayList<RecyclerView.ViewHolder> {
        val field = DefaultItemAnimator::class.java.getDeclaredField(name)
        field.isAccessible = true
        // A field that is not an ArrayList fails here with ClassCastException.
        return field.get(animator) as ArrayList<RecyclerView.ViewHolder>
    }
}

/** RecyclerView.Recycler.unscrapView under its shrunk name. */
fun RecyclerView.Recycler.j(holder: RecyclerView.ViewHolder) = unscrapView(holder)
