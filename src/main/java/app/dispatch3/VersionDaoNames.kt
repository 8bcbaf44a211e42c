package app.dispatch3

import com.garbenia.scanner.features.versions.data.local.model.VendEntity
import com.garbenia.scanner.features.versions.data.local.model.VersionType

// The versions DAO's column converters, called on the DAO the query runs for (they live on its companion).
internal fun VersionDao.entityToName(type: VendEntity): String = VersionDao.entityToName(type)
internal fun VersionDao.versionTypeToName(type: VersionType): String = VersionDao.versionTypeToName(type)
internal fun VersionDao.nameToEntity(value: String): VendEntity = VersionDao.nameToEntity(value)
internal fun VersionDao.nameToVersionType(value: String): VersionType = VersionDao.nameToVersionType(value)
