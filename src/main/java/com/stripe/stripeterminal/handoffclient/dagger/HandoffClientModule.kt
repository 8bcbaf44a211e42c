/*
 * Builds the Dagger bindings for a client that talks to a reader app over AIDL. Most collaborators
 * arrive through the constructor and are re-exposed unchanged. The module also assembles a chain:
 * the connection listener feeds the AidlServiceConnection. That connection, the application
 * context and the @Aidl request context provider build the AidlRpcClient, bound as AidlWireClient.
 * HandoffRpcClient wraps that client and is then shared by the connection token provider and the
 * reader controller. @Singleton bindings yield one instance per component, while the unscoped
 * reader controller and callback listener are rebuilt on every request.
 */
package com.stripe.stripeterminal.handoffclient.dagger

import android.content.Context

import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AppPackageName
import com.stripe.core.aidlrpc.dagger.AidlRpcModule
import com.stripe.core.aidlrpcclient.AidlConnectionListener
import com.stripe.core.aidlrpcclient.AidlRpcClient
import com.stripe.core.aidlrpcclient.AidlServiceConnection
import com.stripe.core.device.SerialSupplier
import com.stripe.jvmcore.crpcclient.CrpcClient
import com.stripe.jvmcore.dagger.Aidl
import com.stripe.jvmcore.dagger.AppScope
import com.stripe.jvmcore.dagger.ForApplication
import com.stripe.jvmcore.dagger.IO
import com.stripe.jvmcore.dagger.Main
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.jvmcore.offlinemode.readerevent.ReaderEventContracts
import com.stripe.jvmcore.offlinemode.repositories.OfflineStatusDetailsListener
import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory
import com.stripe.stripeterminal.handoffclient.DefaultReaderVersionCheckProvider
import com.stripe.stripeterminal.handoffclient.HandoffAidlConnectionListener
import com.stripe.stripeterminal.handoffclient.HandoffConnectionTokenProviderImpl
import com.stripe.stripeterminal.handoffclient.HandoffReaderController
import com.stripe.stripeterminal.handoffclient.HandoffRpcCallbackListener
import com.stripe.stripeterminal.handoffclient.HandoffRpcClient
import com.stripe.stripeterminal.handoffclient.ReaderVersionCheckProvider
import com.stripe.stripeterminal.internal.common.CurrentActivityTracker
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ReaderActivator
import com.stripe.wirecrpc.AidlWireClient

import dagger.Module
import dagger.Provides

import javax.inject.Provider
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Including AidlRpcModule puts its bindings in the same component as these, so they can be
 * injected as parameters here.
 */
