/*
 * Holds one untyped value and one Int whose roles depend on how the holder was set up. Every
 * method except the constructors casts value to the type it expects, so an instance serves only
 * the methods that match its value. As a LongArray, value is a growable set of timestamps, and
 * number counts the leading slots in use. As the LinkedHashMap from constructor(i), putBitmap
 * fills it and counts calls in number, and evictCollected resets that count. As the ArrayList from
 * constructor(4), number is the cap that setRolloutAssignments applies, and getItems returns
 * copies.
 */
package app.holder

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.AbsListView
import android.widget.ListAdapter
import androidx.appcompat.app.AlertController.RecycleListView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.encoders.proto.Protobuf.IntEncoding
import androidx.recyclerview.widget.RecyclerView
import X0.p_2
import f2.g_2
import app.camera.ui.i
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.math.max

class DataHolder : p_2 {

    /**
     * Public and set directly in some paths, as forDefault does, so whoever assigns it must store
     * the type that the later-called method casts to.
     */
    @JvmField
    var value: Any? = null

    @JvmField
    var number: Int = 0

    constructor()

    constructor(i: Int, serializable: Serializable) {
        this.number = i
        this.value = serializable
    }

    /**
     * Only 4 selects the list form with a cap of 128 for setRolloutAssignments. Any other i gives
     * an empty LinkedHashMap for putBitmap and leaves number at 0, so the put counter starts
     * fresh.
     */
    constructor(i: Int) {
        when (i) {
            4 -> {
                this.value = ArrayList<Any?>()
                this.number = 128
            }
            else -> {
                this.value = LinkedHashMap<Any, Any>()
            }
        }
    }

    constructor(apply: Any, i: Int) {
        this.value = apply
        this.number = i
    }

    /**
     * The item is wrapped in a one-element array, so value is an Array and not the item itself.
     */
    constructor(init: Int, companion: RecyclerView.ItemAnimator.ItemHolderInfo) {
        this.number = init
        this.value = arrayOf(companion)
    }

    /**
     * i.f is called twice: first with 0, which gives the int kept in number, then with that int to
     * build the ContextThemeWrapper handed to h.e_2. createDialog later passes the same number to
     * the i constructor.
     */
    constructor(fragment: Context) {
        val theme = i.f(fragment, 0)
        this.value = h.e_2(
            ContextThemeWrapper(
                fragment,
                i.f(
                    fragment,
                    theme
                )
            )
        )
        this.number = theme
    }

    /**
     * Requires value to be a BottomSheetBehavior, passes number to its B method and always returns
     * true.
     */
    override fun a(view: View): Boolean {
        (this.value as BottomSheetBehavior<*>).B(this.number)
        return true
    }

    /**
     * Adds ms only if contains does not find it. When the array is full it grows to max(used + 1,
     * size * 2), so 4 of 4 slots becomes 8 slots and 0 slots becomes 1. It then writes at index
     * number and increments number.
     */
    fun addTimestamp(ms: Long) {
        if (!contains(ms)) {
            val start: Int = number
            var longs = value as LongArray
            if (start >= longs.size) {
                longs = longs.copyOf(
                    max(start + 1, longs.size * 2
                    )
                )
                this.value = longs
            }
            longs[start] = ms
            if (start >= number) {
                number = start + 1
            }
        }
    }

    /**
     * Requires value to be an IntEncoding, as forDefault sets it; number is the first argument,
     * which is 0 for a default holder.
     */
    fun build(): x4.a_2 {
        return x4.a_2(number, this.value as IntEncoding)
    }

    // Drops entries whose bitmaps have been garbage collected.
    fun evictCollected() {
        // Here number is the put counter used by putBitmap, so clearing it restarts the count
        // toward the next sweep.
        number = 0
        val helper: MutableIterator<*> = (value as LinkedHashMap<*, *>).values.iterator()
        while (helper.hasNext()) {
            val bitmapList = helper.next() as ArrayList<g_2>
            // An empty list has no first element, so pin is null and the key is dropped, the same
            // as when its single row's b.get() returns null.
            if (bitmapList.size <= 1) {
                val pin = bitmapList.firstOrNull()
                val bitmap: Bitmap? = pin?.b?.get() as Bitmap?
                if (bitmap == null) {
                    helper.remove()
                }
                continue
            }
            val size: Int = bitmapList.size
            var removed: Int = 0
            // Index i - removed makes up for rows shifting left after each removal. With size 3
            // and rows 0 and 1 cleared, i=0 removes index 0, i=1 reads index 0 again (old row 1)
            // and removes it, and i=2 reads index 0 (old row 2).
            for (i in 0..<size) {
                val row: g_2 = bitmapList[i - removed]
                if (row.b.get() == null) {
                    bitmapList.removeAt(i - removed)
                    ++removed
                }
            }
            // A key whose rows were all cleared is dropped, so the map keeps no empty lists.
            if (bitmapList.isEmpty()) {
                helper.remove()
            }
        }
    }

    /**
     * Scans only the first number slots; later slots may hold stale values left by removeTimestamp
     * and are ignored.
     */
    operator fun contains(ms: Long): Boolean {
        val end: Int = number

        for (i in 0 until end) {
            if ((value as LongArray)[i] == ms) {
                return true
            }
        }
        return false

    }

