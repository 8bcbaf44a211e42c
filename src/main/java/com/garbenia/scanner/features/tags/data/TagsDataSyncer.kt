/*
 * Pulls tag changes between two versions from the tag service, turns them into local Tag records
 * and stores them in one database transaction, together with the new local max version. syncRange
 * is the DataSyncer entry point and passes its range straight to getTags. getStoredVersion and
 * getRemoteVersion read the MAX_LOCAL and MAX markers for TAGS and throw if either is missing.
 */
package com.garbenia.scanner.features.tags.data

import androidx.room.withTransaction
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.shared.util.VendVersion
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.core.syncer.DataSyncer
import com.garbenia.scanner.core.syncer.SyncerRange
import com.garbenia.scanner.features.versions.data.local.model.VendEntity
import com.garbenia.scanner.features.versions.data.local.model.VersionType
import model.tag.Tag
import tags.api.TagApi
import app.versions.Version

class TagsDataSyncer(
    private val database: ScannerDatabase,
    private val tagsService: TagApi,
) : DataSyncer {
    private val versionDao = database.versionDao()
    private val tagDao = database.tagDao()
    private val logger by lazyValue()

    /**
     * The returned value is the version block from the response, not the local max that getTags
     * saved.
     */
    override suspend fun syncRange(range: SyncerRange): VendVersion {
        logger.info("Loading tags from version ${range.after} to ${range.before}")
        return getTags(range.after, range.before)
    }

    override suspend fun getStoredVersion(): Long {
        return versionDao.getVersion(VendEntity.TAGS, VersionType.MAX_LOCAL)?.value
            ?: throw IllegalStateException("Tag local version is not found")
    }

    override suspend fun getRemoteVersion(): Long {
        return versionDao.getVersion(VendEntity.TAGS, VersionType.MAX)?.value
            ?: throw IllegalStateException("Tag remote version is not found")
    }

    private suspend fun getTags(after: Long, before: Long): VendVersion {
        val response = tagsService.fetchTags(
            after = after,
            before = before,
            pageSize = 5000L,
            deleted = true,
        )

        // A missing body, data list or version each throws IllegalStateException before anything
        // is written, so a bad response leaves the stored tags and version as they were.
        val apiResponse = response.body() ?: throw IllegalStateException()
        val data = apiResponse.data ?: throw IllegalStateException()
        val version = apiResponse.version ?: throw IllegalStateException()
        // When the response has no max, the stored remote version (MAX) is used instead, and that
        // call throws if it is also missing.
        val newLocalMax = version.max ?: getRemoteVersion()

        // Entries with no id, or with a null or blank name, are dropped. Names are trimmed, so "
        // red " becomes "red". Any entry with deleted_at set is stored with deleted = true.
        val tags = data.mapNotNull {
            Tag(
                id = it.id ?: return@mapNotNull null,
                name = it.name?.takeIf(String::isNotBlank)?.trim() ?: return@mapNotNull null,
                deleted = it.deleted_at != null,
            )
        }

        // The version and the tags are written together, so the local max never moves ahead of the
        // saved tags and the tags are never saved without it.
        database.withTransaction {
            versionDao.saveVersion(
                Version(
                    vendEntity = VendEntity.TAGS,
                    type = VersionType.MAX_LOCAL,
                    id = "",
                    value = newLocalMax,
                ),
            )
            tagDao.saveUpdatedTags(tags)
        }

        return version
    }
}
