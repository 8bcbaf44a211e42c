package app.variants

import Y1.n_2
import androidx.room.RoomDatabase

class VariantDao(val __db: RoomDatabase) {
    /**
     * DaoCallback uses this for kind 0; every other kind uses deleteAdapter.
     */
    val insertAdapter = n_2(B8.b_2(5), B8.c_2(6))

    val deleteAdapter = n_2(B8.b_2(6), B8.c_2(7))
}
