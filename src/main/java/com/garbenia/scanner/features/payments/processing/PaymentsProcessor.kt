/*
 * Runs one in-person card payment for the current sale and turns every way it can end into a
 * PaymentResult for the caller. processPayment reads the sale, outlet and reader location first,
 * then works inside one try block: it reconnects the reader, looks up the payment type, creates a
 * payment intent on the backend, hands it to the terminal and, if the card was taken, captures it
 * through capturePayment. Analytics events mark the start, the intent creation and the retrieval.
 * Errors become result values in the catch blocks, and the finally block releases the reader.
 */
package com.garbenia.scanner.features.payments.processing

import analytics.AnalyticsEvent
import analytics.AnalyticsSource
import app.analytics.AnalyticsLogger
import app.ui3.createStartPaymentEvent
import com.mitenex.stripepayments.terminal.StripeTerminalWrapper
import com.mitenex.stripepayments.terminal.TapToPayLocation
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.payments.data.CapturePaymentRequest
import com.garbenia.scanner.features.payments.data.CapturePaymentResponse
import com.garbenia.scanner.features.payments.data.PaymentIntentClientSecretRequest
import com.garbenia.scanner.features.payments.domain.PaymentException
import com.garbenia.scanner.features.payments.remote.ConnectionTokenRepository
import com.garbenia.scanner.features.payments.remote.PaymentTypesRepository
import com.garbenia.scanner.features.sell.local.DataStoreSaleRepository
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import outcome.BarcodeNotFound
import outcome.CancelledOutcome
import outcome.EmvCompanion
import payment.CapturePaymentApi
import payment.PaymentIntentApi
import payment.result.PaymentCanceled
import payment.result.PaymentErrorType
import payment.result.PaymentResult
import payment.result.PaymentSuccess
import payment.result.StripeTerminalError
import payment.result.UnexpectedError

/**
 * The "process a Stripe payment" flow.
 *
 * Connects the reader, creates and retrieves a payment intent and captures it.
 *
 *  * Individual failures (no payment type, no createPaymentIntent, no capturePayment) throw values of
 *    [PaymentException] that are mapped to a [PaymentResult]; the reader is disconnected on every exit.
 */
