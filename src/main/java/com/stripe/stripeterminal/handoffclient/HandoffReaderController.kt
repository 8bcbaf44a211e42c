/*
 * Sends Terminal operations to a separate reader app over an AIDL RPC channel, addressed to
 * HandoffService. Each operation builds a request with jackRabbitApiRequestFactory, sends it
 * through handoffRpcClient.makeRequest under a command name, and gets the decoded response in a
 * listener built for that response type. Synchronous operations block the caller on a
 * CompletableDeferred through runBlocking. Collection flows return at once and report through
 * callbacks; before sending, they launch the reader app's activity from the current POS activity,
 * and their listeners close it again through finishReaderActivity. The connection lifecycle
 * follows this order: discoverReaders binds the service, connectReader installs the update
 * listener, onActivateReader stores the session token, and disconnectReader clears the listener
 * and unbinds.
 */
package com.stripe.stripeterminal.handoffclient

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Looper
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AidlServices.ReaderService.HandoffService
import com.stripe.core.aidlrpc.AppPackageName
import com.stripe.currency.Amount
import com.stripe.jvmcore.crpcclient.CrpcClient
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.jvmcore.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory
import com.stripe.jvmcore.terminal.requestfactories.payment.PaymentIntentJackRabbitApiFactory
import com.stripe.jvmcore.terminal.requestfactories.setup.SetupIntentJackRabbitApiFactory
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsParameters
import com.stripe.kmpcore.jackrabbitclient.models.KmpCollectInputsResult
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.proto.api.sdk.ActivateTerminalResponse
import com.stripe.proto.api.sdk.CancelCollectDataRequest
import com.stripe.proto.api.sdk.CancelCollectDataResponse
import com.stripe.proto.api.sdk.CancelCollectPaymentMethodResponse
import com.stripe.proto.api.sdk.CancelConfirmInteracRefundResponse
import com.stripe.proto.api.sdk.CancelConfirmPaymentIntentResponse
import com.stripe.proto.api.sdk.CancelConfirmSetupIntentResponse
import com.stripe.proto.api.sdk.CancelPaymentIntentResponse
import com.stripe.proto.api.sdk.CancelSetupIntentResponse
import com.stripe.proto.api.sdk.CollectDataRequest
import com.stripe.proto.api.sdk.ConfirmInteracRefundResponse
import com.stripe.proto.api.sdk.ConfirmPaymentResponse
import com.stripe.proto.api.sdk.ConfirmSetupIntentResponse
import com.stripe.proto.api.sdk.CreatePaymentIntentResponse
import com.stripe.proto.api.sdk.CreateSetupIntentResponse
import com.stripe.proto.api.sdk.DiscoverReadersResponse
import com.stripe.proto.api.sdk.GetReaderSettingsResponse
import com.stripe.proto.api.sdk.OnPaymentMethodCollectedForPaymentIntentResponse
import com.stripe.proto.api.sdk.QueryCollectDataResponse
import com.stripe.proto.api.sdk.QueryPaymentIntentNextActionsResponse
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.proto.api.sdk.SetReaderSettingsResponse
import com.stripe.proto.model.rest.PaymentMethodOptions
import com.stripe.proto.model.rest.ReaderCollectedData
import com.stripe.proto.model.sdk.PaymentMethod
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.AllowRedisplay
import com.stripe.stripeterminal.external.models.Cart
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.CreateConfiguration
import com.stripe.stripeterminal.external.models.OfflineBehavior
import com.stripe.stripeterminal.external.models.OfflineDetails
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentParameters
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderSettings
import com.stripe.stripeterminal.external.models.ReaderSettingsParameters
import com.stripe.stripeterminal.external.models.Refund
import com.stripe.stripeterminal.external.models.RefundParameters
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.SetupIntentCancellationParameters
import com.stripe.stripeterminal.external.models.SetupIntentOfflineDetails
import com.stripe.stripeterminal.external.models.SetupIntentParameters
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.CurrentActivityTracker
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.adapter.requireOnlineId
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider
import com.stripe.stripeterminal.internal.common.extensions.ConfirmInteracRefundResponseExtensions
import com.stripe.stripeterminal.internal.common.extensions.ConfirmInteracRefundResponseExtensions.toResult
import com.stripe.stripeterminal.internal.common.extensions.ConfirmPaymentResponseExtensions
import com.stripe.stripeterminal.internal.common.extensions.ConfirmPaymentResponseExtensions.toResult
import com.stripe.stripeterminal.internal.common.extensions.ConfirmSetupIntentResponseExtensions
import com.stripe.stripeterminal.internal.common.extensions.ConfirmSetupIntentResponseExtensions.toResult
import com.stripe.stripeterminal.internal.common.extensions.QueryCollectDataResponseExtensions
import com.stripe.stripeterminal.internal.common.extensions.QueryCollectDataResponseExtensions.toResult
import com.stripe.stripeterminal.internal.common.extensions.toOfflineBehaviorProto
import com.stripe.stripeterminal.internal.common.makers.PaymentMethodDataMaker
import com.stripe.stripeterminal.internal.common.makers.ReaderMaker
import com.stripe.stripeterminal.internal.common.proto.ProtoConverter.toProtoAllowRedisplay
import com.stripe.stripeterminal.internal.common.proto.ProtoConverter.toProtoOfflineDetails
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking

/**
 * The controller that communicates with the reader app in handoff mode.
 */
