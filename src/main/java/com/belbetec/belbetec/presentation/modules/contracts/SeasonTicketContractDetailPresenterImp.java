package com.belbetec.belbetec.presentation.modules.contracts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.domain.entities.SeasonTicketParkingContract;
import com.belbetec.belbetec.domain.entities.SeasonTicketStay;
import com.belbetec.belbetec.domain.entities.Stay;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.CancelContractUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.ChangeVehicleOfContractUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.GetContractByIdUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.model.ContractModel;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.SeasonTicketContractDetailViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingOpeningTypeColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.parkings.SelectParkingStayFinishDateActivity;

/**
 * Detail of the season ticket contract given at creation, reloaded with its current stay on every
 * start. The contract can be cancelled, given another vehicle (picked with a tap), a stay in
 * progress finished, the parking called and reached with driving directions.
 */
public class SeasonTicketContractDetailPresenterImp extends BasePresenterImp<SeasonTicketContractDetailPresenter.View>
        implements SeasonTicketContractDetailPresenter {

    private final GetContractByIdUseCase getContractByIdUseCase;
    private final CancelContractUseCase cancelContractUseCase;
    private final ChangeVehicleOfContractUseCase changeVehicleOfContractUseCase;
    private final ContractModel contractModel;
    private final ActionCommandFactory actionCommandFactory;
    private final ViewModelFactory viewModelFactory;
    private final Context context;
    private final LocalTimeDataSource localTimeDataSource;
    private final CurrencyCollaborator currencyCollaborator;
    private final VehicleViewCollaborator vehicleViewCollaborator;
    private final DateFormatColaborator dateFormatColaborator;
    private final ParkingOpeningTypeColaborator parkingOpeningTypeColaborator;
    private final Long seasonTicketContractId;

    private View view;
    private SeasonTicketParkingContract contract;
    private SeasonTicketStay stay;

    public SeasonTicketContractDetailPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                                  ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                                  AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                                  GetContractByIdUseCase getContractByIdUseCase,
                                                  CancelContractUseCase cancelContractUseCase,
                                                  ChangeVehicleOfContractUseCase changeVehicleOfContractUseCase,
                                                  ContractModel contractModel, ViewModelFactory viewModelFactory, Context context,
                                                  LocalTimeDataSource localTimeDataSource, CurrencyCollaborator currencyCollaborator,
                                                  VehicleViewCollaborator vehicleViewCollaborator,
                                                  DateFormatColaborator dateFormatColaborator,
                                                  ParkingOpeningTypeColaborator parkingOpeningTypeColaborator,
                                                  Long seasonTicketContractId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getContractByIdUseCase = getContractByIdUseCase;
        this.cancelContractUseCase = cancelContractUseCase;
        this.changeVehicleOfContractUseCase = changeVehicleOfContractUseCase;
        this.contractModel = contractModel;
        this.actionCommandFactory = actionCommandFactory;
        this.viewModelFactory = viewModelFactory;
        this.context = context;
        this.localTimeDataSource = localTimeDataSource;
        this.currencyCollaborator = currencyCollaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
        this.parkingOpeningTypeColaborator = parkingOpeningTypeColaborator;
        this.seasonTicketContractId = seasonTicketContractId;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showWaitView();
        getContractByIdUseCase.execute(SeasonTicketParkingContract.class, seasonTicketContractId,
                new GetContractByIdUseCase.Callback() {
                    @Override
                    public void getContractOk(Contract loaded) {
                        view.hideWaitView();
                        contract = (SeasonTicketParkingContract) contractModel.setCurrentlyInValue((SeasonTicketParkingContract) loaded);
                        Stay currentStay = contractModel.getCurrentStayAsociatedWithContract(contract);
                        stay = currentStay instanceof SeasonTicketStay ? (SeasonTicketStay) currentStay : null;
                        view.fillParkingPassDetailInfo(new SeasonTicketContractDetailViewModel(contract, stay, context,
                                        localTimeDataSource, currencyCollaborator, vehicleViewCollaborator, dateFormatColaborator,
                                        parkingOpeningTypeColaborator),
                                viewModelFactory.createParkingEntranceListViewModel(contract.getParking().getParkingEntrances(),
                                        null, null));
                    }

                    @Override
                    public void getContractError(DomainError error) {
                        view.hideWaitView();
                        handleDomainError(error, () -> view.finishView());
                    }
                });
    }

    @Override
    public void clickedButtonDrivingDirections(Location location) {
        if (location != null) {
            actionCommandFactory.createDirectionsActionCommand(location.getLatitude(), location.getLongitude()).execute();
        }
    }

    @Override
    public void clickedParkingImage(int position) {
        if (contract != null) {
            Parking parking = contract.getParking();
            actionCommandFactory.createMediaGalleryActionCommand(parking.getMediaList(), position, parking.getName()).execute();
        }
    }

    /**
     * No parking detail or service doors screen is in the tree.
     */
    @Override
    public void seeParkingDetailClicked() {
    }

    @Override
    public void clickedSeeParkingAccess() {
    }

    @Override
    public void clickedContactWithParking() {
        String phone = contract == null ? null : contract.getParking().getContactPhone();
        if (phone != null && !phone.trim().isEmpty()) {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
        }
    }

    @Override
    public void clickedParkingTimetable() {
        String timeTable = contract == null ? null : contract.getParking().getTimeTable();
        if (timeTable != null && !timeTable.trim().isEmpty()) {
            messageView.setMessage(timeTable);
            messageView.addButton(R.string.ok);
            messageView.show();
        }
    }

    @Override
    public void clickedCancelSeasonTicketContract() {
        if (contract == null) {
            return;
        }
        view.showWaitView();
        cancelContractUseCase.execute(contract, new CancelContractUseCase.Callback() {
            @Override
            public void cancelContractOk() {
                view.hideWaitView();
                view.finishView();
            }

            @Override
            public void cancelContractError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    @Override
    public void finishStayClicked() {
        if (stay != null && stay.getIdd() != null) {
            Intent intent = new Intent(context, SelectParkingStayFinishDateActivity.class);
            intent.putExtra(SelectParkingStayFinishDateActivity.PARAM_STAY_ID, stay.getIdd().longValue());
            context.startActivity(intent);
        }
    }

    @Override
    public void changeVehicleClicked() {
        if (contract == null) {
            return;
        }
        actionCommandFactory.createSelectVehicleCarModeDialogActionCommand(context.getString(R.string.label_change_vehicle),
                vehicleId -> {
                    view.showWaitView();
                    changeVehicleOfContractUseCase.execute(contract, vehicleId, new ChangeVehicleOfContractUseCase.Callback() {
                        @Override
                        public void changeVehicleOk() {
                            view.hideWaitView();
                            onStart();
                        }

                        @Override
                        public void changeVehicleError(DomainError error) {
                            view.hideWaitView();
                            handleDomainError(error);
                        }
                    });
                }).execute();
    }
}