internal class PaymentsProcessor(
    private val saleRepository: DataStoreSaleRepository,
    private val terminalWrapper: StripeTerminalWrapper,
    private val connectionTokenRepository: ConnectionTokenRepository,
    private val paymentTypesRepository: PaymentTypesRepository,
    private val createPaymentIntentService: PaymentIntentApi,
    private val capturePaymentIntentService: CapturePaymentApi,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val analytics: AnalyticsLogger
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun processPayment(amount: BigDecimal, serialNumber: String): PaymentResult {
        // Passed as the backendTime of both step events below, so every event from one run is
        // tagged with the same source.
        val analyticsSource = AnalyticsSource.SALES

        // These three lookups sit outside the try, so an empty sale, a missing outlet id or a
        // failing token call escapes as an exception instead of becoming a PaymentResult, and the
        // finally block does not run for them.
        val sale = checkNotNull(saleRepository.observe().first())
        val outletId = checkNotNull(userPreferencesRepository.outletId.first())
        val location = connectionTokenRepository.getConnectionToken(outletId).location

        try {
            // Clears any reader left connected by an earlier run, so discovery always starts with
            // no reader connected.
            terminalWrapper.disconnectReaderIfExists()
            terminalWrapper.discoverAndConnectReader(TapToPayLocation(location))

            // A null payment type, or a null id, throws MissingPaymentType, which the first catch
            // turns into MISSING_PAYMENT_TYPE.
            val paymentTypeId = paymentTypesRepository.getLsPayPaymentType()?.id
                ?: throw PaymentException.MissingPaymentType()

            // Declare start of payment
            val startPaymentEvent =
                createStartPaymentEvent(sale.id, serialNumber, paymentTypeId, amount)
            // Logged only after the reader is connected and a payment type is found, so runs that
            // fail earlier log no start event.
            analytics.logEvent(startPaymentEvent)

            // toLong() drops any fractional part of the amount, so 1250.75 is sent as 1250. The
            // capture request below is built the same way, so both requests carry the same amount.
            val createPaymentIntentRequest = PaymentIntentClientSecretRequest(
                amount = amount.toLong(),
                currency = userPreferencesRepository.getCurrencyDetails().name,
                outletId = outletId,
                metadata = PaymentIntentClientSecretRequest.Metadata(
                    productVersion = "4.19.1",
                    terminalSerialNumber = serialNumber,
                    orderId = sale.id,
                    terminalLabel = "Name",
                    registerName = sale.registerId,
                )
            )
            // A null response body throws FailedToCreatePaymentIntent. The terminal then never
            // sees an intent.
            val createPaymentIntentResponse =
                createPaymentIntentService.createPaymentIntent(
                    paymentTypeId = paymentTypeId,
                    registerId = sale.registerId,
                    paymentIntentClientSecretRequest = createPaymentIntentRequest
                ).body() ?: throw PaymentException.FailedToCreatePaymentIntent()

            // Declare create payment intent
            analytics.logEvent(
                AnalyticsEvent(
                    analyticsEvent = "create_payment_intent",
                    module = "Payment",
                    parameters = mapOf(
                        "sale_id" to sale.id,
                    ),
                    backendTime = analyticsSource,
                )
            )

            // Suspends until the terminal reports an outcome. The retrieval event below is logged
            // for every outcome, including cancellation.
            val retrieveAndPay = terminalWrapper.retrievePaymentIntentAndPay(
                paymentIntentId = createPaymentIntentResponse.id,
                secret = createPaymentIntentResponse.clientSecret,
            )

            // Declare retrieve payment intent
            analytics.logEvent(
                AnalyticsEvent(
                    analyticsEvent = "retrieve_payment_intent",
                    module = "Payment",
                    parameters = mapOf(
                        "sale_id" to sale.id,
                    ),
                    backendTime = analyticsSource,
                )
            )

            // Built before the outcome is checked. It uses the intent id from the create step so
            // that the capture targets the intent the card was presented to.
            val capturePaymentRequest = CapturePaymentRequest(
                amount = amount.toLong(),
                currency = userPreferencesRepository.getCurrencyDetails().name,
                outletId = outletId,
                lspayIntentId = createPaymentIntentResponse.id,
            )
            // Only the EmvCompanion outcome triggers a capture. A cancellation returns
            // PaymentCanceled with nothing captured, and BarcodeNotFound passes its message on as
            // a StripeTerminalError.
            return when (retrieveAndPay) {
                is EmvCompanion -> {
                    val capturePaymentResponse = capturePayment(
                        paymentTypeId = paymentTypeId,
                        registerId = sale.registerId,
                        serialNumber = serialNumber,
                        capturePaymentRequest = capturePaymentRequest
                    )
                    PaymentSuccess(capturedPayment = capturePaymentResponse)
                }

                is CancelledOutcome -> PaymentCanceled

                is BarcodeNotFound -> StripeTerminalError(retrieveAndPay.message)
            }
        } catch (e: PaymentException.MissingPaymentType) {
            // The specific PaymentException catches must come before the generic Exception catch,
            // or they would never be reached.
            return PaymentErrorType.MISSING_PAYMENT_TYPE
        } catch (e: PaymentException.FailedToCreatePaymentIntent) {
            return PaymentErrorType.FAILED_TO_CREATE_PAYMENT_INTENT
        } catch (e: PaymentException.FailedToCapturePayment) {
            return PaymentErrorType.FAILED_TO_CAPTURE_PAYMENT
        } catch (
            @Suppress("detekt:TooGenericExceptionCaught") e: Exception,
        ) {
            // Any other exception, from the reader calls, the network or the analytics calls, is
            // wrapped and returned instead of thrown.
            return UnexpectedError(exception = e)
        } finally {
            // Runs after the return value is chosen, on both the success path and every caught
            // error.
            terminalWrapper.disconnectReaderIfExists()
        }
    }

    /**
     * Callers outside processPayment must handle FailedToCapturePayment themselves, because only
     * processPayment maps it to a result.
     */
    suspend fun capturePayment(
        paymentTypeId: String,
        registerId: String,
        serialNumber: String,
        capturePaymentRequest: CapturePaymentRequest
    ): CapturePaymentResponse {
        val capturePaymentResponse =
            capturePaymentIntentService.capturePayment(
                paymentTypeId = paymentTypeId,
                registerId = registerId,
                orderId = serialNumber,
                capturePaymentRequest = capturePaymentRequest
            )

        // A null body is treated as a failed capture and throws FailedToCapturePayment.
        return capturePaymentResponse.body()
            ?: throw PaymentException.FailedToCapturePayment()
    }
}
