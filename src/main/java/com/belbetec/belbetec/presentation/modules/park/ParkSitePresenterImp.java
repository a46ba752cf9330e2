/*
 * Drives the where-did-I-park screen. On attach it loads the saved park site and, on a separate
 * path, the user's last position, which then feeds a zone lookup and a reverse-geocoding lookup.
 * Results are kept in fields (park site, position, first zone) that the click handlers read later:
 * confirming the zone opens vehicle selection for a new ticket, confirming the address saves the
 * position with a chosen vehicle, and directions lead to the saved site. Each handler returns
 * quietly while the data it needs is missing.
 */
package com.belbetec.belbetec.presentation.modules.park;

import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.Address;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.ParkSiteInfo;
import com.belbetec.belbetec.domain.entities.SerZone;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.location.GetLastUserPositionUseCase;
import com.belbetec.belbetec.domain.usecases.location.GetReverseGeocodingUseCase;
import com.belbetec.belbetec.domain.usecases.parksite.GetParkSiteInfoUseCase;
import com.belbetec.belbetec.domain.usecases.parksite.SaveParkSiteInfoUseCase;
import com.belbetec.belbetec.domain.usecases.ser.GetSerZonesUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehicleUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ParkSiteInfoCellViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.NewSerTicketViewModel;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SerTicketFormat;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.zone.SerZonePolygoneColorsCollaboratorFactory;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.zone.SerZoneViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.park.SelectVehicleRegulatedParkActivity;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows the saved park site, then looks for the zone at the user's position and its address. The
 * zone's first rate is the one a new ticket is bought in; directions are offered only for a park
 * site with a location.
 */
public class ParkSitePresenterImp extends BasePresenterImp<ParkSitePresenter.View> implements ParkSitePresenter {

    private final GetParkSiteInfoUseCase getParkSiteInfoUseCase;
    private final GetLastUserPositionUseCase getLastUserPositionUseCase;
    private final GetSerZonesUseCase getSerZonesUseCase;
    private final GetReverseGeocodingUseCase getReverseGeocodingUseCase;
    private final GetVehicleUseCase getVehicleUseCase;
    private final SaveParkSiteInfoUseCase saveParkSiteInfoUseCase;
    private final SerZonePolygoneColorsCollaboratorFactory colorsCollaboratorFactory;
    /**
     * Also handed to the base class; kept here for the directions command and the vehicle dialog
     * command.
     */
    private final ActionCommandFactory actionCommandFactory;
    private final StringLoader stringLoader;
    private final Context context;
    private final DateFormatColaborator dateFormatColaborator;

    /**
     * Used by every callback; attachView sets it before starting any load.
     */
    private View view;
    /**
     * Last park site shown. It is null before loading or when none is saved, and it is read for
     * directions and to preselect a vehicle in the address dialog.
     */
    private ParkSiteInfo parkSiteInfo;
    /**
     * Set only when the position lookup succeeds, and assigned before the zone lookup starts, so a
     * non-null serZone implies a non-null position.
     */
    private Location userLocation;
    /**
     * First zone at the position. It is null when none matched or before a lookup returns, and a
     * failed lookup leaves it unchanged.
     */
    private SerZone serZone;

