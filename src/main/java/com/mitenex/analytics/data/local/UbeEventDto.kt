package com.mitenex.analytics.data.local

import app.events.proto.RetailerEvent
import com.mitenex.analytics.UbeEvent
import java.util.Objects

/** The key an event is stored under: its name and time. */
internal fun UbeEvent.storageKey(): Int = Objects.hash(eventName, timestamp)

/** The stored form of an event; a missing retailer is stored empty and read back as missing. */
internal fun UbeEvent.toDto(): RetailerEvent = RetailerEvent.newBuilder().apply {
    eventName = this@toDto.eventName
    deviceFingerprint = this@toDto.deviceFingerprint
    domainPrefix = this@toDto.domainPrefix
    retailerId = this@toDto.retailerId.orEmpty()
    systemName = this@toDto.systemName
    systemVersion = this@toDto.systemVersion
    userId = this@toDto.userId
    moduleName = this@toDto.moduleName
    timestamp = this@toDto.timestamp
    putAllMetadata(metadata)
    expireAt = this@toDto.expireAt
    retailerName = this@toDto.retailerName.orEmpty()
}.build()
