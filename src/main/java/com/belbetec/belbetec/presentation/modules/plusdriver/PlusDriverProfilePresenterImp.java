/*
 * Loads the user's Plus Driver subscriptions on each start, adds one row per subscription, then
 * requests the fines of each covered plate and adds a count cell per plate as its answer arrives.
 * Plates come from the number-plate subscriptions, plus all of the user's vehicles when any
 * personal subscription exists; a LinkedHashSet drops duplicates and keeps first-seen order. A
 * failed subscription load is shown and closes the screen, cancel reloads through onStart, and the
 * other two clicks open other screens with the activity context.
 */
package com.belbetec.belbetec.presentation.modules.plusdriver;

import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverFine;
import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverSubscription;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.plusdriver.CancelPlusDriverSubscriptionUseCase;
import com.belbetec.belbetec.domain.usecases.plusdriver.GetPlusDriverFinesUseCase;
import com.belbetec.belbetec.domain.usecases.plusdriver.GetPlusDriverSubscriptionsUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetMyVehiclesUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.subscription.NumberPlatePlusDriverSubscriptionViewModel;
import com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.subscription.PersonalPlusDriverSubscriptionViewModel;
import com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.subscription.PlusDriverFinesForNumberPlateCellViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.menu.actioncommands.PlusDriverSubscriptionActionCommand;
import com.belbetec.belbetec.ui.modules.plusdriver.PlusDriverFineListActivity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Loads the subscriptions and shows them, then the count of fines of each plate they cover: the
 * plate of a number-plate subscription, and every vehicle of the user with a personal one. A load
 * error is shown and its button closes the screen; cancelling a subscription reloads the profile.
 */
