package app.products.serializers

import com.garbenia.scanner.features.products.data.remote.model.request.SkuAvailabilityRequest
import kotlinx.serialization.KSerializer

/** The serializer of [SkuAvailabilityRequest] ({"sku": …}) under the name its companion returns. */
object SkuAvailabilityRequestSerializer : KSerializer<SkuAvailabilityRequest> by SkuAvailabilityRequest.serializer()