@Module(includes = [AidlRpcModule::class])
class HandoffClientModule(
    private val context: Context,
    private val apiRequestFactory: ApiRequestFactory,
    private val remoteReaderRequestContextProvider: RemoteReaderRequestContextProvider,
    private val currentActivityTracker: CurrentActivityTracker,
    private val terminalStatusManager: TerminalStatusManager,
    private val jackRabbitApiRequestFactory: JackRabbitApiRequestFactory,
    private val offlineStatusDetailsListener: OfflineStatusDetailsListener,
    private val readerEventsListener: ReaderEventContracts.Listener,
    private val readerActivator: ReaderActivator,
    @AppScope private val appScope: CoroutineScope,
    @Main private val mainDispatcher: CoroutineDispatcher,
    private val loggerFactory: LoggerFactory,
    private val featureFlagsRepository: FeatureFlagsRepository,
    private val serialSupplier: SerialSupplier,
) {

    @Provides
    @Singleton
    @ForApplication
    fun provideContext(): Context {
        // Returns the application context rather than the constructor's context, so singletons
        // built from it hold no reference to a shorter-lived context.
        return context.applicationContext
    }

    @Provides
    fun provideApiRequestFactory(): ApiRequestFactory {
        return apiRequestFactory
    }

    @Provides
    @Aidl
    fun provideCrpcRequestContextProvider(): CrpcClient.CrpcRequestContextProvider {
        return remoteReaderRequestContextProvider
    }

    @Provides
    fun provideCurrentActivityTracker(): CurrentActivityTracker {
        return currentActivityTracker
    }

    /**
     * Built as AidlRpcClient but exposed only as AidlWireClient, so HandoffRpcClient depends on
     * the interface; as a singleton, every consumer shares one client and its one service
     * connection.
     */
    @Provides
    @Singleton
    fun provideReaderAidlRpcClient(
        @ForApplication context: Context,
        @Aidl crpcRequestContextProvider: CrpcClient.CrpcRequestContextProvider,
        aidlServiceConnection: AidlServiceConnection,
        loggerFactory: LoggerFactory,
    ): AidlWireClient = AidlRpcClient(
        context = context,
        dispatcherContextProvider = crpcRequestContextProvider,
        connection = aidlServiceConnection,
        loggerFactory = loggerFactory,
    )

    /**
     * The logger comes from the module's loggerFactory field instead of an injected parameter;
     * both are the same instance, since provideLoggerFactory returns that field.
     */
    @Provides
    @Singleton
    internal fun provideHandoffRpcClient(
        readerAidlWireClient: AidlWireClient,
    ) = HandoffRpcClient(
        readerAidlWireClient = readerAidlWireClient,
        logger = loggerFactory.create(HandoffRpcClient::class),
    )

    /**
     * Being a singleton, this connection is built once with the singleton
     * HandoffAidlConnectionListener bound below, and the same connection backs the single
     * AidlRpcClient.
     */
    @Provides
    @Singleton
    fun provideReaderAidlServiceConnection(
        readerConnectionListener: AidlConnectionListener,
    ): AidlServiceConnection = AidlServiceConnection(
        aidlConnectionListener = readerConnectionListener,
        tag = "HandoffClient",
    )

    /**
     * Receives the same singleton HandoffRpcClient as every reader controller, so token requests
     * and reader calls go through one AIDL client.
     */
    @Provides
    @Singleton
    internal fun provideHandoffConnectionTokenProvider(
        handoffRpcClient: HandoffRpcClient,
        readerAidlServer: AidlServers.Reader,
        loggerFactory: LoggerFactory,
    ) = HandoffConnectionTokenProviderImpl(
        handoffRpcClient = handoffRpcClient,
        readerAidlServer = readerAidlServer,
        loggerFactory = loggerFactory,
    )

    @Provides
    @Singleton
    internal fun provideSerialSupplier() = serialSupplier

    /**
     * Unscoped, so each injection creates a new controller, though all of them share the singleton
     * HandoffRpcClient. The callback listener arrives as a Provider, so each get() builds a fresh
     * HandoffRpcCallbackListener. The main dispatcher is taken from the module field rather than
     * injected.
     */
    @Provides
    internal fun provideHandoffReaderController(
        handoffRpcClient: HandoffRpcClient,
        jackRabbitApiRequestFactory: JackRabbitApiRequestFactory,
        @Aidl remoteReaderRequestContextProvider: CrpcClient.CrpcRequestContextProvider,
        currentActivityTracker: CurrentActivityTracker,
        callbackListenerFactory: Provider<HandoffRpcCallbackListener>,
        terminalStatusManager: TerminalStatusManager,
        readerVersionCheckProvider: ReaderVersionCheckProvider,
        readerAidlServer: AidlServers.Reader,
        readerPackageName: AppPackageName.Reader,
        loggerFactory: LoggerFactory,
    ) = HandoffReaderController(
        handoffRpcClient = handoffRpcClient,
        jackRabbitApiRequestFactory = jackRabbitApiRequestFactory,
        dispatcherContextProvider = remoteReaderRequestContextProvider,
        currentActivityTracker = currentActivityTracker,
        handoffRpcCallbackListenerFactory = callbackListenerFactory,
        mainDispatcher = mainDispatcher,
        loggerFactory = loggerFactory,
        logger = loggerFactory.create(HandoffReaderController::class),
        terminalStatusManager = terminalStatusManager,
        readerVersionCheckProvider = readerVersionCheckProvider,
        readerAidlServer = readerAidlServer,
        readerPackageName = readerPackageName,
    )

    /**
     * Unscoped, so every Provider.get() from a reader controller returns a new listener. All such
     * listeners share the module's appScope and the listeners passed to the constructor.
     */
    @Provides
    internal fun provideHandoffRpcCallbackListener(
        terminalStatusManager: TerminalStatusManager,
    ) = HandoffRpcCallbackListener(
        appScope = appScope,
        terminalStatusManager = terminalStatusManager,
        offlineStatusDetailsListener = offlineStatusDetailsListener,
        logger = loggerFactory.create(HandoffRpcCallbackListener::class),
        readerEventContractListener = readerEventsListener,
        readerActivator = readerActivator,
        featureFlagsRepository = featureFlagsRepository,
    )

    @IO
    @Provides
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    fun provideJackrabbitApiRequestFactory(): JackRabbitApiRequestFactory {
        return jackRabbitApiRequestFactory
    }

    /**
     * The constructor value is returned on every call, so the same instance is shared with the
     * callback listener, the connection listener and the reader controller.
     */
    @Provides
    @Singleton
    fun provideTerminalStatusManager(): TerminalStatusManager {
        return terminalStatusManager
    }

    @Provides
    fun provideLoggerFactory(): LoggerFactory = loggerFactory

    @Provides
    @Singleton
    internal fun provideReaderAppVersionProvider(
        @ForApplication context: Context,
    ): ReaderVersionCheckProvider = DefaultReaderVersionCheckProvider(
        context = context,
    )

    /**
     * Uses the module's terminalStatusManager and loggerFactory fields directly, which are the
     * same instances that provideTerminalStatusManager and provideLoggerFactory expose.
     */
    @Provides
    @Singleton
    internal fun provideAidlConnectionListener(): AidlConnectionListener = HandoffAidlConnectionListener(
        terminalStatusManager = terminalStatusManager,
        logger = loggerFactory.create(HandoffAidlConnectionListener::class),
    )
}
