/*
 * Keeps the booking, the wallet chosen and the picked version and criterion ids as state between
 * calls. This lets a pick made after a disambiguation error resend the payment with the same
 * wallet and amount plus the new id. onStart loads the booking and checks that it can be paid,
 * clickedPay may recharge first and then calls pay. pay's error callback either offers a list to
 * pick from or hands the error to the base presenter. Two static helpers build the details view
 * model and the total amount, and the detail presenter calls them too.
 */
package com.belbetec.belbetec.presentation.modules.workshops;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.VehicleVersion;
import com.belbetec.belbetec.domain.entities.WorkshopBooking;
import com.belbetec.belbetec.domain.entities.WorkshopCriteria;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.WorkshopBookingNeedsDesambiguateCriteriasDomainError;
import com.belbetec.belbetec.domain.error.WorkshopBookingNeedsDesambiguateVersionDomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RechargeWalletUseCase;
import com.belbetec.belbetec.domain.usecases.workshops.GetWorkshopBookingUseCase;
import com.belbetec.belbetec.domain.usecases.workshops.PayWorkshopBookingUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.VehicleVersionForWorkshopCellViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopBookingDetailsViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopBookingPayInfoViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopCriteriaCellViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopEstimateSublineViewModel;
import com.belbetec.belbetec.presentation.modules.workshops.viewmodels.WorkshopViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.ArrayList;
import java.util.List;

/**
 * Pays a workshop booking that waits for its payment in the app: the service plus any overrun,
 * from the wallet picked, recharged first when the user asked for it. When the workshop needs the
 * exact vehicle version or a criterion, the user picks one and the payment is sent again.
 */
