/*
 * Shows where a vehicle contract's car is. loadData keeps the contract's location and clears the
 * address, and when asked to check the position it asks GetReverseGeocodingUseCase for the address
 * of that point. The callbacks show the formatted street, number and locality, or hide the box,
 * but only if no later loadData has replaced the location in the meantime. clickedSeeMap reuses
 * the same stored location to open directions through ActionCommandFactory. attachView must run
 * before loadData, which calls the view at once.
 */
package com.belbetec.belbetec.presentation.modules.common;

import com.belbetec.belbetec.domain.entities.Address;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.VehicleContract;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.location.GetReverseGeocodingUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * The "where is my car" box of a contract with a vehicle. When asked to check the position, the
 * place where the car was left is turned into a street address; without a position or an address
 * only the generic label shows. A tap opens directions to the car.
 */
public class WhereIsMyCarForVehicleContractPresenterImp extends BasePresenterImp<WhereIsMyCarForVehicleContractPresenter.View>
        implements WhereIsMyCarForVehicleContractPresenter {

    /**
     * Set only by attachView; loadData and both geocoding callbacks call it without a null check.
     */
    private WhereIsMyCarForVehicleContractPresenter.View view;
    private final GetReverseGeocodingUseCase getReverseGeocodingUseCase;
    private final ActionCommandFactory actionCommandFactory;
    /**
     * Location of the contract last passed to loadData, or null when it had none. clickedSeeMap
     * reads it, and the callbacks compare against it to spot stale answers.
     */
    private Location location;

    @Inject
    public WhereIsMyCarForVehicleContractPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetReverseGeocodingUseCase getReverseGeocodingUseCase) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getReverseGeocodingUseCase = getReverseGeocodingUseCase;
        this.actionCommandFactory = actionCommandFactory;
    }

    @Override
    public void attachView(WhereIsMyCarForVehicleContractPresenter.View view) {
        this.view = view;
    }

    @Override
    public void loadData(VehicleContract vehicleContract, boolean checkPosition) {
        final Location contractLocation = vehicleContract == null ? null : vehicleContract.getLocation();
        location = contractLocation;
        // The address is hidden first, so a reload never leaves the previous contract's address on
        // screen, whether or not a new lookup follows.
        view.hideAddress();
        if (!checkPosition || contractLocation == null) {
            return;
        }
        getReverseGeocodingUseCase.execute(contractLocation.getLatitude(), contractLocation.getLongitude(),
                new GetReverseGeocodingUseCase.Callback() {
                    @Override
                    public void getReverseGeodingOk(Address address) {
                        // Compared by reference: a second loadData replaces location with another
                        // object, so the answer for the first contract is dropped instead of
                        // overwriting the newer state.
                        if (contractLocation != location) {
                            return;
                        }
                        String text = formatAddress(address);
                        // Example: street "Mayor", number "5", locality "Soria" gives "Mayor, 5,
                        // Soria". An address with none of the three, or a null address, gives ""
                        // and the box stays hidden.
                        if (text.isEmpty()) {
                            view.hideAddress();
                        } else {
                            view.showAddress(text);
                        }
                    }

                    @Override
                    public void getReverseGeocodingError(DomainError error) {
                        // A failure is only shown as a hidden box when it belongs to the current
                        // location; a late error for an old contract leaves the newer result
                        // alone.
                        if (contractLocation == location) {
                            view.hideAddress();
                        }
                    }
                });
    }

    @Override
    public void clickedSeeMap() {
        // When there is no location, as after a contract with none, the tap does nothing.
        if (location != null) {
            actionCommandFactory.createDirectionsActionCommand(location.getLatitude(), location.getLongitude()).execute();
        }
    }

    private String formatAddress(Address address) {
        if (address == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        if (address.getStreet() != null && !address.getStreet().isEmpty()) {
            text.append(address.getStreet());
            // The number is only added after a street: with no street, number "5" and locality
            // "Soria" the result is just "Soria".
            if (address.getNumber() != null && !address.getNumber().isEmpty()) {
                text.append(", ").append(address.getNumber());
            }
        }
        if (address.getLocality() != null && !address.getLocality().isEmpty()) {
            // The comma only goes in when a street was written before the locality.
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(address.getLocality());
        }
        return text.toString();
    }
}
