/*
 * Predicate that accepts a destination only when its b.a key is absent from backStackMap; every
 * kind gives the same test.
 */
package app.navigation2

import v1.D_2

class BackStackFilter(
   val stack: BackStackState,
   val kind: Int,
): (D_2) -> Boolean
{
   override fun invoke(destination: D_2): Boolean
   {
      return when (kind)
      {
         0 -> !stack.backStackMap.containsKey(destination.b.a)
         else -> !stack.backStackMap.containsKey(destination.b.a)
      }
   }
}
