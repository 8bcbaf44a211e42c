package N

import android.view.GestureDetector

/** The gesture listener the merged helper builds its detector with (shrunk name): no gesture is handled. */
class a_2(val owner: Any) : GestureDetector.SimpleOnGestureListener()