    /**
     * Requires value to be the h.e_2 made by the Context constructor. When apply.e is set it goes
     * to controller.n and the d and c branches are skipped. Otherwise d is stored and shown in
     * controller.l if that exists, and c is stored and its view made visible.
     */
    fun createDialog(): i {
        val apply = value as h.e_2
        val dialog = i(apply.a, number)
        val customTitle = apply.e
        val controller = dialog.f
        if (customTitle != null) {
            controller.n = customTitle
        } else {
            val title = apply.d
            if (title != null) {
                controller.d = title
                controller.l?.setText(title)
            }
            val icon = apply.c
            if (icon != null) {
                controller.j = icon
                val iconView = controller.k
                if (iconView != null) {
                    iconView.visibility = View.VISIBLE

                    iconView.setImageDrawable(icon)
                }
            }
        }
        // A list view is built when either h or i is set. i becomes the adapter if present;
        // otherwise an h.g_2 is built over h with text1 and a layout chosen by k, and k also
        // switches the list to single choice.
        if (apply.h != null || apply.i != null) {
            val inflate = apply.b.inflate(controller.r, null) as RecycleListView
            val layout = if (apply.k) controller.s else controller.t
            var adapter: Any? = apply.i
            if (adapter == null) {
                adapter = h.g_2(
                    apply.a,
                    layout,
                    android.R.id.text1,
                    apply.h
                )
            }
            controller.o = adapter as ListAdapter
            controller.p = apply.l
            if (apply.j != null) {
                inflate.onItemClickListener = h.d_2(apply, controller)
            }
            if (apply.k) {
                inflate.choiceMode = AbsListView.CHOICE_MODE_SINGLE
            }
            controller.e = inflate
        }
        // Touch outside cancels only when f makes the dialog cancelable. Cancel and dismiss
        // listeners are cleared on every call, and the key listener is set only when g is
        // non-null.
        dialog.setCancelable(apply.f)
        if (apply.f) {
            dialog.setCanceledOnTouchOutside(true)
        }
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        val keyListener = apply.g
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener)
        }
        return dialog
    }

    /**
     * Copies under the lock, so the result is a snapshot that later setRolloutAssignments calls do
     * not change and that callers cannot modify.
     */
    @Synchronized
    fun getItems(): List<Any?> {
        return Collections.unmodifiableList(ArrayList(value as ArrayList<Any?>))
    }

    // Removes the first matching entry and shifts the following ones left.
    fun removeTimestamp(ms: Long) {
        // Example: slots [5, 7, 9] with number 3 and ms 7 become [5, 9, 9] with number 2, and the
        // last slot keeps a stale copy outside the used prefix. If ms is absent, nothing changes.
        val end: Int = number
        for (i in 0 until end) {
            if (ms == (value as LongArray)[i]) {
                val last = number - 1
                var index = i
                while (index < last) {
                    val longs = value as LongArray
                    longs[index] = longs[index + 1]
                    index++
                }
                number--
                return
            }
        }
    }

    /**
     * A new row goes before the first row whose d is at most modified, or replaces that row if it
     * has the same identity hash and the same Bitmap instance. Example: rows with d 30, 20, 10 and
     * modified 20 put the new row at index 1. With no such row it is appended.
     */
    @Synchronized
    fun putBitmap(key: f2.b_2, ms: Bitmap, isMutable: Map<*, *>, modified: Int) {
        val map: LinkedHashMap<f2.b_2, Any> = value as LinkedHashMap<f2.b_2, Any>
        var cms: ArrayList<g_2>? = map[key] as ArrayList<g_2>?
        if (cms == null) {
            cms = ArrayList()
            map[key] = cms
        }
        val cmsList: MutableList<g_2> = cms
        val identityHashCode: Int = System.identityHashCode(ms)
        val info: g_2 =
            g_2(identityHashCode, WeakReference(ms), isMutable, modified)
        val num: Int = cmsList.size
        var placed = false
        for (i in 0 until num) {
            val row: g_2 = cmsList[i]
            if (modified >= row.d) {
                if (row.a == identityHashCode && row.b.get() === ms) {
                    cmsList[i] = info
                } else {
                    cmsList.add(i, info)
                }
                placed = true
                break
            }
        }
        if (!placed) {
            cmsList.add(info)
        }
        // Periodically clean up entries whose bitmaps have been collected.
        if (number++ >= 10) {
            // Because of the post-increment this runs when the counter was already 10, that is on
            // the 11th put since the last reset.
            evictCollected()
        }
    }

    /**
     * Replaces the whole list under the lock. Beyond number entries only the first number are
     * kept, so 130 entries with the cap of 128 keep the first 128. It returns what addAll returns,
     * so empty input gives false.
     */
    @Synchronized
    fun setRolloutAssignments(rolloutsState: List<Any?>): Boolean {
        with(value as MutableList<Any?>) {
            clear()
            if (rolloutsState.size > number) {
                Log.w("FirebaseCrashlytics", "Ignored 0 entries when adding rollout assignments. Maximum allowable: " + number, null)
                return addAll(rolloutsState.subList(0, number))
            }
            return addAll(rolloutsState)
        }
    }

    companion object {
        /**
         * The result has number 0 and value IntEncoding.DEFAULT, which is the state build expects.
         */
        @JvmStatic
        fun forDefault(): DataHolder {
            val holder = DataHolder()
            holder.value = IntEncoding.DEFAULT
            return holder
        }
    }
}
