/*
 * Predicate that accepts a key only when of.keys() does not contain it; every kind gives the same
 * result.
 */
package app.navigation2

import v1.KeySource

class KeyFilter(
   val of: KeySource,
   val kind: Int,
): (String) -> Boolean
{
   override fun invoke(key: String): Boolean
   {
      return when (kind)
      {
         0 -> !of.keys().contains(key)
         else -> !of.keys().contains(key)
      }
   }
}
