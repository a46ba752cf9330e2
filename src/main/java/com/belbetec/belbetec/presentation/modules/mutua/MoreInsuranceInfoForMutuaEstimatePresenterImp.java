/*
 * Drives the extra-questions step of an estimate. attachView lists the purchase-year choices,
 * onStart fetches the estimate once and keeps it, and each picker writes its answer into that kept
 * estimate before the view is redrawn from it. clickedNext checks the vehicle confirmation and the
 * four answers, saves the estimate and then opens the call-back request for the same id. Every
 * click handler expects onStart to have loaded mutuaEstimate, which is null before that.
 */
package com.belbetec.belbetec.presentation.modules.mutua;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.MutuaEstimate;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.mutua.GetMutuaEstimateUseCase;
import com.belbetec.belbetec.domain.usecases.mutua.SaveMutuaEstimateUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.TierItemViewModel;
import com.belbetec.belbetec.presentation.modules.mutua.viewmodels.MoreInsuranceInfoForMutuaEstimateViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.mutua.actioncommands.MutuaEstimateActionCommandFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The extra questions of the estimate given at creation, starting from the answers saved on this
 * device. Next needs the vehicle confirmed and every question answered; it saves the answers and
 * offers the call from the insurer.
 */
public class MoreInsuranceInfoForMutuaEstimatePresenterImp extends BasePresenterImp<MoreInsuranceInfoForMutuaEstimatePresenter.View>
        implements MoreInsuranceInfoForMutuaEstimatePresenter {

    /**
     * Texts indexed by enum ordinal, so the order must follow the declaration of
     * VehiclePurchaseYearEstimated and each constant needs an entry; the second constant, ordinal
     * 1, shows mutua_purchase_one_to_five_years.
     */
    private static final int[] PURCHASE_YEAR_TEXTS = {R.string.mutua_purchase_less_than_one_year,
            R.string.mutua_purchase_one_to_five_years, R.string.mutua_purchase_more_than_five_years};

    private final GetMutuaEstimateUseCase getMutuaEstimateUseCase;
    private final SaveMutuaEstimateUseCase saveMutuaEstimateUseCase;
    private final MutuaEstimateActionCommandFactory mutuaEstimateActionCommandFactory;
    private final Context context;
    private final DateFormatColaborator dateFormatColaborator;
    /**
     * Id of the estimate to fetch here and to hand on to the call-back step.
     */
    private final String mutuaEstimateIdd;

    private View view;
    /**
     * Loaded by onStart, then edited in place by every picker until saved.
     */
    private MutuaEstimate mutuaEstimate;

    public MoreInsuranceInfoForMutuaEstimatePresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                                         ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                                         AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                                         GetMutuaEstimateUseCase getMutuaEstimateUseCase,
                                                         SaveMutuaEstimateUseCase saveMutuaEstimateUseCase,
                                                         MutuaEstimateActionCommandFactory mutuaEstimateActionCommandFactory,
                                                         Context context, DateFormatColaborator dateFormatColaborator,
                                                         String mutuaEstimateIdd) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getMutuaEstimateUseCase = getMutuaEstimateUseCase;
        this.saveMutuaEstimateUseCase = saveMutuaEstimateUseCase;
        this.mutuaEstimateActionCommandFactory = mutuaEstimateActionCommandFactory;
        this.context = context;
        this.dateFormatColaborator = dateFormatColaborator;
        this.mutuaEstimateIdd = mutuaEstimateIdd;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        List<TierItemViewModel<MutuaEstimate.VehiclePurchaseYearEstimated>> options = new ArrayList<>();
        for (MutuaEstimate.VehiclePurchaseYearEstimated option : MutuaEstimate.VehiclePurchaseYearEstimated.values()) {
            // A constant past the end of PURCHASE_YEAR_TEXTS would throw
            // ArrayIndexOutOfBoundsException here.
            options.add(new TierItemViewModel<>(option, context.getString(PURCHASE_YEAR_TEXTS[option.ordinal()])));
        }
        view.fillPurchaseYearEstimatedOptions(options);
    }

    @Override
    public void onStart() {
        // Once the estimate is held, later starts redraw from it and keep unsaved answers instead
        // of fetching again.
        if (mutuaEstimate != null) {
            fillView();
            return;
        }
        view.showWaitView();
        // Only a success callback is given, so the wait view is hidden and the form filled only
        // when the estimate arrives.
        getMutuaEstimateUseCase.execute(mutuaEstimateIdd, estimate -> {
            view.hideWaitView();
            mutuaEstimate = estimate;
            fillView();
        });
    }

    @Override
    public void purchaseYearEstimatedClicked(MutuaEstimate.VehiclePurchaseYearEstimated vehiclePurchaseYearEstimated) {
        // Stored without redrawing the view, unlike the other answers.
        mutuaEstimate.setVehiclePurchaseYearEstimated(vehiclePurchaseYearEstimated);
    }

    @Override
    public void yearsInsuranceCompanyClicked() {
        // Each picker opens with the current answer preselected; on a choice it writes the answer
        // into the estimate and redraws the form.
        mutuaEstimateActionCommandFactory.createSelectYearsInTheSameCompanyActionCommand(mutuaEstimate.getYearsInTheSameCompany(),
                years -> {
                    mutuaEstimate.setYearsInTheSameCompany(years);
                    fillView();
                }).execute();
    }

    @Override
    public void currentInsuranceCompanyClicked() {
        mutuaEstimateActionCommandFactory.createSelectCurrentInsuranceCompanyActionCommand(mutuaEstimate.getCurrentCompany(),
                company -> {
                    mutuaEstimate.setCurrentCompany(company);
                    fillView();
                }).execute();
    }

    @Override
    public void startInsuranceDateClicked() {
        mutuaEstimateActionCommandFactory.createSelectInsuranceStartDateActionCommand(mutuaEstimate.getInsuranceStartDate(),
                date -> {
                    mutuaEstimate.setInsuranceStartDate(date);
                    fillView();
                }).execute();
    }

    @Override
    public void clickedNext(boolean vehicleChecked) {
        // The vehicle confirmation is checked first, so only its message shows when both it and
        // some answer are missing.
        if (!vehicleChecked) {
            showMessage(R.string.mutua_estimate_confirm_vehicle);
            return;
        }
        // All four answers must be present; any single null shows the same message and nothing is
        // saved.
        if (mutuaEstimate.getVehiclePurchaseYearEstimated() == null || mutuaEstimate.getYearsInTheSameCompany() == null
                || mutuaEstimate.getCurrentCompany() == null || mutuaEstimate.getInsuranceStartDate() == null) {
            showMessage(R.string.mutua_estimate_answer_every_question);
            return;
        }
        view.showWaitView();
        // The call-back request opens only after the save completes, with the same estimate id.
        saveMutuaEstimateUseCase.execute(mutuaEstimate, () -> {
            view.hideWaitView();
            mutuaEstimateActionCommandFactory.createClickToCallMutuaEstimateActionCommand(mutuaEstimateIdd).execute();
        });
    }

    private void fillView() {
        // The start date is passed separately from the estimate, and the view model formats it
        // itself.
        view.fillViewData(new MoreInsuranceInfoForMutuaEstimateViewModel(mutuaEstimate, mutuaEstimate.getInsuranceStartDate(),
                context, dateFormatColaborator));
    }
}
