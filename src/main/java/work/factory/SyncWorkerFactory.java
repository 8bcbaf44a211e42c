/*
 * Builds WorkManager workers: createWorker looks up a Provider by the requested worker class name,
 * takes a ComposeArgsHolder from it, and switches on the holder's id to construct one of eleven
 * sync or upload workers. Each worker gets the app context, the WorkerParameters and dependencies
 * fetched from providers on holder.owner.appComponent. An unknown class name yields null, which
 * WorkManager reads as this factory not handling that worker.
 */
package work.factory;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import androidx.work.WorkerFactory;

import com.garbenia.scanner.core.db.ScannerDatabase;
import com.garbenia.scanner.core.syncer.DataSyncExecutor;
import com.garbenia.scanner.ComposeArgsHolder;
import com.garbenia.scanner.features.brands.data.remote.BrandsSyncWorker;
import com.garbenia.scanner.features.consignments.base.data.ConsignmentItemsRepository;
import com.garbenia.scanner.features.consignments.base.data.ConsignmentsRepository;
import com.garbenia.scanner.features.consignments.base.data.syncer.ConsignmentItemsSyncWorker;
import com.garbenia.scanner.features.consignments.base.data.syncer.ConsignmentsSyncWorker;
import com.garbenia.scanner.features.count.data.syncer.CountDeltasSyncWorker;
import com.garbenia.scanner.features.features.data.FeaturesRepository;
import com.garbenia.scanner.features.features.data.syncer.FeaturesSyncWorker;
import com.garbenia.scanner.features.login.data.local.LoginSessionManager;
import com.garbenia.scanner.features.outlets.data.OutletsSyncWorker;
import com.garbenia.scanner.features.productTypes.data.ProductTypesSyncWorker;
import com.garbenia.scanner.features.products.data.syncer.ProductsSyncWorker;
import com.garbenia.scanner.features.suppliers.data.SuppliersSyncWorker;
import com.garbenia.scanner.features.tags.data.TagsSyncWorker;
import com.garbenia.scanner.features.erroredsales.data.ErroredSalesRepository;
import com.garbenia.scanner.features.erroredsales.domain.ErroredSaleUploadWorker;
import com.garbenia.scanner.features.sell.remote.SaleService;
import com.garbenia.scanner.features.sell.remote.SubmitSaleRepository;

