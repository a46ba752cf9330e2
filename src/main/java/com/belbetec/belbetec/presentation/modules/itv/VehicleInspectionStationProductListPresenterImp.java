/*
 * Lists the products of the station held by the shared booking view model and lets the user pick
 * one; confirming writes the product into that same booking and hands it to the next screen.
 * attachView checks for a station, sets the title, hides confirm and starts the load. A successful
 * load fills products and productViewModels in parallel, and selectedPosition indexes both lists.
 * A failed load reports the error through the base presenter, then closes the screen. Confirm is
 * shown only while a product is selected.
 */
package com.belbetec.belbetec.presentation.modules.itv;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStation;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStationProduct;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.vehicleinspection.GetVehicleInspectionStationProductsUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.NewVehicleInspectionBookingViewModel;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleInspectionStationProductCellViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the products of the station chosen in the booking and lets the user pick one. Confirm is
 * offered once a product is picked; a failed load closes the screen after the error.
 */
public class VehicleInspectionStationProductListPresenterImp
        extends BasePresenterImp<VehicleInspectionStationProductListPresenter.View>
        implements VehicleInspectionStationProductListPresenter {

    /**
     * Means that no product is picked; updateConfirmButton and clickedConfirm compare against it.
     */
    private static final int NO_SELECTION = -1;

    private final GetVehicleInspectionStationProductsUseCase getVehicleInspectionStationProductsUseCase;
    private final CurrencyCollaborator currencyCollaborator;
    private final StringLoader stringLoader;
    /**
     * The same object received here is changed by clickedConfirm and passed on to
     * openDateAndPayment.
     */
    private final NewVehicleInspectionBookingViewModel newVehicleInspectionBookingViewModel;

    private View view;
    /**
     * Entities and their cell view models sit at the same indexes, so a selected position names
     * the same product in both lists.
     */
    private final List<VehicleInspectionStationProduct> products = new ArrayList<>();
    private final List<VehicleInspectionStationProductCellViewModel> productViewModels = new ArrayList<>();
    private int selectedPosition = NO_SELECTION;

    public VehicleInspectionStationProductListPresenterImp(SdkErrorResolver sdkErrorResolver,
                                                           MessageView messageView,
                                                           ErrorTranslator errorTranslator,
                                                           ActionCommandFactory actionCommandFactory,
                                                           AuthFlowColaborator authFlowColaborator,
                                                           LogoutUseCase logoutUseCase,
                                                           GetVehicleInspectionStationProductsUseCase
                                                                   getVehicleInspectionStationProductsUseCase,
                                                           CurrencyCollaborator currencyCollaborator,
                                                           StringLoader stringLoader,
                                                           NewVehicleInspectionBookingViewModel
                                                                   newVehicleInspectionBookingViewModel) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator,
                logoutUseCase);
        this.getVehicleInspectionStationProductsUseCase = getVehicleInspectionStationProductsUseCase;
        this.currencyCollaborator = currencyCollaborator;
        this.stringLoader = stringLoader;
        this.newVehicleInspectionBookingViewModel = newVehicleInspectionBookingViewModel;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        // A null booking is handled the same way as a booking without a station.
        VehicleInspectionStation station = newVehicleInspectionBookingViewModel == null ? null
                : newVehicleInspectionBookingViewModel.getStation();
        if (station == null) {
            // Opened without a chosen station: there is nothing to list.
            view.finishView();
            return;
        }
        // The station's name is the title; the generic products title from resources is used when
        // the name is null.
        view.fillTitle(station.getName() != null ? station.getName()
                : stringLoader.getStringFromResource(R.string.misc2_vehicle_inspection_products_title));
        view.hideConfirmButton();
        loadProducts(station.getIdd());
    }

    private void loadProducts(Long stationId) {
        // The wait view is hidden at the start of both callbacks, so it does not stay up after
        // either answer.
        view.showWaitView();
        getVehicleInspectionStationProductsUseCase.execute(stationId,
                new GetVehicleInspectionStationProductsUseCase.Callback() {
                    @Override
                    public void getVehicleInspectionStationProductsOk(List<VehicleInspectionStationProduct> result) {
                        view.hideWaitView();
                        fillProducts(result);
                    }

                    @Override
                    public void getVehicleInspectionStationProductsError(DomainError error) {
                        view.hideWaitView();
                        // finishView is not called directly; it is the action given to
                        // handleDomainError, which runs it after the error is handled.
                        handleDomainError(error, () -> view.finishView());
                    }
                });
    }

    private void fillProducts(List<VehicleInspectionStationProduct> result) {
        // Both lists and the selection are reset before filling, so a reload never keeps old
        // products or an old selection.
        products.clear();
        productViewModels.clear();
        selectedPosition = NO_SELECTION;
        // A null result lists nothing, and confirm then stays hidden.
        if (result != null) {
            for (VehicleInspectionStationProduct product : result) {
                products.add(product);
                // The entity has no price at the station to compare with, so none is struck through.
                productViewModels.add(new VehicleInspectionStationProductCellViewModel(product, null,
                        getPaymentDescription(product), currencyCollaborator));
            }
        }
        // A single product is picked for the user.
        if (products.size() == 1) {
            // With exactly one product, selectedPosition becomes 0 and confirm is shown at once;
            // with two or more, nothing is picked.
            selectedPosition = 0;
        }
        // Later clicks pass the same list instance again, changing only the position.
        view.populateProducts(productViewModels, selectedPosition);
        updateConfirmButton();
    }

    private String getPaymentDescription(VehicleInspectionStationProduct product) {
        // Post-payment products get the post-payment text; all others get the online-payment text.
        return stringLoader.getStringFromResource(product.isPostPayment()
                ? R.string.misc2_vehicle_inspection_product_post_payment
                : R.string.misc2_vehicle_inspection_product_online_payment);
    }

    @Override
    public void clickedProductAtPosition(int position) {
        // Out-of-range positions are ignored. Examples are position 2 with two products, or any
        // click before the load has filled the lists.
        if (position < 0 || position >= products.size()) {
            return;
        }
        selectedPosition = position;
        view.populateProducts(productViewModels, selectedPosition);
        updateConfirmButton();
    }

    private void updateConfirmButton() {
        if (selectedPosition == NO_SELECTION) {
            view.hideConfirmButton();
        } else {
            view.showConfirmButton();
        }
    }

    @Override
    public void clickedConfirm() {
        // Guards against a confirm arriving while nothing is picked.
        if (selectedPosition == NO_SELECTION) {
            return;
        }
        // The product is set on the shared booking before it is passed on, so the next step reads
        // it from the booking.
        newVehicleInspectionBookingViewModel.setProduct(products.get(selectedPosition));
        view.openDateAndPayment(newVehicleInspectionBookingViewModel);
    }
}
