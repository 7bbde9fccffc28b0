/*
 * Presenter for the AR screen: it gives the activity a deferred stream loader for a model URL,
 * lets it drop a model from the repository after a failed load, and on a details click logs
 * analytics and asks the view to open the product.
 */
package com.raldarel.android.senukai.ui.ar;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.data.models.response.ar.ARProduct;
import com.raldarel.android.senukai.data.repository.ARModelRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.io.InputStream;
import java.util.concurrent.Callable;

public class ProductsArPresenter extends BasePresenter<ProductsArView> {
    public final ARModelRepository modelRepository;

    public ProductsArPresenter(
        AnalyticsLogger analyticsLogger,
        ARModelRepository modelRepository
    ) {
        super(analyticsLogger);
        this.modelRepository = modelRepository;
    }

    /**
     * toBlocking().value() blocks the calling thread until the repository emits the stream, and
     * throws if it emits an error.
     */
    private InputStream readModel(String modelUrl) throws Exception {
        return modelRepository.getModel(modelUrl).toBlocking().value();
    }

    public void invalidate(String modelUrl) {
        modelRepository.invalidateModel(modelUrl);
    }

    /**
     * Nothing is read until the returned Callable is called.
     */
    public Callable<InputStream> load(String modelUrl) {
        return () -> readModel(modelUrl);
    }

    /**
     * The click is logged even when no view is attached; navigation happens only when one is.
     */
    public void onItemDetailsClick(ARProduct item) {
        analyticsLogger.logProductOpenFromAR(item.getId());
        if (isViewAttached()) {
            getView().openProduct(item.getId());
        }
    }
}
