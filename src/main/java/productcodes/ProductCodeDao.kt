package productcodes

import androidx.room.RoomDatabase

/** The DAO of the productcodes table; the product sync writes codes through the product DAO. */
class ProductCodeDao(val __db: RoomDatabase)
