/*
 * The stay named by stayId is loaded when the view attaches and kept in stay; until it arrives, a
 * click on the date combo does nothing. The selector is bounded by the stay's start and the
 * current time from LocalTimeDataSource, and the picked date is stored and shown in the time zone
 * of the stay's start. Next sends only stayId and the stored date to FinishStayUseCase. If loading
 * fails, the screen closes after the error is handled.
 */
package com.belbetec.belbetec.presentation.modules.parkings;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.Stay;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.stay.FinishStayUseCase;
import com.belbetec.belbetec.domain.usecases.stay.GetStayDetailUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.Date;
import java.util.TimeZone;

/**
 * The user says when the vehicle left a stay that is still open: any moment between the start of
 * the stay (given at creation) and now. Next ends the stay at that date and closes the screen.
 */
public class SelectParkingStayFinishDatePresenterImp extends BasePresenterImp<SelectParkingStayFinishDatePresenter.View>
        implements SelectParkingStayFinishDatePresenter {

    private final GetStayDetailUseCase getStayDetailUseCase;
    private final FinishStayUseCase finishStayUseCase;
    private final DateFormatColaborator dateFormatColaborator;
    private final LocalTimeDataSource localTimeDataSource;
    /**
     * Fixed at construction and used both to load the stay and to finish it.
     */
    private final Long stayId;

    private View view;
    /**
     * Null until the detail load succeeds; the combo click checks it.
     */
    private Stay stay;
    /**
     * Null until the user picks a date; Next is ignored until then, even though the selector
     * preselects now.
     */
    private Date selectedEndDate;

    public SelectParkingStayFinishDatePresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                                   ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                                   AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                                   GetStayDetailUseCase getStayDetailUseCase,
                                                   FinishStayUseCase finishStayUseCase,
                                                   DateFormatColaborator dateFormatColaborator,
                                                   LocalTimeDataSource localTimeDataSource, Long stayId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getStayDetailUseCase = getStayDetailUseCase;
        this.finishStayUseCase = finishStayUseCase;
        this.dateFormatColaborator = dateFormatColaborator;
        this.localTimeDataSource = localTimeDataSource;
        this.stayId = stayId;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        view.showWaitView();
        getStayDetailUseCase.execute(stayId, new GetStayDetailUseCase.Callback() {
            @Override
            public void getStayDetailOk(Stay loaded) {
                view.hideWaitView();
                stay = loaded;
            }

            @Override
            public void getStayDetailError(DomainError error) {
                view.hideWaitView();
                // The follow-up passed here closes the screen, because without the stay no date
                // range can be offered.
                handleDomainError(error, () -> view.finishView());
            }
        });
    }

    @Override
    public void comboFinishDateClicked() {
        if (stay == null) {
            return;
        }
        // The current time comes from LocalTimeDataSource, and it is both the upper bound and the
        // default selection.
        Date now = new Date(localTimeDataSource.getCurrenTimeInMilis());
        // A stay without a start date gets now as its lower bound too, so the selector then allows
        // only the current moment.
        Date start = stay.getStartDateStay() != null ? stay.getStartDateStay().getDate() : now;
        // Reopening the selector keeps the previous choice. With no choice yet, it starts at now.
        view.showFinishDateSelector(start, now, selectedEndDate != null ? selectedEndDate : now);
    }

    @Override
    public void stayEndDateSelected(Date date) {
        selectedEndDate = date;
        // The stay start's zone is used when available; otherwise, including when the stay has not
        // loaded yet, the device default zone formats the date.
        TimeZone timeZone = stay != null && stay.getStartDateStay() != null && stay.getStartDateStay().getTimeZone() != null
                ? stay.getStartDateStay().getTimeZone() : TimeZone.getDefault();
        view.fillComboEndDate(dateFormatColaborator.formatDayNameWithFullDateAndTime(new ZonedDateTime(date, timeZone)));
    }

    @Override
    public void clickedNext() {
        // Without a chosen date, nothing is sent and no wait view appears.
        if (selectedEndDate == null) {
            return;
        }
        view.showWaitView();
        finishStayUseCase.execute(stayId, selectedEndDate, new FinishStayUseCase.Callback() {
            @Override
            public void finishStayOk() {
                view.hideWaitView();
                // The screen closes only on success; on error it stays open so the user can pick
                // again.
                view.finishView();
            }

            @Override
            public void finishStayError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }
}
