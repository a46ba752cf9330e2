/*
 * Loads one tow-away notice by the id given at construction as soon as the view attaches, and
 * keeps the result. Success fills the view with four texts, each null replaced by an empty string.
 * Failure hands the error to the shared handler along with an action that finishes the view.
 * clickedHowToGetThere reads the stored notice's new location and, when there is one, starts
 * directions to its latitude and longitude.
 */
package com.belbetec.belbetec.presentation.modules.fines;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.RetreatNotification;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.fines.GetRetreatNotificationUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.fines.viewmodels.RetreatNotificationViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

/**
 * Shows a tow-away notice (plate, where the vehicle was taken, title and text) and gives
 * directions to that place. If the notice cannot be read the error is shown and the screen closes.
 */
public class RetreatNotificationDetailPresenterImp extends BasePresenterImp<RetreatNotificationDetailPresenter.View>
        implements RetreatNotificationDetailPresenter {

    private RetreatNotificationDetailPresenter.View view;
    private final GetRetreatNotificationUseCase getRetreatNotificationUseCase;
    private final ActionCommandFactory actionCommandFactory;
    private final Long retreatNotificationId;
    /**
     * Null until the load succeeds, so a directions press before then does nothing.
     */
    private RetreatNotification retreatNotification;

    public RetreatNotificationDetailPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetRetreatNotificationUseCase getRetreatNotificationUseCase, Long retreatNotificationId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getRetreatNotificationUseCase = getRetreatNotificationUseCase;
        this.actionCommandFactory = actionCommandFactory;
        this.retreatNotificationId = retreatNotificationId;
    }

    @Override
    public void attachView(RetreatNotificationDetailPresenter.View view) {
        this.view = view;
        // Every attach starts a new load, so a reattached view requests the notice again.
        view.showWaitView();
        getRetreatNotificationUseCase.execute(retreatNotificationId, new GetRetreatNotificationUseCase.Callback() {
            @Override
            public void getRetreatNotificationOk(RetreatNotification result) {
                view.hideWaitView();
                retreatNotification = result;
                // Plate, new location description, title and description are passed in that order;
                // a missing text becomes an empty string.
                view.fillRetreatData(new RetreatNotificationViewModel(
                        orEmpty(result.getNumberPlate()), orEmpty(result.getNewLocationDescription()),
                        orEmpty(result.getTitle()), orEmpty(result.getDescription())));
            }

            @Override
            public void getRetreatNotificationError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error, () -> view.finishView());
            }
        });
    }

    @Override
    public void clickedHowToGetThere() {
        // Directions start only when both the notice and its new location exist; otherwise the
        // press is ignored without a message.
        Location location = retreatNotification == null ? null : retreatNotification.getNewLocation();
        if (location != null) {
            actionCommandFactory.createDirectionsActionCommand(location.getLatitude(), location.getLongitude()).execute();
        }
    }

    /**
     * Keeps nulls out of the view model: null gives "", and any other text is returned as is.
     */
    private String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
