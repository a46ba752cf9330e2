/*
 * Loads the provinces of one country once, keeps them, and on each search change rebuilds the
 * visible list by case-insensitive substring match on the name. onStart starts the load, or only
 * refilters if the provinces are already loaded. searchTextChanged refilters only once data
 * exists, and the load callback applies whatever text is current when it returns. shownProvinces
 * is the one list that the filter writes and selectProvince reads, which keeps tap positions
 * aligned with the rows on screen.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.domain.entities.Province;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.account.GetProvincesUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.ProvinceViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Lists the provinces of the country given to the screen, filtered by the search text, and sends
 * back the one the user picks. Positions refer to the list last shown.
 */
public class SelectProvincePresenterImp extends BasePresenterImp<SelectProvincePresenter.View> implements SelectProvincePresenter {

    private SelectProvincePresenter.View view;
    private final GetProvincesUseCase getProvincesUseCase;
    private final Long countryId;
    /**
     * Null until the first successful load; a failed load leaves it null, so the next onStart
     * requests the provinces again.
     */
    private List<Province> provinces;
    /**
     * Rows currently shown, in the order given to the view; showFilteredProvinces rebuilds it in
     * place.
     */
    private final List<ProvinceViewModel> shownProvinces = new ArrayList<>();
    private String searchText = "";

    public SelectProvincePresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetProvincesUseCase getProvincesUseCase, Long countryId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getProvincesUseCase = getProvincesUseCase;
        this.countryId = countryId;
    }

    @Override
    public void attachView(SelectProvincePresenter.View view) {
        this.view = view;
    }

    @Override
    public void onStart(String searchText) {
        this.searchText = searchText;
        // Already loaded: reuse the cached list instead of calling the use case again.
        if (provinces != null) {
            showFilteredProvinces();
            return;
        }
        view.showWaitView();
        getProvincesUseCase.execute(countryId, new GetProvincesUseCase.Callback() {
            @Override
            public void getProvincesOk(List<Province> provinceList) {
                view.hideWaitView();
                provinces = provinceList;
                showFilteredProvinces();
            }

            @Override
            public void getProvincesError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    @Override
    public void searchTextChanged(String searchText) {
        this.searchText = searchText;
        // Before the first load there is nothing to filter; getProvincesOk picks up the stored
        // text when it calls showFilteredProvinces.
        if (provinces != null) {
            showFilteredProvinces();
        }
    }

    @Override
    public void selectProvince(int position) {
        // Positions outside the shown list are ignored instead of throwing from get.
        if (position < 0 || position >= shownProvinces.size()) {
            return;
        }
        ProvinceViewModel province = shownProvinces.get(position);
        view.finishAndSendResult(province.getIdd(), province.getName());
    }

    private void showFilteredProvinces() {
        // Both sides are lower-cased with the default locale and the search is trimmed, so " mad "
        // matches a province named "Madrid"; a null or blank search matches every name.
        String search = searchText == null ? "" : searchText.trim().toLowerCase(Locale.getDefault());
        shownProvinces.clear();
        for (Province province : provinces) {
            String name = province.getName() == null ? "" : province.getName().toLowerCase(Locale.getDefault());
            if (name.contains(search)) {
                shownProvinces.add(new ProvinceViewModel(province));
            }
        }
        view.clearProvinceList();
        // A copy is handed over so the view cannot alter the list that selectProvince indexes.
        view.fillProvinceList(new ArrayList<>(shownProvinces));
    }
}
