/*
 * Runs as a WorkManager job that refetches a list of product ids passed in its input data, saves
 * each fetched product into the local product store, and deletes reminders for products the server
 * reports as not found. Dependencies are pulled from the app component at the start of doWork, so
 * they are set only once the job runs. A missing id list ends the job as a failure, any other
 * fetch error ends it with a retry, and otherwise it succeeds.
 */
package com.melretro.app.product.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.melretro.app.webservice.model.product.ProductWeb;

import timber.log.Timber;

import app.shared.core.di.AppComponent;
import shop.app.core.network.ProductApiProvider;
import shop.app.core.network.error.ProductFetchException;
import shop.app.core.product.ProductStore;
import shop.app.core.product.migration.ReminderDeleteListener;
import shop.app.core.product.model.Product;
import shop.app.core.product.model.ProductMapper;
import shop.app.core.product.model.ProductWebInput;
import shop.app.core.product.source.ProductFetcher;
import shop.app.core.reminder.ReminderStore;

import runtime.container.AppContainer;

public class FetchMigratedProductsWorker extends Worker {
    public ProductStore productStore;
    public ReminderStore reminderStore;
    public ProductFetcher productFetcher;

    public FetchMigratedProductsWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Timber.d("Running worker to fetch missing products", new Object[0]);

        AppComponent appComponent = AppContainer.component;
        productStore = appComponent.productStore();
        reminderStore = appComponent.reminderStore();
        ProductMapper mapper = appComponent.productMapper();
        ProductApiProvider apiProvider = appComponent.apiProvider.get();
        productFetcher = new ProductFetcher(mapper, apiProvider);

        // The ids arrive under the product.ids key; any value that is not a String array,
        // including an absent key, is treated as null.
        Object migratedProductsInput = getInputData().getKeyValueMap().get("product.ids");
        String[] migratedProductsArray = (migratedProductsInput instanceof String[]) ? (String[]) migratedProductsInput : null;

        if (migratedProductsArray == null) {
            Timber.d("No products to migrate");
            // Failure tells WorkManager not to rerun the job.
            return new ListenableWorker.Result.Failure();
        }

        for (String productId : migratedProductsArray) {
            try {
                ProductFetcher fetcher = productFetcher;
                Integer version = 2;
                // version is always 2 here, so the fallback to 1 is never taken and the product is
                // requested with version 2.
                int requestVersion = version != null ? version.intValue() : 1;
                ProductWeb productWeb = fetcher.api.getProduct(productId, requestVersion);
                Product product = fetcher.mapper.map(new ProductWebInput(productWeb, null));
                Product existing = productStore.findByProductId(product.productId);

                // Copying the stored row's local id onto the freshly mapped product means the
                // saved product carries the id of the row already stored for this product id.
                if (existing != null) {
                    product.id = existing.id;
                }

                productStore.save(product);
            } catch (ProductFetchException e) {
                if (e.isNotFound()) {
                    Timber.w(
                            "Product with id '%s' could not be found, deleting reminder and product",
                            productId
                    );
                    // The reminder deletion runs through the subscription with a
                    // ReminderDeleteListener, and the loop goes on with the next id.
                    reminderStore.deleteByProductId(productId).subscribe(new ReminderDeleteListener(this, productId));
                } else {
                    Timber.e(
                            "Error when fetching product with id '%1$s': %2$s, rescheduling job",
                            productId,
                            e.reason
                    );
                    // Returning Retry stops the loop, so ids after this one are not processed in
                    // this run; WorkManager reruns the whole job later with the same input data.
                    return new ListenableWorker.Result.Retry();
                }
            }
        }

        return new ListenableWorker.Result.Success();
    }
}
