package com.belbetec.belbetec.presentation.modules.park;

import android.content.Context;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.ParkSiteInfo;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.parksite.GetParkSiteInfoUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ParkSiteInfoCellViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * Shows the saved park site; directions are offered only when it has a location.
 */
public class ParkSitePresenterImp extends BasePresenterImp<ParkSitePresenter.View> implements ParkSitePresenter {

    private final GetParkSiteInfoUseCase getParkSiteInfoUseCase;
    private final ActionCommandFactory actionCommandFactory;
    private final Context context;
    private final DateFormatColaborator dateFormatColaborator;

    private View view;
    private ParkSiteInfo parkSiteInfo;

    @Inject
    public ParkSitePresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                GetParkSiteInfoUseCase getParkSiteInfoUseCase, @ActivityContext Context context,
                                DateFormatColaborator dateFormatColaborator) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getParkSiteInfoUseCase = getParkSiteInfoUseCase;
        this.actionCommandFactory = actionCommandFactory;
        this.context = context;
        this.dateFormatColaborator = dateFormatColaborator;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        loadParkSite();
    }

    @Override
    public void clickedHowToGetThere() {
        Location location = parkSiteInfo == null ? null : parkSiteInfo.getLocation();
        if (location != null) {
            actionCommandFactory.createDirectionsActionCommand(location.getLatitude(), location.getLongitude()).execute();
        }
    }

    private void loadParkSite() {
        view.showWaitView();
        getParkSiteInfoUseCase.execute(new GetParkSiteInfoUseCase.Callback() {
            @Override
            public void getParkSiteInfoOk(ParkSiteInfo parkSite) {
                view.hideWaitView();
                parkSiteInfo = parkSite;
                view.fillParkSite(new ParkSiteInfoCellViewModel(parkSite, context, dateFormatColaborator));
                view.showHowToGetThere(parkSite.getLocation() != null);
            }

            @Override
            public void noParkSiteInfo() {
                view.hideWaitView();
                parkSiteInfo = null;
                view.showNoParkSite();
                view.showHowToGetThere(false);
            }
        });
    }
}
