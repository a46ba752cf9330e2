/*
 * Drives the list of the user's mobes. attachView loads them through a use case, keeps the domain
 * list and shows one cell view model per mobe. Clicks are resolved by position against that stored
 * list. The remaining buttons open the parking search, or the shop page in a browser. The shop URL
 * request carries a referer derived from the source view passed to the constructor.
 */
package com.belbetec.belbetec.presentation.modules.viat;

import com.belbetec.belbetec.domain.entities.PagateliaMobe;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetMyMobesUseCase;
import com.belbetec.belbetec.domain.usecases.viat.GetViatShopUrlUseCase;
import com.belbetec.belbetec.presentation.modules.account.ViatMenuPresenter;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.PagateliaMobeCellViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MobeListPresenterImp extends BasePresenterImp<MobeListPresenter.View> implements MobeListPresenter {

    private MobeListPresenter.View view;
    private ActionCommandFactory actionCommandFactory;
    private ViewModelFactory viewModelFactory;
    private ViatMenuPresenter.SourceView sourceView;

    private GetViatShopUrlUseCase getViatShopUrlUseCase;
    private GetMyMobesUseCase getMyMobesUseCase;

    /**
     * Kept in the same order as the cells shown, so a clicked position maps to the matching mobe.
     * It is null until the first load succeeds.
     */
    private List<PagateliaMobe> pagateliaMobeList;

    @Inject public MobeListPresenterImp(SdkErrorResolver sdkErrorResolver,
                                        MessageView pageView,
                                        ErrorTranslator errorTranslator,
                                        ActionCommandFactory actionCommandFactory,
                                        AuthFlowColaborator authFlowColaborator,
                                        GetViatShopUrlUseCase getViatShopUrlUseCase,
                                        LogoutUseCase logoutUseCase,
                                        GetMyMobesUseCase getMyMobesUseCase,
                                        ViewModelFactory viewModelFactory,
                                        ViatMenuPresenter.SourceView sourceView) {
        super(sdkErrorResolver, pageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.actionCommandFactory = actionCommandFactory;
        this.getViatShopUrlUseCase = getViatShopUrlUseCase;
        this.getMyMobesUseCase = getMyMobesUseCase;
        this.sourceView = sourceView;
        this.viewModelFactory = viewModelFactory;
    }

    @Override public void attachView(MobeListPresenter.View view) {
        this.view = view;
        getMobesFromDomain();
    }

    private void getMobesFromDomain() {
        // The wait view is shown here and hidden in both callbacks.
        view.showWaitView();

        getMyMobesUseCase.execute(new GetMyMobesUseCase.Callback() {
            @Override public void getMyMobesOk(List<PagateliaMobe> pagateliaMobes) {
                handleGetMyMobesOk(pagateliaMobes);
            }

            @Override public void getMyMobesError(DomainError e) {
                handleGetMyMobesError(e);
            }
        });
    }

    /**
     * The list is stored before the view is populated, so clicks on the new cells find their mobe.
     */
    private void handleGetMyMobesOk(List<PagateliaMobe> pagateliaMobeList) {
        this.pagateliaMobeList = pagateliaMobeList;
        List<PagateliaMobeCellViewModel> pagateliaMobeCellViewModelList = convertMobesToViewModels(pagateliaMobeList);
        view.populateMobes(pagateliaMobeCellViewModelList);
        view.hideWaitView();
    }

    /**
     * Builds one cell per mobe in list order; an empty result gives an empty list of cells.
     */
    private List<PagateliaMobeCellViewModel> convertMobesToViewModels(List<PagateliaMobe> pagateliaMobeList) {
        List<PagateliaMobeCellViewModel> pagateliaMobeCellViewModelList = new ArrayList<>();
        for (PagateliaMobe pagateliaMobe : pagateliaMobeList) {
            pagateliaMobeCellViewModelList.add(viewModelFactory.createPagateliaMobeViewModel(pagateliaMobe));
        }
        return pagateliaMobeCellViewModelList;
    }

    private void handleGetMyMobesError(DomainError e) {
        // On a load failure the translated error is shown, and pressing its button finishes the
        // view.
        super.handleDomainError(e, new MessageView.ButtonClickedCallback() {
            @Override public void onButtonClicked() {
                view.finishView();
            }
        });
        view.hideWaitView();
    }

    /**
     * The position must be a valid index into the last loaded list. The detail screen is opened
     * with the selected mobe's id.
     */
    @Override public void clickedMobe(int position) {
        PagateliaMobe pagateliaMobeSelected = pagateliaMobeList.get(position);
        actionCommandFactory.createMobeDetailActionCommand(pagateliaMobeSelected.getIdd()).execute();
    }

    @Override public void clickedBtnParkingsWithViat() {
        actionCommandFactory.createSearchViatParkingsActionCommand().execute();
    }

    @Override public void clickedBtnGetYourViat() {
        navigateToGetYourViatUrl();
    }

    private void navigateToGetYourViatUrl() {
        GetViatShopUrlUseCase.Referer referer = getRefererFromSourceView();

        // The use case hands the shop URL to the lambda, which launches it in the browser.
        getViatShopUrlUseCase.execute(referer,
                viatShopUrl -> actionCommandFactory.createLaunchUrlInBrowserCommand(viatShopUrl).execute());
    }

    /**
     * For example, a HOME source view gives the HOME referer, and every other value falls to the
     * default branch and gives MENU.
     */
    private GetViatShopUrlUseCase.Referer getRefererFromSourceView() {
        GetViatShopUrlUseCase.Referer referer;
        switch (sourceView) {
            case HOME:
                referer = GetViatShopUrlUseCase.Referer.HOME;
                break;
            default:
                referer = GetViatShopUrlUseCase.Referer.MENU;
        }
        return referer;
    }
}
