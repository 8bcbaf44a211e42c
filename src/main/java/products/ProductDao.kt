package products

import androidx.room.RoomDatabase

/** The DAO of the products table; the product sync writes through the variant DAO. */
class ProductDao(val __db: RoomDatabase)
