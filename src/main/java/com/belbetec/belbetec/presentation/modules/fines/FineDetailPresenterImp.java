package com.belbetec.belbetec.presentation.modules.fines;

import com.belbetec.belbetec.domain.entities.Fine;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.fines.GetFineDetailUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.fines.viewmodels.FineViewModel;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * Loads the fine given at construction (bulletin number and town) and shows it. When it cannot be
 * loaded the error is shown and its button closes the screen.
 */
public class FineDetailPresenterImp extends BasePresenterImp<FineDetailPresenter.View> implements FineDetailPresenter {

    private final GetFineDetailUseCase getFineDetailUseCase;
    private final DateFormatColaborator dateFormatColaborator;
    private final VehicleViewCollaborator vehicleViewCollaborator;
    private final CurrencyCollaborator currencyCollaborator;
    private final String bulletinNumber;
    private final Long townId;

    private View view;

    @Inject
    public FineDetailPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                  ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                  AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                  GetFineDetailUseCase getFineDetailUseCase,
                                  DateFormatColaborator dateFormatColaborator,
                                  VehicleViewCollaborator vehicleViewCollaborator,
                                  CurrencyCollaborator currencyCollaborator,
                                  String bulletinNumber, Long townId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getFineDetailUseCase = getFineDetailUseCase;
        this.dateFormatColaborator = dateFormatColaborator;
        this.vehicleViewCollaborator = vehicleViewCollaborator;
        this.currencyCollaborator = currencyCollaborator;
        this.bulletinNumber = bulletinNumber;
        this.townId = townId;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        loadFine();
    }

    private void loadFine() {
        view.showWaitView();
        getFineDetailUseCase.execute(bulletinNumber, townId, new GetFineDetailUseCase.Callback() {
            @Override
            public void getFineDetailOk(Fine fine) {
                view.hideWaitView();
                String amount = fine.getAmountMoney() == null
                        ? "" : currencyCollaborator.getMoneyAmountFormattedWithSymbol(fine.getAmountMoney());
                view.fillFineDetail(new FineViewModel(fine, dateFormatColaborator, vehicleViewCollaborator), amount);
            }

            @Override
            public void getFineDetailError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error, () -> view.finishView());
            }
        });
    }
}
