/*
 * On attach, stores the view and asks the min-price banner use case for a price. A price that
 * comes back is formatted with the currency symbol and pushed to the view; the no-price callback
 * does nothing. A tap starts the number-plate subscription payment activity from the injected
 * activity context. The view is kept in a field because the asynchronous callback reads it after
 * attachView has returned.
 */
package com.belbetec.belbetec.presentation.modules.plusdriver;

import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.banners.GetPlusDriverMinPriceBannerUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.plusdriver.PlusDriverNumberPlateSubscriptionPaymentActivity;

import javax.inject.Inject;

/**
 * Shows the lowest subscription price from the remote configuration (nothing when there is none)
 * and opens the number-plate subscription purchase when tapped.
 */
public class PlusDriverBannerPresenterImp extends BasePresenterImp<PlusDriverBannerPresenter.View> implements PlusDriverBannerPresenter {

    private final GetPlusDriverMinPriceBannerUseCase getPlusDriverMinPriceBannerUseCase;
    private final CurrencyCollaborator currencyCollaborator;
    /**
     * bannerClicked starts an activity from this context without adding a new-task flag, which is
     * why the activity-scoped context is injected.
     */
    private final Context context;
    /**
     * Set in attachView before the price request so the callback can reach it; nothing in this
     * class clears it.
     */
    private View view;

    @Inject
    public PlusDriverBannerPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                        ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                        AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                        GetPlusDriverMinPriceBannerUseCase getPlusDriverMinPriceBannerUseCase,
                                        CurrencyCollaborator currencyCollaborator,
                                        @ActivityContext Context context) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getPlusDriverMinPriceBannerUseCase = getPlusDriverMinPriceBannerUseCase;
        this.currencyCollaborator = currencyCollaborator;
        this.context = context;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        // The request runs on every attachView call, and the use case answers through one of the
        // two callback methods.
        getPlusDriverMinPriceBannerUseCase.execute(new GetPlusDriverMinPriceBannerUseCase.Callback() {
            @Override
            public void getMinPriceOk(Money minPrice) {
                // Reads the field, not the attachView parameter, so if another view was attached
                // meanwhile the price goes to that one.
                PlusDriverBannerPresenterImp.this.view.fillPrice(currencyCollaborator.getMoneyAmountFormattedWithSymbol(minPrice));
            }

            @Override
            public void noMinPriceAvailable() {
                // The label keeps its layout text.
            }
        });
    }

    @Override
    public void bannerClicked() {
        // Opens the purchase with no extras; the payment screen gets no number plate or price from
        // here.
        context.startActivity(new Intent(context, PlusDriverNumberPlateSubscriptionPaymentActivity.class));
    }
}
