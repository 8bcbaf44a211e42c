package viewutils

/** androidx.transition's view-utils contract as the merged class b_2 implements it; its helpers (j, u, v) are the class's own. */
interface ViewUtilsContract
