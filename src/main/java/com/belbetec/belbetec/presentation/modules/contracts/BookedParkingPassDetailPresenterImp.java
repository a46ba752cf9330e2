package com.belbetec.belbetec.presentation.modules.contracts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.BookedParkingPassStay;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Stay;
import com.belbetec.belbetec.domain.entities.parkingpass.BookedParkingPass;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.CancelContractUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.GetContractByIdUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.model.ContractModel;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.BookedParkingPassDetailViewModel;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingOpeningTypeColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.parkings.SelectParkingStayFinishDateActivity;

/**
 * Detail of the booked parking pass given at creation, reloaded with its current stay on every
 * start. The pass can be cancelled, a stay in progress finished (the user picks when the vehicle
 * left), the parking called and reached with driving directions.
 */
public class BookedParkingPassDetailPresenterImp extends BasePresenterImp<BookedParkingPassDetailPresenter.View>
        implements BookedParkingPassDetailPresenter {

    private final GetContractByIdUseCase getContractByIdUseCase;
    private final CancelContractUseCase cancelContractUseCase;
    private final ContractModel contractModel;
    private final ActionCommandFactory actionCommandFactory;
    private final ViewModelFactory viewModelFactory;
    private final Context context;
    private final LocalTimeDataSource localTimeDataSource;
    private final CurrencyCollaborator currencyCollaborator;
    private final VehicleViewCollaborator vehicleViewCollaborator;
    private final DateFormatColaborator dateFormatColaborator;
    private final ParkingOpeningTypeColaborator parkingOpeningTypeColaborator;
    private final Long bookedParkingPassId;

    private View view;
    private BookedParkingPass bookedParkingPass;
    private BookedParkingPassStay stay;

    public BookedParkingPassDetailPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                               ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                               AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                               GetContractByIdUseCase getContractByIdUseCase,
                                               CancelContractUseCase cancelContractUseCase,
                                               ContractModel contractModel, ViewModelFactory viewModelFactory,
                                               @ActivityContext Context context, LocalTimeDataSource localTimeDataSource,
                                               CurrencyCollaborator currencyCollaborator,
                                               VehicleViewCollaborator vehicleViewCollaborator,
                                               DateFormatColaborator dateFormatColaborator,
                                               ParkingOpeningTypeColaborator parkingOpeningTypeColaborator,
                                               Long bookedParkingPassId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getContractByIdUseCase = getContractByIdUseCase;
        this.cancelContractUseCase = cancelContractUseCase;
        this.contractModel = contractModel;
        this.actionCommandFactory = actionCommandFactory;
        this.viewModelFactory = viewModelFactory;
        this.context = context;
        this.localTimeDataSource = localTimeDataSource;
        this.currencyCollaborator = currencyCollaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
        this.parkingOpeningTypeColaborator = parkingOpeningTypeColaborator;
        this.bookedParkingPassId = bookedParkingPassId;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showWaitView();
        getContractByIdUseCase.execute(BookedParkingPass.class, bookedParkingPassId, new GetContractByIdUseCase.Callback() {
            @Override
            public void getContractOk(Contract contract) {
                view.hideWaitView();
                bookedParkingPass = (BookedParkingPass) contractModel.setCurrentlyInValue((BookedParkingPass) contract);
                Stay currentStay = contractModel.getCurrentStayAsociatedWithContract(bookedParkingPass);
                stay = currentStay instanceof BookedParkingPassStay ? (BookedParkingPassStay) currentStay : null;
                view.fillParkingPassDetailInfo(
                        new BookedParkingPassDetailViewModel(bookedParkingPass, stay, context, localTimeDataSource,
                                currencyCollaborator, vehicleViewCollaborator, dateFormatColaborator,
                                parkingOpeningTypeColaborator),
                        viewModelFactory.createParkingEntranceListViewModel(
                                bookedParkingPass.getParking() != null ? bookedParkingPass.getParking().getParkingEntrances() : null,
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
    public void cancelParkingPassClicked() {
        if (bookedParkingPass == null) {
            return;
        }
        view.showWaitView();
        cancelContractUseCase.execute(bookedParkingPass, new CancelContractUseCase.Callback() {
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
        if (stay == null || stay.getIdd() == null) {
            return;
        }
        Intent intent = new Intent(context, SelectParkingStayFinishDateActivity.class);
        intent.putExtra(SelectParkingStayFinishDateActivity.PARAM_STAY_ID, stay.getIdd().longValue());
        context.startActivity(intent);
    }

    @Override
    public void clickedButtonDrivingDirections(Location location) {
        if (location != null) {
            actionCommandFactory.createDirectionsActionCommand(location.getLatitude(), location.getLongitude()).execute();
        }
    }

    @Override
    public void clickedContactWithParking() {
        if (bookedParkingPass == null || bookedParkingPass.getParking() == null) {
            return;
        }
        String phone = bookedParkingPass.getParking().getContactPhone();
        if (phone != null && !phone.trim().isEmpty()) {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
        }
    }

    /**
     * The full timetable of the parking, as text.
     */
    @Override
    public void clickedParkingTimetable() {
        if (bookedParkingPass == null || bookedParkingPass.getParking() == null) {
            return;
        }
        String timeTable = bookedParkingPass.getParking().getTimeTable();
        if (timeTable != null && !timeTable.trim().isEmpty()) {
            messageView.setMessage(timeTable);
            messageView.addButton(R.string.ok);
            messageView.show();
        }
    }

    @Override
    public void clickedParkingImage(int position) {
        if (bookedParkingPass != null) {
            actionCommandFactory.createMediaGalleryActionCommand(bookedParkingPass.getParking().getMediaList(), position,
                    bookedParkingPass.getParking().getName()).execute();
        }
    }

    /**
     * No parking access or parking detail screen is in the tree yet.
     */
    @Override
    public void clickedSeeParkingAccess() {
    }

    @Override
    public void seeParkingDetailClicked() {
    }
}