    @Inject
    public ParkSitePresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                GetParkSiteInfoUseCase getParkSiteInfoUseCase,
                                GetLastUserPositionUseCase getLastUserPositionUseCase,
                                GetSerZonesUseCase getSerZonesUseCase,
                                GetReverseGeocodingUseCase getReverseGeocodingUseCase, GetVehicleUseCase getVehicleUseCase,
                                SaveParkSiteInfoUseCase saveParkSiteInfoUseCase,
                                SerZonePolygoneColorsCollaboratorFactory colorsCollaboratorFactory,
                                StringLoader stringLoader, @ActivityContext Context context,
                                DateFormatColaborator dateFormatColaborator) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getParkSiteInfoUseCase = getParkSiteInfoUseCase;
        this.getLastUserPositionUseCase = getLastUserPositionUseCase;
        this.getSerZonesUseCase = getSerZonesUseCase;
        this.getReverseGeocodingUseCase = getReverseGeocodingUseCase;
        this.getVehicleUseCase = getVehicleUseCase;
        this.saveParkSiteInfoUseCase = saveParkSiteInfoUseCase;
        this.colorsCollaboratorFactory = colorsCollaboratorFactory;
        this.actionCommandFactory = actionCommandFactory;
        this.stringLoader = stringLoader;
        this.context = context;
        this.dateFormatColaborator = dateFormatColaborator;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        // The two loads touch different fields and different view calls, so neither waits for the
        // other.
        loadParkSite();
        loadZoneAtUserPosition();
    }

    @Override
    public void clickedHowToGetThere() {
        // A missing park site, or one saved without a location, makes the click do nothing.
        Location location = parkSiteInfo == null ? null : parkSiteInfo.getLocation();
        if (location != null) {
            actionCommandFactory.createDirectionsActionCommand(location.getLatitude(), location.getLongitude()).execute();
        }
    }

    @Override
    public void clickedConfirmZone() {
        // There is nothing to start while the zone is unknown, out of zone, or has no rate to buy
        // in.
        if (serZone == null || serZone.getRates().isEmpty()) {
            return;
        }
        // Builds the ticket from the first rate and the click time; a zone with rates [A, B]
        // starts the ticket on A. userLocation is non-null here because it is set before any zone
        // is loaded.
        NewSerTicketViewModel newSerTicketViewModel = new NewSerTicketViewModel(serZone, serZone.getRates().get(0),
                userLocation, new Date());
        // Vehicle selection is the next step of the ticket flow, and the ticket travels to it as
        // an intent extra.
        Intent intent = new Intent(context, SelectVehicleRegulatedParkActivity.class);
        intent.putExtra(SelectVehicleRegulatedParkActivity.PARAM_NEW_SER_TICKET_VIEW_MODEL, newSerTicketViewModel);
        context.startActivity(intent);
    }

    @Override
    public void clickedConfirmAddress() {
        // Without a position there is nothing to save.
        if (userLocation == null) {
            return;
        }
        // The local fixes the position as it was at click time; reading the field inside the
        // dialog callback could see a newer value.
        Location parkedAt = userLocation;
        // Dialog chain: the chosen vehicle id is resolved to a vehicle, the position is saved with
        // it, and the saved site is shown. The preselected id is the saved site's vehicle, or null
        // when there is no site or it has no vehicle.
        actionCommandFactory.createSelectVehicleDialogActionCommand(stringLoader.getStringFromResource(R.string.select_vehicle),
                stringLoader.getStringFromResource(R.string.label_confirm),
                parkSiteInfo == null || parkSiteInfo.getVehicle() == null ? null : parkSiteInfo.getVehicle().getIdd(),
                vehicleId -> getVehicleUseCase.execute(vehicleId, new GetVehicleUseCase.Callback() {
                    @Override
                    public void getVehicleOk(Vehicle vehicle) {
                        // showParkSite also stores the saved site, so directions and the next
                        // dialog use it.
                        saveParkSiteInfoUseCase.execute(vehicle, parkedAt, saved -> showParkSite(saved));
                    }

                    @Override
                    public void getVehicleError(DomainError error) {
                        // A failed lookup stops the chain before anything is saved.
                        handleDomainError(error);
                    }
                })).execute();
    }

    private void loadParkSite() {
        getParkSiteInfoUseCase.execute(new GetParkSiteInfoUseCase.Callback() {
            @Override
            public void getParkSiteInfoOk(ParkSiteInfo parkSite) {
                showParkSite(parkSite);
            }

            @Override
            public void noParkSiteInfo() {
                // Cleared so that directions and the address dialog do not act on an earlier park
                // site.
                parkSiteInfo = null;
                view.showNoParkSite();
                view.showHowToGetThere(false);
            }
        });
    }

    /**
     * Shared by the initial load and the save result; the directions button shows only when the
     * site has a location.
     */
    private void showParkSite(ParkSiteInfo parkSite) {
        parkSiteInfo = parkSite;
        view.fillParkSite(new ParkSiteInfoCellViewModel(parkSite, context, dateFormatColaborator));
        view.showHowToGetThere(parkSite.getLocation() != null);
    }

    private void loadZoneAtUserPosition() {
        // Hidden by the zone result or by a position error; the address lookup never touches it.
        view.showWaitView();
        getLastUserPositionUseCase.execute(new GetLastUserPositionUseCase.Callback() {
            @Override
            public void getUserPositionOk(Location location) {
                userLocation = location;
                // The zone and address lookups both start from the same position and run
                // independently.
                loadZone(location);
                loadAddress(location);
            }

            @Override
            public void getUserPositionError(DomainError error) {
                // Neither the zone nor the address lookup starts, so serZone and userLocation keep
                // their earlier values.
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    private void loadZone(Location location) {
        getSerZonesUseCase.execute(location, new GetSerZonesUseCase.Callback() {
            @Override
            public void getSerZonesOk(List<SerZone> serZones) {
                view.hideWaitView();
                // Only the first match counts, so [Z1, Z2] keeps Z1, and an empty list means out
                // of zone.
                serZone = serZones.isEmpty() ? null : serZones.get(0);
                if (serZone == null) {
                    view.showOutOfZone();
                } else {
                    // The view model gets the zone's occupation along with the zone itself.
                    view.showZone(new SerZoneViewModel(context, colorsCollaboratorFactory, serZone, serZone.getOccupation(),
                            true));
                }
            }

            @Override
            public void getSerZonesError(DomainError error) {
                // serZone keeps its previous value, which is null on first load, so confirming the
                // zone stays a no-op.
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    private void loadAddress(Location location) {
        getReverseGeocodingUseCase.execute(location.getLatitude(), location.getLongitude(),
                new GetReverseGeocodingUseCase.Callback() {
                    @Override
                    public void getReverseGeodingOk(Address address) {
                        // SerTicketFormat.address turns the geocoded address into the text shown.
                        view.fillAddress(SerTicketFormat.address(address));
                    }

                    @Override
                    public void getReverseGeocodingError(DomainError error) {
                        // The place is confirmed without an address.
                        view.fillAddress("");
                    }
                });
    }
}
