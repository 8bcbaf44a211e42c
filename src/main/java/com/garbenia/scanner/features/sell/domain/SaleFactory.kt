/*
 * Builds a new Sale from a draft. The draft holds a random UUID, a six-character code, the current
 * instant from the injected clock, the stored register id and the id from the account's user
 * details. Creation fails when no register id is stored.
 */
package com.garbenia.scanner.features.sell.domain

import java.time.Clock

import kotlin.random.Random
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import kotlinx.coroutines.flow.first

import androidx.datastore.core.k_2

import com.garbenia.scanner.core.shared.util.SharedUtilsMarker
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.UserPreferencesRepository

class SaleFactory(
  @Suppress("unused") uuidUtil: SharedUtilsMarker,
  private val clock: Clock,
  private val rng: Random,
  private val accountRepository: AccountRepository,
  private val userPreferencesRepository: UserPreferencesRepository,
) {
  private val idCharacters = ('a'..'z') + ('0'..'9')

  @OptIn(ExperimentalUuidApi::class)
  suspend fun create(): Sale {
    val id = Uuid.random().toString()
    // Drawn from the injected rng over 36 lowercase letters and digits, giving 36^6 =
    // 2,176,782,336 possible codes. The UUID above does not use rng.
    val shortCode = buildString { repeat(6) { append(idCharacters.random(rng)) } }
    val saleDate = clock.instant()
    // Taken from the first emission of the data flow. When it is null, checkNotNull throws
    // IllegalStateException before the account lookup runs.
    val registerId = k_2(userPreferencesRepository.dataStore.data, 13).first() as String?
    checkNotNull(registerId) { "A Sale is only able to be created once a register is set." }
    val assignee = accountRepository.getUserDetails().id
    return Sale(SaleDraft(id, shortCode, saleDate, registerId, assignee))
  }
}