import consignments.ConsignmentItemsService;
import consignments.ConsignmentsService;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SyncWorkerFactory extends WorkerFactory {
    /**
     * Raw map keyed by worker class name; each value is cast to Provider in createWorker, so a
     * value of any other type throws ClassCastException there.
     */
    public final Map workerFactories;

    /**
     * Keeps the given map itself, so later changes to it are seen by createWorker.
     */
    public SyncWorkerFactory(Map workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public final ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        // The lookup uses the exact class name string WorkManager passes, so a key that differs in
        // any character misses.
        Provider provider = (Provider) workerFactories.get(workerClassName);

        if (provider == null) {
            // No holder is fetched and no worker built for names missing from the map.
            return null;
        }

        // A fresh provider.get() runs on every call; its result is cast to ComposeArgsHolder, so a
        // provider yielding any other type throws ClassCastException.
        var holder = (ComposeArgsHolder) provider.get();

        // The holder's id selects which sync worker to build
        return switch (holder.id) {
            // Executor-based cases pass four positional arguments in one order: context,
            // parameters, that feature's DataSyncExecutor, then the LoginSessionManager. Pairing a
            // worker with another case's executor provider would still compile but sync the wrong
            // feature's data.
            case 0 -> new TagsSyncWorker(
                    appContext,
                    workerParameters,
                    (DataSyncExecutor) holder.owner.appComponent.tagsSyncExecutorProvider.get(),
                    (LoginSessionManager) holder.owner.appComponent.sessionManagerProvider.get()
            );
            case 1 -> new BrandsSyncWorker(
                    appContext,
                    workerParameters,
                    (DataSyncExecutor) holder.owner.appComponent.brandsSyncExecutorProvider.get(),
                    (LoginSessionManager) holder.owner.appComponent.sessionManagerProvider.get()
            );
            // Unlike most cases, this worker takes a repository, both consignment services, the
            // session, database and dispatcher directly instead of a DataSyncExecutor.
            case 2 -> new ConsignmentItemsSyncWorker(
                    appContext,
                    workerParameters,
                    (ConsignmentsRepository) holder.owner.appComponent.consignmentsRepositoryProvider.get(),
                    (ConsignmentItemsService) holder.owner.appComponent.consignmentItemsServiceProvider.get(),
                    holder.owner.appComponent.consignmentsService.get(),
                    (LoginSessionManager) holder.owner.appComponent.sessionManagerProvider.get(),
                    (ScannerDatabase) holder.owner.appComponent.databaseProvider.get(),
                    (CoroutineDispatcher) holder.owner.appComponent.dispatcherProvider.get()
            );
            case 3 -> new ConsignmentsSyncWorker(
                    appContext,
                    workerParameters,
                    (DataSyncExecutor) holder.owner.appComponent.consignmentsSyncExecutorProvider.get(),
                    (LoginSessionManager) holder.owner.appComponent.sessionManagerProvider.get()
            );
            // Gets the ConsignmentItemsRepository plus the session rather than a DataSyncExecutor.
            case 4 -> new CountDeltasSyncWorker(
                    appContext,
                    workerParameters,
                    (ConsignmentItemsRepository) holder.owner.appComponent.consignmentItemsRepositoryProvider.get(),
                    (LoginSessionManager) holder.owner.appComponent.sessionManagerProvider.get()
            );
            // Like case 4, takes a repository, here FeaturesRepository, plus the session instead
            // of an executor.
            case 5 -> new FeaturesSyncWorker(
                    appContext,
                    workerParameters,
                    (FeaturesRepository) holder.owner.appComponent.featuresRepositoryProvider.get(),
                    (LoginSessionManager) holder.owner.appComponent.sessionManagerProvider.get()
            );
            case 6 -> new OutletsSyncWorker(
                    appContext,
                    workerParameters,
                    (DataSyncExecutor) holder.owner.appComponent.outletsSyncExecutorProvider.get(),
                    (LoginSessionManager) holder.owner.appComponent.sessionManagerProvider.get()
            );
            case 7 -> new ProductTypesSyncWorker(
                    appContext,
                    workerParameters,
                    (DataSyncExecutor) holder.owner.appComponent.productTypesSyncExecutorProvider.get(),
                    (LoginSessionManager) holder.owner.appComponent.sessionManagerProvider.get()
            );
            case 8 -> new ProductsSyncWorker(
                    appContext,
                    workerParameters,
                    (DataSyncExecutor) holder.owner.appComponent.productsSyncExecutorProvider.get(),
                    (LoginSessionManager) holder.owner.appComponent.sessionManagerProvider.get()
            );
            // Id 9 has no case of its own. This worker gets no session manager, and each call
            // wraps the sale service in a new SubmitSaleRepository rather than taking one from
            // appComponent.
            case 10 -> new ErroredSaleUploadWorker(
                    appContext,
                    workerParameters,
                    holder.owner.appComponent.erroredSalesRepository.get(),
                    new SubmitSaleRepository(holder.owner.appComponent.saleService.get())
            );
            // Any id outside 0–8 and 10, negative ones included, builds a SuppliersSyncWorker. A new
            // worker needs its own case above this one, or it falls here.
            default -> new SuppliersSyncWorker(
                    appContext,
                    workerParameters,
                    (DataSyncExecutor) holder.owner.appComponent.suppliersSyncExecutorProvider.get(),
                    (LoginSessionManager) holder.owner.appComponent.sessionManagerProvider.get()
            );
        };
    }
}