public class PlusDriverProfilePresenterImp extends BasePresenterImp<PlusDriverProfilePresenter.View>
        implements PlusDriverProfilePresenter {

    private final GetPlusDriverSubscriptionsUseCase getPlusDriverSubscriptionsUseCase;
    private final CancelPlusDriverSubscriptionUseCase cancelPlusDriverSubscriptionUseCase;
    private final GetPlusDriverFinesUseCase getPlusDriverFinesUseCase;
    private final GetMyVehiclesUseCase getMyVehiclesUseCase;
    /**
     * Activity context, needed both for the view-model strings and for startActivity in the click
     * handlers.
     */
    private final Context context;
    private final CurrencyCollaborator currencyCollaborator;
    private final DateFormatColaborator dateFormatColaborator;

    /**
     * Null until attachView; all callbacks use it.
     */
    private View view;

    @Inject
    public PlusDriverProfilePresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                         ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                         AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                         GetPlusDriverSubscriptionsUseCase getPlusDriverSubscriptionsUseCase,
                                         CancelPlusDriverSubscriptionUseCase cancelPlusDriverSubscriptionUseCase,
                                         GetPlusDriverFinesUseCase getPlusDriverFinesUseCase,
                                         GetMyVehiclesUseCase getMyVehiclesUseCase,
                                         @ActivityContext Context context, CurrencyCollaborator currencyCollaborator,
                                         DateFormatColaborator dateFormatColaborator) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getPlusDriverSubscriptionsUseCase = getPlusDriverSubscriptionsUseCase;
        this.cancelPlusDriverSubscriptionUseCase = cancelPlusDriverSubscriptionUseCase;
        this.getPlusDriverFinesUseCase = getPlusDriverFinesUseCase;
        this.getMyVehiclesUseCase = getMyVehiclesUseCase;
        this.context = context;
        this.currencyCollaborator = currencyCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showWaitView();
        getPlusDriverSubscriptionsUseCase.execute(new GetPlusDriverSubscriptionsUseCase.Callback() {
            @Override
            public void getPlusDriverSubscriptionsOk(List<PlusDriverSubscription> subscriptions) {
                // The wait view covers only the subscription load; fine counts arrive later with
                // no wait view.
                view.hideWaitView();
                // Cleared before any row is added, so a reload after a cancel replaces the old
                // rows instead of adding to them.
                view.clearProfile();
                // An empty list shows the empty state and requests no fines.
                if (subscriptions.isEmpty()) {
                    view.showNoSubscriptions();
                    return;
                }
                // Insertion-ordered set: a plate seen twice, from two subscriptions or from a
                // subscription and a vehicle, gets one fines request and one cell.
                Set<String> plates = new LinkedHashSet<>();
                boolean personal = false;
                for (PlusDriverSubscription subscription : subscriptions) {
                    // Any type other than PERSONAL is handled as a number-plate subscription.
                    if (subscription.getType() == PlusDriverSubscription.Type.PERSONAL) {
                        personal = true;
                        // Every row is built cancelable (true), and both dates come straight from
                        // the subscription.
                        view.addPersonalSubscription(new PersonalPlusDriverSubscriptionViewModel(subscription,
                                subscription.getPrice(), subscription.getNextFinesRequestDate(),
                                subscription.getNextPointsRequestDate(), true, context, currencyCollaborator,
                                dateFormatColaborator));
                    } else {
                        // Subscription plates go in first, so they lead the order of the fines
                        // requests.
                        plates.add(subscription.getNumberPlate());
                        view.addNumberPlateSubscription(new NumberPlatePlusDriverSubscriptionViewModel(subscription,
                                subscription.getPrice(), subscription.getNextFinesRequestDate(), true, context,
                                currencyCollaborator, dateFormatColaborator));
                    }
                }
                // Example: one personal subscription and one for plate A, with vehicles A and B,
                // gives plates {A, B}; A comes from the subscription and is not repeated for the
                // vehicle.
                if (personal) {
                    loadFinesOfMyVehiclesAnd(plates);
                } else {
                    loadFines(plates);
                }
            }

            @Override
            public void getPlusDriverSubscriptionsError(DomainError error) {
                view.hideWaitView();
                // A failed load closes the screen once the error has been handled.
                handleDomainError(error, () -> view.finishView());
            }
        });
    }

    /**
     * Adds the plate of each of the user's vehicles to the given set, changing it in place, then
     * requests fines. A vehicle load error is not shown: fines are still requested for the
     * subscription plates, which may be an empty set, giving no requests at all.
     */
    private void loadFinesOfMyVehiclesAnd(Set<String> plates) {
        getMyVehiclesUseCase.execute(new GetMyVehiclesUseCase.Callback() {
            @Override
            public void getMyVehiclesOk(List<Vehicle> vehicles) {
                for (Vehicle vehicle : vehicles) {
                    plates.add(vehicle.getNumberPlate());
                }
                loadFines(plates);
            }

            @Override
            public void getMyVehiclesError(DomainError error) {
                loadFines(plates);
            }
        });
    }

    /**
     * A plate whose fines can't be read is left out.
     */
    private void loadFines(Set<String> plates) {
        // One independent request per plate; each cell is added when its own answer comes back.
        for (String plate : plates) {
            getPlusDriverFinesUseCase.execute(plate, new GetPlusDriverFinesUseCase.Callback() {
                @Override
                public void getPlusDriverFinesOk(List<PlusDriverFine> fines) {
                    // Only the count of fines is shown; a plate with no fines still gets a cell,
                    // with a count of 0.
                    view.addFinesForNumberPlate(new PlusDriverFinesForNumberPlateCellViewModel(plate, fines.size(), context));
                }

                @Override
                public void getPlusDriverFinesError(DomainError error) {
                }
            });
        }
    }

    @Override
    public void clickedCancel(PlusDriverSubscription subscription) {
        view.showWaitView();
        // The wait view is hidden before the reload, which shows its own.
        cancelPlusDriverSubscriptionUseCase.execute(subscription.getIdd(), new CancelPlusDriverSubscriptionUseCase.Callback() {
            @Override
            public void cancelSubscriptionOk() {
                view.hideWaitView();
                // Reloads everything instead of removing one row: clearProfile runs again and rows
                // and fine cells are rebuilt from fresh data.
                onStart();
            }

            @Override
            public void cancelSubscriptionError(DomainError error) {
                view.hideWaitView();
                // A cancel error is only shown; the profile stays as it was.
                handleDomainError(error);
            }
        });
    }

    @Override
    public void clickedFinesOfNumberPlate(String numberPlate) {
        Intent intent = new Intent(context, PlusDriverFineListActivity.class);
        intent.putExtra(PlusDriverFineListActivity.PARAM_NUMBER_PLATE, numberPlate);
        context.startActivity(intent);
    }

    @Override
    public void clickedAddNumberPlate() {
        new PlusDriverSubscriptionActionCommand(context).execute();
    }
}
