package database

/** A compiled SQL statement whose parameters are bound by 1-based index. */
interface SqlProgram {
    fun bindNull(index: Int)
    fun bindBlob(index: Int, value: ByteArray)
    fun bindDouble(value: Double, index: Int)
    fun bindLong(index: Int, value: Long)
    fun bindString(index: Int, value: String)
}
