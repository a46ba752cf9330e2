package com.belbetec.belbetec.presentation.modules.plusdriver;

import android.content.Context;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverSubscription;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.plusdriver.GetPlusDriverSubscriptionsUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.PlusDriverSubscriptionViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the subscriptions and shows them; a load error is shown and its button closes the screen.
 */
public class PlusDriverProfilePresenterImp extends BasePresenterImp<PlusDriverProfilePresenter.View>
        implements PlusDriverProfilePresenter {

    private final GetPlusDriverSubscriptionsUseCase getPlusDriverSubscriptionsUseCase;
    private final Context context;
    private final DateFormatColaborator dateFormatColaborator;

    private View view;

    @Inject
    public PlusDriverProfilePresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                         ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                         AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                         GetPlusDriverSubscriptionsUseCase getPlusDriverSubscriptionsUseCase,
                                         @ActivityContext Context context, DateFormatColaborator dateFormatColaborator) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getPlusDriverSubscriptionsUseCase = getPlusDriverSubscriptionsUseCase;
        this.context = context;
        this.dateFormatColaborator = dateFormatColaborator;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        loadSubscriptions();
    }

    private void loadSubscriptions() {
        view.showWaitView();
        getPlusDriverSubscriptionsUseCase.execute(new GetPlusDriverSubscriptionsUseCase.Callback() {
            @Override
            public void getPlusDriverSubscriptionsOk(List<PlusDriverSubscription> subscriptions) {
                view.hideWaitView();
                if (subscriptions.isEmpty()) {
                    view.showNoSubscriptions();
                    return;
                }
                List<PlusDriverSubscriptionViewModel> viewModels = new ArrayList<>(subscriptions.size());
                for (PlusDriverSubscription subscription : subscriptions) {
                    viewModels.add(new PlusDriverSubscriptionViewModel(subscription, context, dateFormatColaborator));
                }
                view.fillSubscriptions(viewModels);
            }

            @Override
            public void getPlusDriverSubscriptionsError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error, () -> view.finishView());
            }
        });
    }
}