internal class HandoffReaderController(
    private val handoffRpcClient: HandoffRpcClient,
    private val jackRabbitApiRequestFactory: JackRabbitApiRequestFactory,
    private val remoteReaderRequestContextProvider: CrpcClient.CrpcRequestContextProvider,
    private val currentActivityTracker: CurrentActivityTracker,
    private val callbackListenerFactory: Provider<HandoffRpcCallbackListener>,
    private val mainDispatcher: CoroutineContext,
    private val loggerFactory: LoggerFactory,
    logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    private val terminalStatusManager: TerminalStatusManager,
    private val readerVersionCheckProvider: ReaderVersionCheckProvider,
    private val readerAidlServer: AidlServers.Reader,
    private val readerPackageName: AppPackageName.Reader
) : RemoteReaderController(logger) {

    /**
     * Launches the payment app's reader activity from the given POS activity when the reader
     * runs a legacy version.
     *
     * @param activity reference to [Activity]
     */
    fun startReader(activity: Activity) {
        // When the version check reports a non-legacy reader, this returns before logging or
        // launching anything, so the whole method does nothing in that case.
        if (!readerVersionCheckProvider.isLegacyVersion()) {
            return
        }

        // runBlocking with mainDispatcher runs the logging and the launch on that dispatcher while
        // the calling thread waits, so this method returns only after startActivityForResult has
        // been called.
        runBlocking(mainDispatcher) {
            // Records the activity's lifecycle flags next to the launch, so the log entry shows
            // whether the activity was finishing, destroyed or mid-transition when the reader was
            // started.
            logger.d(
                "startReader",
                "componentName" to activity.componentName,
                "isMainThread" to (Looper.myLooper() == Looper.getMainLooper()),
                *mutableMapOf("isFinishing" to activity.isFinishing).apply {
                    put("isDestroyed", activity.isDestroyed)
                    put("isActivityTransitionRunning", activity.isActivityTransitionRunning)
                    put("isChangingConfigurations", activity.isChangingConfigurations)
                    put("isChild", activity.isChild)
                    // Activity.isUiContext exists only on API level 31 (S) and above; on older
                    // devices the key is left out of the log entirely, not logged as null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        put("isUiContext", activity.isUiContext)
                    }
                }.toList().toTypedArray<Pair<String, Any?>>()
            )

            // An explicit intent: the action string plus setClassName names the MainActivity class
            // inside the package given by readerPackageName.value, so only that app's activity can
            // be resolved.
            val handoffIntent = Intent("com.stripe.stripeterminal.handoffclient.HANDOFF_TO_PAYMENT_APP")
                .setClassName(
                    readerPackageName.value,
                    "com.stripe.reader.MainActivity"
                )

            // The activity is started for result with PAYMENT_APP_REQUEST_CODE so that
            // finishReaderActivity can later close it with finishActivity and the same code;
            // changing one code without the other leaves the reader activity open.
            @Suppress("DEPRECATION")
            activity.startActivityForResult(handoffIntent, PAYMENT_APP_REQUEST_CODE)
        }
    }

    /**
     * Reads the activity currently held by currentActivityTracker; when none is held it logs an
     * error and yields null, leaving each caller to decide whether that is fatal.
     */
    internal val currentPosActivity: Activity?
        get() =
            currentActivityTracker.currentActivityRef.get()
                ?: run {
                    logger.e("HandoffReaderController::getCurrentActivity returned null")
                    null
                }

    /**
     * Used by the collection flows before they send a request: with no current activity it throws
     * MISSING_PREREQUISITE, so no request goes out and the flow's onFailure callback is not
     * called. With an activity, it delegates to the public overload, which still does nothing for
     * non-legacy readers.
     */
    private fun startReader() {
        currentPosActivity
            ?.let { startReader(it) }
            ?: throw createMissingActivityException()
    }

    /**
     * Shared by startReader and by the confirm listeners that receive a response while
     * finishReaderActivity finds no activity; the error code is MISSING_PREREQUISITE.
     */
    private fun createMissingActivityException(): TerminalException {
        return TerminalException(
            TerminalErrorCode.MISSING_PREREQUISITE,
            "Reference to the app's current Activity is missing. Did you call " +
                "TerminalApplicationDelegate::onCreate before calling initTerminal? See " +
                "https://stripe.com/docs/terminal/payments/" +
                "setup-integration?terminal-sdk-platform=android#initialize for more details."
        )
    }

    /**
     * Finishes the reader activity started for result from the current POS activity, if the
     * reader runs a legacy version.
     *
     * @return True, if the current POS Activity is found. Else, false.
     */
    fun finishReaderActivity(): Boolean {
        // The result only tells whether a POS activity was found, not whether anything was closed.
        // Example: a non-legacy reader with a tracked activity returns true without calling
        // finishActivity; no tracked activity returns false whatever the version.
        return currentPosActivity?.let {
            val isLegacyVersion = readerVersionCheckProvider.isLegacyVersion()
            logger.i("Will finish activity with requestCode $PAYMENT_APP_REQUEST_CODE? $isLegacyVersion")

            // finishActivity with PAYMENT_APP_REQUEST_CODE closes the activity that startReader
            // launched with that same code.
            if (isLegacyVersion) {
                @Suppress("DEPRECATION")
                it.finishActivity(PAYMENT_APP_REQUEST_CODE)
            }
            true
        } ?: false
    }

    /**
     * Delegates to terminalStatusManager; this controller keeps no reader state of its own.
     */
    override val connectedReader: Reader?
        get() = terminalStatusManager.connectedReader

    override val readerSettings: ReaderSettings
        get() {
            // The request runs inside assertReaderSettingsIsSupported, and the settings this block
            // returns become the property's value. The listener also receives this controller.
            return assertReaderSettingsIsSupported {
                logger.i("getReaderSettings")
                val responseDeferred = CompletableDeferred<ReaderSettings>()
                handoffRpcClient.makeRequest(
                    HandoffService,
                    "GET_READER_SETTINGS",
                    jackRabbitApiRequestFactory.getReaderSettings(),
                    GetReaderSettingsListener(
                        responseDeferred,
                        this,
                        GetReaderSettingsResponse.ADAPTER,
                        loggerFactory
                    )
                )
                // Blocks the reading thread until the listener completes the deferred; if it is
                // completed exceptionally, await rethrows that exception to the caller of the
                // getter.
                runBlocking {
                    responseDeferred.await()
                }
            }
        }

    override fun clearReaderDisplay() {
        // Always throws UNSUPPORTED_OPERATION; no request is sent.
        throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            "Clear reader display isn't yet supported with this type of reader"
        )
    }

    /**
     * Sends CANCEL_COLLECT_DATA and blocks until the listener completes the deferred. This does
     * not close the reader activity itself; the collectData listener does that when its own
     * response or failure arrives.
     */
    override fun cancelCollectData() {
        logger.i("cancelCollectData")
        val completableDeferred = CompletableDeferred<Unit>()
        handoffRpcClient.makeRequest(
            HandoffService,
            "CANCEL_COLLECT_DATA",
            CancelCollectDataRequest(),
            CancelCollectDataListener(
                completableDeferred,
                CancelCollectDataResponse.ADAPTER,
                loggerFactory
            )
        )
        // The deferred holds Unit, so this only waits for the acknowledgement or rethrows its
        // failure.
        return runBlocking { completableDeferred.await() }
    }

    override fun collectData(
        type: CollectDataRequest.CollectDataType,
        enableCustomerCancellation: Boolean,
        onDataCollected: (ReaderCollectedData) -> Unit,
        onFailure: (TerminalException) -> Unit
    ) {
        logger.i(
            "collectData",
            "type" to type,
            "enableCustomerCancellation" to enableCustomerCancellation
        )

        // The reader activity is launched before the request is sent, so a missing POS activity
        // surfaces as a thrown exception from collectData rather than through onFailure.
        startReader()

        // The response is handled by an inline listener rather than a named one, so that it can
        // call finishReaderActivity and hand the result to this call's callbacks.
        handoffRpcClient.makeRequest(
            HandoffService,
            "COLLECT_DATA",
            CollectDataRequest(type, enableCustomerCancellation),
            object : HandoffAidlRpcListener<QueryCollectDataResponse>(
                QueryCollectDataResponse.ADAPTER,
                loggerFactory
            ) {
                override fun handleResponseContent(result: QueryCollectDataResponse) {
                    // The reader activity is closed before the result is dispatched, on both the
                    // success and the error branch; whether an activity was found is ignored here.
                    finishReaderActivity()
                    // toResult splits the response into Success carrying the collected data, which
                    // goes to onDataCollected, or Error carrying a TerminalException, which goes
                    // to onFailure.
                    when (val parsedResponse = result.toResult()) {
                        is QueryCollectDataResponseExtensions.QueryCollectDataResponseResult.Success -> {
                            onDataCollected(parsedResponse.collectedData)
                        }
                        is QueryCollectDataResponseExtensions.QueryCollectDataResponseResult.Error -> onFailure(parsedResponse.exception)
                    }
                }

                // A failed RPC also closes the reader activity before reporting, so every
                // completion path of collectData closes it.
                override fun handleException(e: TerminalException) {
                    finishReaderActivity()
                    onFailure(e)
                }
            }
        )
    }

    override fun setReaderDisplay(cart: Cart) {
        // Always throws UNSUPPORTED_OPERATION; the cart is not sent anywhere.
        throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            "Set reader display isn't yet supported with this type of reader"
        )
    }

    override fun discoverReaders(
        connectionToken: String,
        location: String?,
        timeoutInSeconds: Int
    ): List<Reader> {
        logger.i("discoverReaders", "location" to location, "readerAidlServer" to readerAidlServer)

        // The only place in this class that binds to the reader AIDL server; disconnectReader does
        // the matching unbind, and every other request here goes through the binding made at this
        // point.
        handoffRpcClient.bindToService(readerAidlServer)

        val deferred = CompletableDeferred<DiscoverReadersResponse>()
        // The connection token and optional location go into the DISCOVER_READERS request built by
        // the request factory.
        handoffRpcClient.makeRequest(
            HandoffService,
            "DISCOVER_READERS",
            jackRabbitApiRequestFactory.discoverReaders(
                connectionToken,
                location
            ),
            DiscoverReadersListener(
                deferred,
                DiscoverReadersResponse.ADAPTER,
                loggerFactory
            )
        )

        // Blocks until the listener completes the deferred; a failure completed into it is
        // rethrown from discoverReaders.
        val discoverReadersResponse = runBlocking {
            deferred.await()
        }

        // mapNotNull drops any discovered reader that ReaderMaker.fromDiscoveredReader maps to
        // null. Example: three readers in the response, one of them unmappable, gives a list of
        // two; an empty response gives an empty list.
        return discoverReadersResponse.discoveredReaders
            .mapNotNull { ReaderMaker.fromDiscoveredReader(it) }
    }

    /**
     * Unlike the other collection flows, this one sends its request without calling startReader,
     * so no reader activity is launched here. It returns at once, and results arrive through
     * onPaymentCollected or onFailure.
     */
    override fun resumeCollectPaymentMethod(
        intentId: String,
        offlineDetails: OfflineDetails?,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit
    ) {
        logger.i(
            "resumeCollectPaymentMethod",
            "intentId" to intentId,
            "offlineDetails" to offlineDetails,
        )

        // Offline details are converted to their proto form only when present; null is sent as
        // null. The listener also receives the original offlineDetails and this controller.
        handoffRpcClient.makeRequest(
            HandoffService,
            "RESUME_COLLECT_PAYMENT_METHOD",
            jackRabbitApiRequestFactory.resumeCollectPaymentMethod(
                intentId,
                offlineDetails?.toProtoOfflineDetails()
            ),
            ResumeCollectPaymentMethodListener(
                onPaymentCollected,
                this,
                offlineDetails,
                onFailure,
                QueryPaymentMethodResponse.ADAPTER,
                loggerFactory
            )
        )
    }

    override fun collectInputs(
        kmpCollectInputsParameters: KmpCollectInputsParameters
    ): KmpCollectInputsResult {
        // Always throws UNSUPPORTED_OPERATION; input collection is not offered through this
        // controller.
        throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            "Collect inputs not supported in handoff mode"
        )
    }

    override fun cancelCollectInputs() {
        // Always throws UNSUPPORTED_OPERATION, matching collectInputs.
        throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            "Collect inputs not supported in handoff mode"
        )
    }

    /**
     * Connecting only installs a fresh callback listener from the provider for HandoffService; the
     * binding itself was made earlier by discoverReaders.
     */
    override fun connectReader(reader: Reader, disconnectCallback: () -> Unit) {
        logger.i("connectReader", "reader" to reader)
        handoffRpcClient.setUpdateListener(HandoffService, callbackListenerFactory.get())
    }

    /**
     * The update listener is cleared before unbinding, so no callback is registered on a service
     * that is no longer bound.
     */
    override fun disconnectReader() {
        logger.i("disconnectReader")
        handoffRpcClient.clearUpdateListener(HandoffService)
        handoffRpcClient.unbindFromService()
    }

    override fun onActivateReader(
        reader: Reader,
        connectionToken: String,
        connectionConfiguration: ConnectionConfiguration
    ): ActivateTerminalResponse {
        // The failIfInUse flag from the connection configuration travels in the ACTIVATE_TERMINAL
        // request along with the connection token.
        logger.i("onActivateReader", "reader" to reader)
        val completableDeferred = CompletableDeferred<ActivateTerminalResponse>()
        handoffRpcClient.makeRequest(
            HandoffService,
            "ACTIVATE_TERMINAL",
            jackRabbitApiRequestFactory.activateTerminal(
                connectionToken,
                connectionConfiguration.failIfInUse
            ),
            ActivateTerminalListener(
                completableDeferred,
                ActivateTerminalResponse.ADAPTER,
                loggerFactory
            )
        )

        // After the response arrives, its session_token is stored on the request context provider.
        // The cast requires that provider to be a RemoteReaderRequestContextProvider; any other
        // implementation fails with ClassCastException after activation has already succeeded.
        val activateTerminalResponse = runBlocking { completableDeferred.await() }
        (remoteReaderRequestContextProvider as RemoteReaderRequestContextProvider).token =
            activateTerminalResponse.session_token
        return activateTerminalResponse
    }

    /**
     * Sends the ON_PAYMENT_INTENT_UPDATED command without logging and blocks until the listener
     * acknowledges it or fails.
     */
    override fun onPaymentMethodCollectedForPaymentIntent() {
        val completableDeferred = CompletableDeferred<Unit>()
        handoffRpcClient.makeRequest(
            HandoffService,
            "ON_PAYMENT_INTENT_UPDATED",
            jackRabbitApiRequestFactory.onPaymentMethodCollectedForPaymentIntent(),
            OnPaymentMethodCollectedForPaymentIntentListener(
                completableDeferred,
                OnPaymentMethodCollectedForPaymentIntentResponse.ADAPTER,
                loggerFactory
            )
        )
        return runBlocking { completableDeferred.await() }
    }

    override fun startPaymentCollection(
        amount: Amount,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit,
        skipTipping: Boolean,
        manualEntry: Boolean,
        updatePaymentIntent: Boolean,
        intentId: String?,
        tipEligibleAmount: Amount?,
        computedPriorities: List<PaymentMethodOptions.RoutingPriority>?,
        stripeAccountId: String?,
        offlineDetails: OfflineDetails?,
        enableCustomerCancellation: Boolean,
        paymentIntent: com.stripe.proto.model.rest.PaymentIntent?,
        requestDynamicCurrencyConversion: Boolean,
        offlineBehavior: OfflineBehavior?,
        surchargeNotice: String?,
        allowRedisplay: AllowRedisplay?
    ) {
        // Only the identifying and offline-related arguments are logged; amounts, account id and
        // the remaining flags are not.
        logger.i(
            "startPaymentCollection",
            "intentId" to intentId,
            "updatePaymentIntent" to updatePaymentIntent,
            "enableCustomerCancellation" to enableCustomerCancellation,
            "offlineDetails" to offlineDetails,
            "offlineBehavior" to offlineBehavior,
        )

        // The reader activity is launched before the request is sent; with no POS activity this
        // throws and neither callback is called.
        startReader()

        // Each optional model is converted to its proto form only when present, so nulls reach the
        // request factory as null. PaymentCollectionListener receives intentId,
        // updatePaymentIntent and the offline settings together with both callbacks.
        handoffRpcClient.makeRequest(
            HandoffService,
            "COLLECT_PAYMENT_METHOD",
            jackRabbitApiRequestFactory.collectPaymentMethod(
                amount,
                skipTipping,
                manualEntry,
                updatePaymentIntent,
                intentId,
                tipEligibleAmount,
                computedPriorities,
                stripeAccountId,
                offlineDetails?.toProtoOfflineDetails(),
                enableCustomerCancellation,
                paymentIntent,
                requestDynamicCurrencyConversion,
                offlineBehavior?.toOfflineBehaviorProto(),
                surchargeNotice,
                allowRedisplay?.toProtoAllowRedisplay(),
            ),
            PaymentCollectionListener(
                this,
                intentId,
                updatePaymentIntent,
                offlineDetails,
                offlineBehavior,
                onPaymentCollected,
                onFailure,
                QueryPaymentMethodResponse.ADAPTER,
                loggerFactory
            )
        )
    }

    override fun startSetupIntentPaymentCollection(
        intentId: String?,
        enableCustomerCancellation: Boolean,
        manualEntry: Boolean,
        offlineDetails: SetupIntentOfflineDetails?,
        offlineBehavior: OfflineBehavior?,
        allowRedisplay: AllowRedisplay?,
        setupIntent: com.stripe.proto.model.rest.SetupIntent,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit
    ) {
        logger.i(
            "startSetupIntentPaymentCollection",
            "intentId" to intentId,
            "enableCustomerCancellation" to enableCustomerCancellation,
        )

        // Same ordering as startPaymentCollection: the activity launch comes first, and a missing
        // activity throws before any request is sent.
        startReader()

        // The offline details, offline behavior and allowRedisplay are converted to proto only
        // when non-null; the full setupIntent proto is passed through unchanged.
        handoffRpcClient.makeRequest(
            HandoffService,
            "COLLECT_SETUP_INTENT_PAYMENT_METHOD",
            jackRabbitApiRequestFactory.collectSetupIntentPaymentMethod(
                intentId,
                enableCustomerCancellation,
                manualEntry,
                offlineDetails?.toProtoOfflineDetails(),
                offlineBehavior?.toOfflineBehaviorProto(),
                allowRedisplay?.toProtoAllowRedisplay(),
                setupIntent,
            ),
            SetupIntentPaymentCollectionListener(
                onPaymentCollected,
                this,
                onFailure,
                QueryPaymentMethodResponse.ADAPTER,
                loggerFactory
            )
        )
    }

    /**
     * Sends CANCEL_COLLECT and blocks until the cancellation is acknowledged or fails.
     */
    override fun cancelCollectPaymentMethod() {
        logger.i("cancelCollectPaymentMethod")
        val completableDeferred = CompletableDeferred<Unit>()
        handoffRpcClient.makeRequest(
            HandoffService,
            "CANCEL_COLLECT",
            jackRabbitApiRequestFactory.cancelCollectPaymentMethod(),
            CancelCollectPaymentMethodListener(
                completableDeferred,
                CancelCollectPaymentMethodResponse.ADAPTER,
                loggerFactory
            )
        )
        return runBlocking { completableDeferred.await() }
    }

    override fun startInteracRefund(
        amount: Amount,
        chargeId: String?,
        paymentIntentId: String?,
        enableCustomerCancellation: Boolean,
        onPaymentCollected: (PaymentMethodData) -> Unit,
        onFailure: (TerminalException) -> Unit
    ) {
        logger.i(
            "startInteracRefund",
            "chargeId" to chargeId,
            "paymentIntentId" to paymentIntentId,
            "amount" to amount,
            "enableCustomerCancellation" to enableCustomerCancellation
        )

        // Same ordering as the other collection flows: the reader activity is launched before the
        // refund collection request.
        startReader()

        // The request factory takes paymentIntentId before chargeId, the reverse of this method's
        // own parameter order, so the arguments here are deliberately swapped relative to the
        // signature.
        handoffRpcClient.makeRequest(
            HandoffService,
            "COLLECT_REFUND_PAYMENT_METHOD",
            jackRabbitApiRequestFactory.collectInteracRefundMethod(
                amount,
                paymentIntentId,
                chargeId,
                enableCustomerCancellation
            ),
            StartInteracRefundListener(
                onPaymentCollected,
                this,
                onFailure,
                QueryPaymentMethodResponse.ADAPTER,
                loggerFactory
            )
        )
    }

    /**
     * Reuses the cancelCollectPaymentMethod request body and the
     * CancelCollectPaymentMethodResponse adapter, but under the CANCEL_REFUND_COLLECT command and
     * with its own listener.
     */
    override fun cancelCollectInteracRefundMethod() {
        logger.i("cancelCollectInteracRefundMethod")
        val completableDeferred = CompletableDeferred<Unit>()
        handoffRpcClient.makeRequest(
            HandoffService,
            "CANCEL_REFUND_COLLECT",
            jackRabbitApiRequestFactory.cancelCollectPaymentMethod(),
            CancelCollectInteracRefundMethodListener(
                completableDeferred,
                CancelCollectPaymentMethodResponse.ADAPTER,
                loggerFactory
            )
        )
        return runBlocking { completableDeferred.await() }
    }

    override fun confirmInteracRefund(
        refundParams: RefundParameters,
        paymentMethod: PaymentMethod,
        reason: String
    ): Refund {
        logger.i("confirmInteracRefund")
        val completableDeferred = CompletableDeferred<Refund>()
        handoffRpcClient.makeRequest(
            HandoffService,
            "CONFIRM_REFUND",
            jackRabbitApiRequestFactory.confirmInteracRefund(
                refundParams,
                paymentMethod,
                reason
            ),
            object : HandoffAidlRpcListener<ConfirmInteracRefundResponse>(
                ConfirmInteracRefundResponse.ADAPTER,
                loggerFactory
            ) {
                override fun handleResponseContent(result: ConfirmInteracRefundResponse) {
                    // The refund result is used only if a POS activity was found to finish.
                    // Example: the reader reports a successful refund but no activity is tracked,
                    // so the caller receives the MISSING_PREREQUISITE exception instead of the
                    // Refund.
                    if (finishReaderActivity()) {
                        when (val response = result.toResult()) {
                            is ConfirmInteracRefundResponseExtensions.ConfirmInteracRefundResponseResult.Success -> completableDeferred.complete(
                                response.refund
                            )
                            is ConfirmInteracRefundResponseExtensions.ConfirmInteracRefundResponseResult.Error -> completableDeferred.completeExceptionally(
                                response.exception
                            )
                        }
                    } else {
                        completableDeferred.completeExceptionally(createMissingActivityException())
                    }
                }

                // On RPC failure the activity is closed, its result is ignored, and the exception
                // is passed to the waiting caller.
                override fun handleException(e: TerminalException) {
                    finishReaderActivity()
                    completableDeferred.completeExceptionally(e)
                }
            }
        )

        // Blocks until one of the listener paths completes the deferred; an exceptional completion
        // is rethrown from confirmInteracRefund.
        return runBlocking { completableDeferred.await() }
    }

    override fun cancelConfirmInteracRefund(callback: Callback) {
        logger.i("cancelConfirmInteracRefund")
        // Sends CANCEL_CONFIRM_REFUND and blocks until the listener completes the deferred or
        // fails.
        val completableDeferred = CompletableDeferred<Unit>()
        handoffRpcClient.makeRequest(
            HandoffService,
            "CANCEL_CONFIRM_REFUND",
            jackRabbitApiRequestFactory.cancelConfirmInteracRefund(),
            CancelConfirmInteracRefundListener(
                completableDeferred,
                CancelConfirmInteracRefundResponse.ADAPTER,
                loggerFactory
            )
        )

        return runBlocking { completableDeferred.await() }
    }

    override fun createSetupIntent(
        setupIntentParameters: SetupIntentParameters,
        createConfiguration: CreateConfiguration
    ): SetupIntent {
        logger.i("createSetupIntent")
        // Sends CREATE_JACK_RABBIT_SETUP_INTENT with the parameters and configuration, and blocks
        // until the listener delivers the created SetupIntent or a failure.
        val completableDeferred = CompletableDeferred<SetupIntent>()
        handoffRpcClient.makeRequest(
            HandoffService,
            "CREATE_JACK_RABBIT_SETUP_INTENT",
            jackRabbitApiRequestFactory.createSetupIntent(
                setupIntentParameters,
                createConfiguration
            ),
            CreateSetupIntentListener(
                completableDeferred,
                CreateSetupIntentResponse.ADAPTER,
                loggerFactory
            )
        )

        return runBlocking { completableDeferred.await() }
    }

    override fun confirmSetupIntent(setupIntent: SetupIntent): SetupIntent {
        logger.i("confirmSetupIntent")
        val completableDeferred = CompletableDeferred<SetupIntent>()
        // The request factory must also be a SetupIntentJackRabbitApiFactory for this cast to
        // succeed. The intent's id and any offline details, converted to proto, go into the
        // CONFIRM_SETUP_INTENT request.
        handoffRpcClient.makeRequest(
            HandoffService,
            "CONFIRM_SETUP_INTENT",
            (jackRabbitApiRequestFactory as SetupIntentJackRabbitApiFactory).confirmSetupIntent(
                setupIntent.id,
                setupIntent.offlineDetails?.toProtoOfflineDetails()
            ),
            object : HandoffAidlRpcListener<ConfirmSetupIntentResponse>(
                ConfirmSetupIntentResponse.ADAPTER,
                loggerFactory
            ) {
                override fun handleResponseContent(result: ConfirmSetupIntentResponse) {
                    // As in confirmInteracRefund, the decoded result is used only if an activity
                    // was found to finish; otherwise the caller gets the MISSING_PREREQUISITE
                    // exception.
                    if (finishReaderActivity()) {
                        when (val response = result.toResult()) {
                            is ConfirmSetupIntentResponseExtensions.ConfirmSetupIntentResponseResult.Success -> completableDeferred.complete(
                                response.setupIntent
                            )
                            is ConfirmSetupIntentResponseExtensions.ConfirmSetupIntentResponseResult.Error -> completableDeferred.completeExceptionally(
                                response.exception
                            )
                        }
                    } else {
                        completableDeferred.completeExceptionally(createMissingActivityException())
                    }
                }

                // Here the deferred is completed before the activity is finished, so the blocked
                // caller may resume while finishReaderActivity is still running.
                override fun handleException(e: TerminalException) {
                    completableDeferred.completeExceptionally(e)
                    finishReaderActivity()
                }
            }
        )

        return runBlocking { completableDeferred.await() }
    }

    override fun cancelConfirmSetupIntent(callback: Callback) {
        logger.i("cancelConfirmSetupIntent")
        // Sends CANCEL_CONFIRM_SETUP_INTENT and blocks until the listener completes the deferred
        // or fails.
        val completableDeferred = CompletableDeferred<Unit>()
        handoffRpcClient.makeRequest(
            HandoffService,
            "CANCEL_CONFIRM_SETUP_INTENT",
            jackRabbitApiRequestFactory.cancelConfirmSetupIntent(),
            CancelConfirmSetupIntentListener(
                completableDeferred,
                CancelConfirmSetupIntentResponse.ADAPTER,
                loggerFactory
            )
        )

        return runBlocking { completableDeferred.await() }
    }

    override fun cancelSetupIntent(
        intent: SetupIntent,
        params: SetupIntentCancellationParameters
    ): SetupIntent {
        logger.i("cancelSetupIntent")
        val completableDeferred = CompletableDeferred<com.stripe.stripeterminal.external.models.SetupIntent>()
        // The intent's id comes from requireOnlineId, which runs while the request is built,
        // before anything is sent.
        handoffRpcClient.makeRequest(
            HandoffService,
            "CANCEL_SETUP_INTENT",
            jackRabbitApiRequestFactory.cancelSetupIntent(intent.requireOnlineId(), params),
            CancelSetupIntentListener(
                completableDeferred,
                CancelSetupIntentResponse.ADAPTER,
                loggerFactory
            )
        )

        return runBlocking { completableDeferred.await() }
    }

    override fun cancelCollectSetupIntentPaymentMethod() {
        logger.i("cancelCollectSetupIntentPaymentMethod")
        // Sends CANCEL_SETUP_INTENT_COLLECT, decoded with the same response adapter as the other
        // collect cancellations, and blocks for the acknowledgement.
        val completableDeferred = CompletableDeferred<Unit>()
        handoffRpcClient.makeRequest(
            HandoffService,
            "CANCEL_SETUP_INTENT_COLLECT",
            jackRabbitApiRequestFactory.cancelSetupIntentPaymentMethod(),
            CancelCollectSetupIntentPaymentMethodListener(
                completableDeferred,
                CancelCollectPaymentMethodResponse.ADAPTER,
                loggerFactory
            )
        )
        return runBlocking { completableDeferred.await() }
    }

    override fun setReaderSettings(params: ReaderSettingsParameters): ReaderSettings {
        // Same shape as the readerSettings getter: the request runs inside
        // assertReaderSettingsIsSupported, and the listener, which also receives this controller,
        // completes the deferred.
        return assertReaderSettingsIsSupported {
            logger.i("setReaderSettings")
            val responseDeferred = CompletableDeferred<ReaderSettings>()
            handoffRpcClient.makeRequest(
                HandoffService,
                "SET_READER_SETTINGS",
                jackRabbitApiRequestFactory.setReaderSettings(params),
                SetReaderSettingsListener(
                    responseDeferred,
                    this,
                    SetReaderSettingsResponse.ADAPTER,
                    loggerFactory
                )
            )
            // Blocks until the settings arrive; a failure completed into the deferred is rethrown
            // from setReaderSettings.
            runBlocking {
                responseDeferred.await()
            }
        }
    }

    override fun onCreatePaymentIntent(
        paymentIntentParameters: PaymentIntentParameters,
        createConfiguration: CreateConfiguration
    ): PaymentIntent {
        // Sends CREATE_JACK_RABBIT_PAYMENT_INTENT without logging and blocks until the listener
        // delivers the created PaymentIntent or a failure.
        val completableDeferred = CompletableDeferred<PaymentIntent>()
        handoffRpcClient.makeRequest(
            HandoffService,
            "CREATE_JACK_RABBIT_PAYMENT_INTENT",
            jackRabbitApiRequestFactory.createPaymentIntent(
                paymentIntentParameters,
                createConfiguration
            ),
            CreatePaymentIntentListener(
                completableDeferred,
                CreatePaymentIntentResponse.ADAPTER,
                loggerFactory
            )
        )

        return runBlocking { completableDeferred.await() }
    }

    override fun confirmPayment(
        paymentIntent: PaymentIntent,
        amountSurcharge: Long?,
        returnUrl: String?
    ): PaymentIntent {
        logger.i("confirmPayment", "paymentIntent" to paymentIntent.id)
        val completableDeferred = CompletableDeferred<PaymentIntent>()
        // The cast requires the factory to also be a PaymentIntentJackRabbitApiFactory. The
        // payment method sent is nonCardPaymentMethod when present, otherwise ipPaymentMethod; if
        // the intent has no payment method data, null is sent.
        handoffRpcClient.makeRequest(
            HandoffService,
            "CONFIRM_PAYMENT",
            (jackRabbitApiRequestFactory as PaymentIntentJackRabbitApiFactory).confirmPayment(
                paymentIntent.id,
                paymentIntent.paymentMethodData?.nonCardPaymentMethod
                    ?: paymentIntent.paymentMethodData?.ipPaymentMethod,
                amountSurcharge,
                returnUrl,
                paymentIntent.offlineDetails?.toProtoOfflineDetails()
            ),
            object : HandoffAidlRpcListener<ConfirmPaymentResponse>(
                ConfirmPaymentResponse.ADAPTER,
                loggerFactory
            ) {
                // Neither branch of a successful RPC finishes the reader activity; on this path it
                // is closed by a separate call to finishConfirmPayment.
                override fun handleResponseContent(result: ConfirmPaymentResponse) {
                    this@HandoffReaderController.logger.i(
                        "confirmPayment - handleResponseContent",
                        "paymentIntent" to paymentIntent.id,
                        "result" to result
                    )
                    when (val response = result.toResult()) {
                        is ConfirmPaymentResponseExtensions.ConfirmPaymentResponseResult.Error -> completableDeferred.completeExceptionally(
                            response.exception
                        )
                        is ConfirmPaymentResponseExtensions.ConfirmPaymentResponseResult.Success -> {
                            // A REQUIRES_ACTION intent is not returned yet: a second request,
                            // HANDLE_PAYMENT_INTENT_NEXT_ACTIONS, is sent, and the same deferred
                            // is handed to its listener, so the caller stays blocked across both
                            // requests. paymentIntent.id must be non-null here, or the !! throws.
                            if (response.paymentIntent.status == PaymentIntentStatus.REQUIRES_ACTION
                            ) {
                                // If the payment reaches next_action, it will call query next actions handoff cmd.
                                handoffRpcClient.makeRequest(
                                    HandoffService,
                                    "HANDLE_PAYMENT_INTENT_NEXT_ACTIONS",
                                    (jackRabbitApiRequestFactory as PaymentIntentJackRabbitApiFactory)
                                        .handlePaymentIntentNextActions(paymentIntent.id!!),
                                    HandlePaymentIntentNextActionsListener(
                                        completableDeferred,
                                        QueryPaymentIntentNextActionsResponse.ADAPTER,
                                        this@HandoffReaderController.loggerFactory
                                    )
                                )
                            } else {
                                // Any other status completes the deferred directly with the intent
                                // returned by the reader.
                                completableDeferred.complete(response.paymentIntent)
                            }
                        }
                    }
                }

                // Only a failed RPC closes the reader activity inside confirmPayment; the failure
                // is logged with the intent id before it is passed to the caller.
                override fun handleException(e: TerminalException) {
                    this@HandoffReaderController.logger.e(
                        "confirmPayment - handleException",
                        e,
                        "paymentIntent" to paymentIntent.id
                    )
                    finishReaderActivity()
                    completableDeferred.completeExceptionally(e)
                }
            }
        )

        // Blocks until the deferred is completed, either by this listener or by the next-actions
        // listener.
        return runBlocking { completableDeferred.await() }
    }

    override fun cancelConfirmPaymentIntent(callback: Callback) {
        logger.i("cancelConfirmPaymentIntent")
        // Sends CANCEL_CONFIRM_PAYMENT_INTENT and blocks until the listener completes the deferred
        // or fails.
        val completableDeferred = CompletableDeferred<Unit>()
        handoffRpcClient.makeRequest(
            HandoffService,
            "CANCEL_CONFIRM_PAYMENT_INTENT",
            jackRabbitApiRequestFactory.cancelConfirmPaymentIntent(),
            CancelConfirmPaymentIntentListener(
                completableDeferred,
                CancelConfirmPaymentIntentResponse.ADAPTER,
                loggerFactory
            )
        )

        return runBlocking { completableDeferred.await() }
    }

    override fun cancelPaymentIntent(paymentIntent: PaymentIntent): PaymentIntent {
        logger.i("cancelPaymentIntent")
        val completableDeferred = CompletableDeferred<PaymentIntent>()
        // The online id from requireOnlineId goes into the CANCEL_PAYMENT_INTENT request; the call
        // blocks until the cancelled intent or a failure arrives.
        handoffRpcClient.makeRequest(
            HandoffService,
            "CANCEL_PAYMENT_INTENT",
            jackRabbitApiRequestFactory.cancelPaymentIntent(paymentIntent.requireOnlineId()),
            CancelPaymentIntentListener(
                completableDeferred,
                CancelPaymentIntentResponse.ADAPTER,
                loggerFactory
            )
        )

        return runBlocking { completableDeferred.await() }
    }

    /**
     * Finishes the reader activity once payment confirmation is done.
     */
    override fun finishConfirmPayment() {
        // Whether an activity was found is ignored; with no tracked activity this is a no-op apart
        // from the error log in currentPosActivity.
        finishReaderActivity()
    }

    companion object {
        /**
         * The same code is passed to startActivityForResult and to finishActivity, which is what
         * lets finishReaderActivity close only the reader activity started here.
         */
        const val PAYMENT_APP_REQUEST_CODE = 1
    }

    /**
     * A missing payment_method becomes an empty PaymentMethod, and the payment intent is dropped
     * when offline. Example: isOffline = true passes null for the intent even when payment_intent
     * is set; isOffline = false passes payment_intent as it is.
     */
    fun QueryPaymentMethodResponse.newIpData(isOffline: Boolean) =
        PaymentMethodDataMaker.newIpData(
            payment_method ?: PaymentMethod(),
            if (isOffline) null else payment_intent
        )
}
