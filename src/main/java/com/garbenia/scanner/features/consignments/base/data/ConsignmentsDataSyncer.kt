package com.garbenia.scanner.features.consignments.base.data

import app.consignments.model.Consignment
import app.dispatch3.VersionDao
import app.versions.Version2
import com.garbenia.scanner.features.consignments.base.data.local.ConsignmentDaoImpl
import com.garbenia.scanner.features.versions.data.local.model.VendEntity
import com.garbenia.scanner.features.versions.data.local.model.VersionType

internal class ConsignmentsDataSyncer(
  private val versionDao: VersionDao,
  private val consignmentDao: ConsignmentDaoImpl
) {

  /**
   * Saves newLocalMax as the consignments' MAX_LOCAL version, then upserts the rows. These are two
   * separate calls, with no shared transaction shown here.
   */
  suspend fun storeInDb(newLocalMax: Long, consignments: List<Consignment>) {

    versionDao.saveVersion(
      Version2(
        vendEntity = VendEntity.CONSIGNMENTS,
        versionType = VersionType.MAX_LOCAL,
        id = "",
        version = newLocalMax
      )
    )

    consignmentDao.upsertAll(consignments)
  }

}
