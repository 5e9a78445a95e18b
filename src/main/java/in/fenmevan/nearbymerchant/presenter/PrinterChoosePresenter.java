/*
 * Presenter for the printer choice screen. Dagger constructs it with the printer repository,
 * context, executor transformer and an id model mapper, and the screen attaches its view through
 * setView; the shown code only stores these references.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.model.PrinterIdModelMapper;
import in.fenmevan.nearbymerchant.view.PrinterChooseView;

import javax.inject.Inject;

public class PrinterChoosePresenter extends BasePresenter {

    private Context context;
    private PrinterDataRepository printerDataRepository;
    private ExecutorTransformer executorTransformer;
    private PrinterChooseView view;
    private PrinterIdModelMapper printerIdModelMapper;

    /**
     * Built by PrinterChoosePresenter_Factory, which supplies all four arguments from providers.
     */
    @Inject
    public PrinterChoosePresenter(PrinterDataRepository printerDataRepository, Context context,
                                  ExecutorTransformer executorTransformer, PrinterIdModelMapper printerIdModelMapper) {
        this.printerDataRepository = printerDataRepository;
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.printerIdModelMapper = printerIdModelMapper;
    }

    public void setView(PrinterChooseView view) {
        this.view = view;
    }

    public void handleBack() {

    }
}
