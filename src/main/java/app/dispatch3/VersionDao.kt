/*
 * Reads and writes rows of the versions table through Room, keyed by entity, version type and id.
 * Reads pass a VersionQuery to performSuspending as a read-only call outside a transaction. Writes
 * run in a write transaction through one upsert adapter, which inserts a row or, when its key
 * already exists, updates it. The companion converts both enums to and from the text stored in the
 * vendEntity and type columns.
 */
package app.dispatch3

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.versions.Version
import com.garbenia.scanner.features.versions.data.local.model.VendEntity
import com.garbenia.scanner.features.versions.data.local.model.VersionType

class VersionDao(
  __db: RoomDatabase,
) {
  val database: RoomDatabase = __db

  /**
   * Pairs the kind 0 insert and update adapters, so a unique-key conflict on insert makes Room run
   * the update for the same entity.
   */
  val __upsertAdapterOfVersion = EntityUpsertAdapter<Any>(InsertAdapter(this, 0), UpdateAdapter(this, 0))

  /** The versions writes of the merged DAO lambdas (LambdaDispatcher kinds 2 and 3): a row per (entity, type, id), so
   * writing a known row replaces it (the same adapter). */
  val __insertAdapterOfVersion: EntityUpsertAdapter<Any> get() = __upsertAdapterOfVersion

  suspend fun replaceVersion(vendEntity: VendEntity, type: VersionType): Version? =
      performSuspending(database, true, false, VersionQuery(this, 0, vendEntity, type))

  suspend fun getVersion(vendEntity: VendEntity, type: VersionType): Version? = replaceVersion(vendEntity, type)

  /** The version stored for one record of [vendEntity], such as one consignment's items. */
  suspend fun getEntityVersion(vendEntity: VendEntity, type: VersionType, id: String): Version? =
      performSuspending(database, true, false, VersionQuery(this, 1, vendEntity, type, id))

  /**
   * The id is fixed, so repeated calls for one entity and type overwrite a single row's value.
   */
  suspend fun updateVersion(vendEntity: VendEntity, type: VersionType, value: Long) =
      saveVersion(Version(vendEntity, type, "", value))

  suspend fun updateRemoteVersions(versions: List<Version>) {
    // The whole list is written in one transaction. An exception in any upsert rolls back the rows
    // written before it, and an empty list writes nothing.
    performSuspending(database, false, true) { _connection ->
      versions.forEach { __upsertAdapterOfVersion.upsert(_connection, it) }
    }
  }

  suspend fun saveVersion(version: Version) {
    performSuspending(database, false, true) { _connection ->
      __upsertAdapterOfVersion.upsert(_connection, version)
    }
  }

  public companion object {
    @JvmStatic
    public fun versionTypeToName(type: VersionType): String = when (type) {
      VersionType.MAX -> "MAX"
      VersionType.MAX_LOCAL -> "MAX_LOCAL"
    }

    @JvmStatic
    public fun entityToName(type: VendEntity): String = when (type) {
      VendEntity.CONSIGNMENTS -> "CONSIGNMENTS"
      VendEntity.CONSIGNMENT_ITEMS -> "CONSIGNMENT_ITEMS"
      VendEntity.PRODUCTS -> "PRODUCTS"
      VendEntity.OUTLETS -> "OUTLETS"
      VendEntity.RETAILERS -> "RETAILERS"
      VendEntity.USERS -> "USERS"
      VendEntity.BRANDS -> "BRANDS"
      VendEntity.TAGS -> "TAGS"
      VendEntity.SUPPLIERS -> "SUPPLIERS"
      VendEntity.PRODUCT_TYPES -> "PRODUCT_TYPES"
    }

    /**
     * The reverse maps have an else branch that throws IllegalArgumentException for any text not
     * listed, such as a lowercase name. Unlike the exhaustive maps above, a new enum constant
     * still compiles here, but converting its name back throws until a branch is added.
     */
    @JvmStatic
    public fun nameToVersionType(value: String): VersionType = when (value) {
      "MAX" -> VersionType.MAX
      "MAX_LOCAL" -> VersionType.MAX_LOCAL
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }

    @JvmStatic
    public fun nameToEntity(value: String): VendEntity = when (value) {
      "CONSIGNMENTS" -> VendEntity.CONSIGNMENTS
      "CONSIGNMENT_ITEMS" -> VendEntity.CONSIGNMENT_ITEMS
      "PRODUCTS" -> VendEntity.PRODUCTS
      "OUTLETS" -> VendEntity.OUTLETS
      "RETAILERS" -> VendEntity.RETAILERS
      "USERS" -> VendEntity.USERS
      "BRANDS" -> VendEntity.BRANDS
      "TAGS" -> VendEntity.TAGS
      "SUPPLIERS" -> VendEntity.SUPPLIERS
      "PRODUCT_TYPES" -> VendEntity.PRODUCT_TYPES
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }
  }
}