public class WorkshopBookingPayPresenterImp extends BasePresenterImp<WorkshopBookingPayPresenter.View>
        implements WorkshopBookingPayPresenter {

    private final GetWorkshopBookingUseCase getWorkshopBookingUseCase;
    private final PayWorkshopBookingUseCase payWorkshopBookingUseCase;
    private final RechargeWalletUseCase rechargeWalletUseCase;
    private final CurrencyCollaborator currencyCollaborator;
    private final Long workshopBookingId;

    private View view;
    /**
     * Null until a payable booking loads. It makes onStart load only once and makes clickedPay
     * ignore taps until then.
     */
    private WorkshopBooking workshopBooking;
    /**
     * Set by clickedPay and reused by every later pay, including the one after a pick.
     */
    private Long walletId;
    /**
     * Null until the user picks a version. From then on it is sent with every pay, so a later
     * criteria pick keeps the version too.
     */
    private Long vehicleVersionId;
    /**
     * Null until the user picks a criterion, then sent with every later pay.
     */
    private Long workshopCriteriaId;
    /**
     * List last offered. A position from the view must come from this list, since an empty list
     * has no index to read.
     */
    private List<VehicleVersion> vehicleVersions = new ArrayList<>();
    private List<WorkshopCriteria> workshopCriterias = new ArrayList<>();

    public WorkshopBookingPayPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                          ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                          AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                          GetWorkshopBookingUseCase getWorkshopBookingUseCase,
                                          PayWorkshopBookingUseCase payWorkshopBookingUseCase,
                                          RechargeWalletUseCase rechargeWalletUseCase,
                                          CurrencyCollaborator currencyCollaborator, Long workshopBookingId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getWorkshopBookingUseCase = getWorkshopBookingUseCase;
        this.payWorkshopBookingUseCase = payWorkshopBookingUseCase;
        this.rechargeWalletUseCase = rechargeWalletUseCase;
        this.currencyCollaborator = currencyCollaborator;
        this.workshopBookingId = workshopBookingId;
    }

    /**
     * What the workshop does, for this screen and the booking detail.
     */
    static WorkshopBookingDetailsViewModel createDetailsViewModel(WorkshopBooking booking) {
        List<WorkshopEstimateSublineViewModel> sublines = new ArrayList<>();
        // A booking with null sublines gives an empty list, not null, to the view model.
        if (booking.getSublines() != null) {
            for (String subline : booking.getSublines()) {
                sublines.add(new WorkshopEstimateSublineViewModel(subline));
            }
        }
        return new WorkshopBookingDetailsViewModel(booking.getCheckUpTitle(), booking.getDescription(), sublines);
    }

    /**
     * The price of the service plus the overrun, when there is one.
     */
    static Money getAmountToPay(WorkshopBooking booking) {
        // A null overrun, or one with a null amount, leaves the price alone. Otherwise the total
        // is price.add(overrun), so a price of 40 and an overrun of 10 give their sum.
        Money overrun = booking.getOverrunPrice();
        return overrun == null || overrun.getAmount() == null ? booking.getPrice() : booking.getPrice().add(overrun);
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    /**
     * The booking is loaded once; the screen starts again when it comes back from the wallet
     * screens.
     */
    @Override
    public void onStart() {
        // Returning from the wallet screens runs onStart again, and this keeps the filled screen
        // and any picked ids as they are.
        if (workshopBooking != null) {
            return;
        }
        view.showWaitView();
        getWorkshopBookingUseCase.execute(workshopBookingId, new GetWorkshopBookingUseCase.Callback() {
            @Override
            public void getWorkshopBookingOk(WorkshopBooking result) {
                view.hideWaitView();
                // A booking that is not awaiting payment, or is paid outside the app, is not
                // stored. The user gets a message and the screen closes.
                if (result.getStatus() != WorkshopBooking.Status.AWAITING_PAYMENT || !result.isPayInApp()) {
                    showMessageAndFinish(R.string.workshop_booking_nothing_to_pay);
                    return;
                }
                workshopBooking = result;
                view.fillWorkshopInfo(new WorkshopViewModel(result.getWorkshop()));
                view.fillWorkshopBookingDetailsInfo(createDetailsViewModel(result));
                view.fillWorkshopBookingPayInfo(new WorkshopBookingPayInfoViewModel(result.getWorkshopProduct(),
                        result.getPrice(), result.getOverrunPrice(), result.getOverrunDescription(), currencyCollaborator));
                // The wallet is told the same total that pay() sends.
                view.fillWalletAmountToPay(getAmountToPay(result));
            }

            @Override
            public void getWorkshopBookingError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error, () -> view.finishView());
            }
        });
    }

    /**
     * Shows the message with a single OK button that closes the screen.
     */
    private void showMessageAndFinish(int messageResource) {
        messageView.setMessage(messageResource);
        messageView.addButton(R.string.ok, () -> view.finishView());
        messageView.show();
    }

    @Override
    public void clickedPay(Money amountToRecharge, Long walletId) {
        // Taps before a payable booking has loaded do nothing.
        if (workshopBooking == null) {
            return;
        }
        this.walletId = walletId;
        view.showWaitView();
        // A null amount means the wallet already covers the price.
        if (amountToRecharge == null) {
            pay();
            return;
        }
        // Payment is sent only after the recharge succeeds.
        rechargeWalletUseCase.execute(walletId, amountToRecharge, new RechargeWalletUseCase.Callback() {
            @Override
            public void rechargeWalletOk() {
                pay();
            }

            @Override
            public void rechargeWalletError(DomainError error) {
                view.hideWaitView();
                // When the recharge fails nothing is paid, and the user can tap pay again.
                handleDomainError(error);
            }
        });
    }

    @Override
    public void vehicleVersionSelected(int position) {
        // Maps the position to the id and resends the payment with it and the wallet already
        // chosen.
        vehicleVersionId = vehicleVersions.get(position).getIdd();
        view.showWaitView();
        pay();
    }

    @Override
    public void workshopCriteriaSelected(int position) {
        // Same as a version pick, for the criterion id.
        workshopCriteriaId = workshopCriterias.get(position).getIdd();
        view.showWaitView();
        pay();
    }

    private void pay() {
        // Sends the ids held so far, and each is null until its list has been answered. A pick can
        // bring a second disambiguation error, which then offers the other list.
        payWorkshopBookingUseCase.execute(workshopBookingId, walletId, getAmountToPay(workshopBooking), vehicleVersionId,
                workshopCriteriaId, new PayWorkshopBookingUseCase.Callback() {
                    @Override
                    public void payWorkshopBookingOk() {
                        view.hideWaitView();
                        showMessageAndFinish(R.string.workshop_booking_paid);
                    }

                    @Override
                    public void payWorkshopBookingError(DomainError error) {
                        view.hideWaitView();
                        // A disambiguation error does not close anything. It shows the list, and
                        // the next pick calls pay again.
                        if (error instanceof WorkshopBookingNeedsDesambiguateVersionDomainError) {
                            showVehicleVersions(((WorkshopBookingNeedsDesambiguateVersionDomainError) error).getVehicleVersionList());
                        } else if (error instanceof WorkshopBookingNeedsDesambiguateCriteriasDomainError) {
                            showCriterias(((WorkshopBookingNeedsDesambiguateCriteriasDomainError) error).getWorkshopCriteriaList());
                        } else {
                            handleDomainError(error);
                        }
                    }
                });
    }

    private void showVehicleVersions(List<VehicleVersion> versions) {
        // Stored so that the position the view reports maps back to a version. An earlier pick is
        // marked selected by comparing ids, and a null id marks none.
        vehicleVersions = versions;
        List<VehicleVersionForWorkshopCellViewModel> viewModels = new ArrayList<>();
        for (VehicleVersion version : versions) {
            viewModels.add(new VehicleVersionForWorkshopCellViewModel(version, version.getIdd().equals(vehicleVersionId)));
        }
        view.showVehicleVersions(viewModels);
    }

    private void showCriterias(List<WorkshopCriteria> criterias) {
        // Same as for versions. The list is stored for position lookup, and the previously picked
        // criterion is marked selected.
        workshopCriterias = criterias;
        List<WorkshopCriteriaCellViewModel> viewModels = new ArrayList<>();
        for (WorkshopCriteria criteria : criterias) {
            viewModels.add(new WorkshopCriteriaCellViewModel(criteria, criteria.getIdd().equals(workshopCriteriaId)));
        }
        view.showWorkshopCriterias(viewModels);
    }
}
