/*
 * Translates between the syncer's entity kinds and the version table's entities: by constant name
 * in one direction, by an explicit seven-case table in the other.
 */
package com.garbenia.scanner.core.syncer

import com.garbenia.scanner.features.versions.data.local.model.VendEntity

/** Maps the syncer's entity kinds to the version table's entities and back, by name. */
object SyncEntityMappers {
    object EntityMapper {
        /**
         * valueOf throws IllegalArgumentException when a kind's name has no VendEntity constant;
         * the input order is kept.
         */
        fun toVendEntities(entities: Array<EntityKind>): Array<VendEntity> =
            entities.map { VendEntity.valueOf(it.name) }.toTypedArray()

        /**
         * Any entity beyond these seven throws.
         */
        fun toSyncerEntity(entity: VendEntity): EntityKind = when (entity) {
            VendEntity.CONSIGNMENTS -> SyncEntity.CONSIGNMENTS
            VendEntity.PRODUCTS -> SyncEntity.PRODUCTS
            VendEntity.OUTLETS -> SyncEntity.OUTLETS
            VendEntity.BRANDS -> SyncEntity.BRANDS
            VendEntity.TAGS -> SyncEntity.TAGS
            VendEntity.SUPPLIERS -> SyncEntity.SUPPLIERS
            VendEntity.PRODUCT_TYPES -> SyncEntity.PRODUCT_TYPES
            else -> throw IllegalArgumentException("No sync for $entity")
        }
    }
}
