package com.garbenia.scanner.features.account.ui

import app.graphql.response.SuccessResult
import com.garbenia.scanner.features.sell.data.RegisterRepository
import com.garbenia.scanner.features.sell.domain.Register

/** The register with [registerId], or null when none is chosen or it cannot be read. */
internal suspend fun RegisterRepository.getRegister(registerId: String?): Register? =
    registerId?.let { (getRegisterById(it) as? SuccessResult<*>)?.data as? Register }
