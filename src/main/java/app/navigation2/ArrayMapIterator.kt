/*
 * Walks owner.nodes by index and supports removal of the element last returned, by clearing its c
 * reference and overwriting its slot with y_2.c.
 */
package app.navigation2

import androidx.collection.h0_2
import androidx.collection.y_2
import graph.SparseHolder
import v1.D_2
import java.util.NoSuchElementException

class ArrayMapIterator(
   val owner: SparseHolder,
): MutableIterator<D_2>
{
   override fun hasNext(): Boolean
   {
      return position + 1 < (owner.nodes as h0_2<*>).f()
   }

   override fun next(): D_2
   {
      if (!hasNext()) throw NoSuchElementException()
      removable = true
      return (owner.nodes as h0_2<*>).g(++position) as D_2
   }

   override fun remove()
   {
      // Only one remove is allowed per next; removable is reset below.
      if (!removable) throw IllegalStateException("You must call next() before you can remove an element")
      ((owner.nodes as h0_2<*>).g(position) as D_2).c = null
      val other = owner.nodes as h0_2<*>
      var index = position
      // The slot is written and the a flag set only when it does not already hold y_2.c.
      if (other.c[index] !== y_2.c)
      {
         other.c[index] = y_2.c
         other.a = true
      }
      // Steps back one so the iterator's index stays in step after removal.
      position--
      removable = false
   }

   /**
    * Starts at -1 so the first next() reads index 0.
    */
   var position: Int = -1;
   var removable: Boolean = false;
}
