/*
 * Loads the yearly price of a number-plate subscription when the screen starts and shows it both
 * as text and as the amount the wallet has to cover; a price error is shown and then closes the
 * screen. On Pay it checks the plate, recharges the wallet when an amount is given, then
 * subscribes the plate and closes the screen with the new subscription's id. Every method and
 * callback uses the view set by attachView, so attachView has to run before onStart or clickedPay.
 * The wait view stays up from Pay until the last call of that chain answers.
 */
package com.belbetec.belbetec.presentation.modules.plusdriver;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverSubscription;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RechargeWalletUseCase;
import com.belbetec.belbetec.domain.usecases.plusdriver.AddPlusDriverNumberPlateSubscriptionUseCase;
import com.belbetec.belbetec.domain.usecases.plusdriver.GetPlusDriverNumberPlateSubscriptionPriceUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * Buys a Plus Driver subscription for one number plate. The yearly price is loaded on every start
 * and is the amount the wallet has to cover; paying first recharges the wallet when the user chose
 * a recharge, then subscribes the plate and returns the new subscription id.
 */
public class PlusDriverNumberPlateSubscriptionPaymentPresenterImp
        extends BasePresenterImp<PlusDriverNumberPlateSubscriptionPaymentPresenter.View>
        implements PlusDriverNumberPlateSubscriptionPaymentPresenter {

    private final GetPlusDriverNumberPlateSubscriptionPriceUseCase getPriceUseCase;
    private final AddPlusDriverNumberPlateSubscriptionUseCase addSubscriptionUseCase;
    private final RechargeWalletUseCase rechargeWalletUseCase;
    private final CurrencyCollaborator currencyCollaborator;
    /**
     * Activity context, used only to read the price-per-year string resource.
     */
    private final Context context;

    /**
     * Null until attachView; every method and callback dereferences it.
     */
    private View view;

    @Inject
    public PlusDriverNumberPlateSubscriptionPaymentPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                                                ErrorTranslator errorTranslator,
                                                                ActionCommandFactory actionCommandFactory,
                                                                AuthFlowColaborator authFlowColaborator,
                                                                LogoutUseCase logoutUseCase,
                                                                GetPlusDriverNumberPlateSubscriptionPriceUseCase getPriceUseCase,
                                                                AddPlusDriverNumberPlateSubscriptionUseCase addSubscriptionUseCase,
                                                                RechargeWalletUseCase rechargeWalletUseCase,
                                                                CurrencyCollaborator currencyCollaborator,
                                                                @ActivityContext Context context) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getPriceUseCase = getPriceUseCase;
        this.addSubscriptionUseCase = addSubscriptionUseCase;
        this.rechargeWalletUseCase = rechargeWalletUseCase;
        this.currencyCollaborator = currencyCollaborator;
        this.context = context;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showWaitView();
        getPriceUseCase.execute(new GetPlusDriverNumberPlateSubscriptionPriceUseCase.Callback() {
            @Override
            public void getPriceOk(Money pricePerYear) {
                view.hideWaitView();
                // The same price goes to the view twice: as display text inside the per-year
                // string, and as the raw Money the wallet has to cover.
                view.fillSubscriptionPricerPerYear(context.getString(R.string.plus_driver_subscription_price_per_year,
                        currencyCollaborator.getMoneyAmountFormattedWithSymbol(pricePerYear)));
                view.fillWalletAmountToPay(pricePerYear);
            }

            @Override
            public void getPriceError(DomainError error) {
                view.hideWaitView();
                // The lambda is the error's follow-up action, so a failed price load ends the
                // screen instead of leaving it with no price.
                handleDomainError(error, () -> view.finishView());
            }
        });
    }

    @Override
    public void clickedPay(Money amountToRecharge, Long walletId, String numberPlate) {
        // A null plate is treated like an empty one, and surrounding spaces are dropped, so "  "
        // and null both reach the error below; the trimmed plate is the one that gets subscribed.
        String plate = numberPlate == null ? "" : numberPlate.trim();
        if (plate.isEmpty()) {
            // Returns before showWaitView, so nothing needs hiding on this path.
            showMessage(R.string.error_plus_driver_number_plate_invalid);
            return;
        }
        view.showWaitView();
        // A null amount means the wallet already covers the price.
        if (amountToRecharge == null) {
            subscribe(plate, walletId);
            return;
        }
        // Subscribing starts only once the recharge succeeds; on a recharge error the chain stops
        // and the plate is not subscribed.
        rechargeWalletUseCase.execute(walletId, amountToRecharge, new RechargeWalletUseCase.Callback() {
            @Override
            public void rechargeWalletOk() {
                // The wait view shown in clickedPay is still up here and is hidden by subscribe's
                // callbacks.
                subscribe(plate, walletId);
            }

            @Override
            public void rechargeWalletError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    /**
     * Last step of Pay, reached directly or after a recharge; both of its outcomes hide the wait
     * view. A subscribe error after a successful recharge is only shown: nothing in this class
     * reverses the recharge.
     */
    private void subscribe(String numberPlate, Long walletId) {
        addSubscriptionUseCase.execute(numberPlate, walletId, new AddPlusDriverNumberPlateSubscriptionUseCase.Callback() {
            @Override
            public void addSubscriptionOk(PlusDriverSubscription subscription) {
                view.hideWaitView();
                // The screen's result is the id of the subscription just created.
                view.finishViewWithResult(subscription.getIdd());
            }

            @Override
            public void addSubscriptionError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }
}
