/*
 * Loads the town list once and caches it in fineTowns; later starts and every search edit only
 * re-filter the cached list. Filtering rebuilds shownFineTowns, which the view receives as a copy.
 * selectFineTown maps a position back through that same list to the id and name it returns. Until
 * the list arrives, search edits only update the stored text, and that text is applied when the
 * list comes in.
 */
package com.belbetec.belbetec.presentation.modules.fines;

import com.belbetec.belbetec.domain.entities.FineTown;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.fines.GetFineTownsUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.fines.viewmodels.FineTownViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Lists the towns whose fines can be looked up, filtered by the search text, and sends back the
 * one the user picks. Positions refer to the list last shown.
 */
public class SelectFineTownPresenterImp extends BasePresenterImp<SelectFineTownPresenter.View> implements SelectFineTownPresenter {

    private SelectFineTownPresenter.View view;
    private final GetFineTownsUseCase getFineTownsUseCase;
    /**
     * Null until the first successful load; a failed load leaves it null, so the next onStart
     * requests the list again.
     */
    private List<FineTown> fineTowns;
    /**
     * Towns matching the current search, in load order; selectFineTown positions index into this
     * list.
     */
    private final List<FineTownViewModel> shownFineTowns = new ArrayList<>();
    private String searchText = "";

    @Inject
    public SelectFineTownPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            GetFineTownsUseCase getFineTownsUseCase) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getFineTownsUseCase = getFineTownsUseCase;
    }

    @Override
    public void attachView(SelectFineTownPresenter.View view) {
        this.view = view;
    }

    @Override
    public void onStart(String searchText) {
        // Saved before the request, so the filter applied when the list arrives uses this text, or
        // a newer one from searchTextChanged.
        this.searchText = searchText;
        if (fineTowns != null) {
            showFilteredFineTowns();
            return;
        }
        view.showWaitView();
        getFineTownsUseCase.execute(new GetFineTownsUseCase.Callback() {
            @Override
            public void getFineTownsOk(List<FineTown> fineTownList) {
                view.hideWaitView();
                fineTowns = fineTownList;
                showFilteredFineTowns();
            }

            @Override
            public void getFineTownsError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    @Override
    public void searchTextChanged(String searchText) {
        this.searchText = searchText;
        if (fineTowns != null) {
            showFilteredFineTowns();
        }
    }

    @Override
    public void selectFineTown(int position) {
        // Out-of-range positions are ignored, such as -1 or a position past the end of a list
        // shortened by a newer filter.
        if (position < 0 || position >= shownFineTowns.size()) {
            return;
        }
        FineTownViewModel fineTown = shownFineTowns.get(position);
        view.finishAndSendResult(fineTown.getIdd(), fineTown.getName());
    }

    private void showFilteredFineTowns() {
        // The search is trimmed and both sides are lower-cased in the default locale, so matching
        // ignores case and outer spaces: "  VILLE " matches "Belleville", and a blank search keeps
        // every town.
        String search = searchText == null ? "" : searchText.trim().toLowerCase(Locale.getDefault());
        shownFineTowns.clear();
        for (FineTown fineTown : fineTowns) {
            // A town without a name is treated as an empty name, so it appears only for a blank
            // search.
            String name = fineTown.getName() == null ? "" : fineTown.getName().toLowerCase(Locale.getDefault());
            if (name.contains(search)) {
                shownFineTowns.add(new FineTownViewModel(fineTown));
            }
        }
        view.clearFineTownList();
        // The view gets a copy, so it cannot change the list that selectFineTown reads.
        view.fillFineTownList(new ArrayList<>(shownFineTowns));
    }
}
