/*
 * A value object holding a version number for an id, entity and type, with hand-written equality.
 */
package app.versions

import com.garbenia.scanner.features.versions.data.local.model.VendEntity
import com.garbenia.scanner.features.versions.data.local.model.VersionType

class Version2(
        val vendEntity: VendEntity,
        val type: VersionType,
        val id: String,
        val value: Long) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Version2) return false

        // vendEntity and type match only when they are the same instances; id compares by content
        // and value numerically. hashCode mixes the same four fields with factor 31, so equal
        // objects hash alike.
        if (vendEntity !== other.vendEntity) return false
        if (type !== other.type) return false
        if (id != other.id) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        var result = vendEntity.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "Version(vendEntity=$vendEntity, type=$type, id=$id, value=$value)"
    }
}
