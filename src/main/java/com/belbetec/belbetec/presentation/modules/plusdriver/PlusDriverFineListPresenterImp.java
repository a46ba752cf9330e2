/*
 * attachView fills the title from the number plate, then loadFines calls the use case behind a
 * wait view. Success replaces the stored fine list and maps each fine to one cell view model at
 * the same index. Failure goes to the inherited domain error handling, with finishing the view as
 * the follow-up. clickedFineAtPosition resolves a tap against the stored list and passes the
 * chosen fine object to the detail activity.
 */
package com.belbetec.belbetec.presentation.modules.plusdriver;

import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverFine;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.plusdriver.GetPlusDriverFinesUseCase;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.PlusDriverFineCellViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.plusdriver.PlusDriverFineDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the fines of the number plate given at creation, in the order the rows show them; a row
 * opens that fine's detail. A load error is shown and its button closes the screen.
 */
public class PlusDriverFineListPresenterImp extends BasePresenterImp<PlusDriverFineListPresenter.View> implements PlusDriverFineListPresenter {

    private final GetPlusDriverFinesUseCase getPlusDriverFinesUseCase;
    private final CurrencyCollaborator currencyCollaborator;
    private final DateFormatColaborator dateFormatColaborator;
    private final Context context;
    /**
     * May be null: the title then uses an empty string, while the use case receives it as is.
     */
    private final String numberPlate;

    private View view;
    /**
     * Starts empty, so taps before the first load fail the bounds check; each successful load
     * replaces it rather than appending.
     */
    private List<PlusDriverFine> fines = new ArrayList<>();

    public PlusDriverFineListPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                          ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                          AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                          GetPlusDriverFinesUseCase getPlusDriverFinesUseCase,
                                          CurrencyCollaborator currencyCollaborator,
                                          DateFormatColaborator dateFormatColaborator,
                                          Context context, String numberPlate) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getPlusDriverFinesUseCase = getPlusDriverFinesUseCase;
        this.currencyCollaborator = currencyCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
        this.context = context;
        this.numberPlate = numberPlate;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        // The resource takes one argument; a null plate is replaced by an empty string so the
        // title does not show the word null.
        view.fillTitle(context.getString(R.string.fined_vehicle_two_dots_number_plate, numberPlate == null ? "" : numberPlate));
        loadFines();
    }

    private void loadFines() {
        // Shown before the request and hidden first in both callbacks, so it is cleared on success
        // and error alike.
        view.showWaitView();
        getPlusDriverFinesUseCase.execute(numberPlate, new GetPlusDriverFinesUseCase.Callback() {
            @Override
            public void getPlusDriverFinesOk(List<PlusDriverFine> loaded) {
                view.hideWaitView();
                // Stored before the rows are built so clickedFineAtPosition indexes the same list
                // the rows came from; for example, row 2 maps to loaded.get(2).
                fines = loaded;
                // Sized to the fine count, with one cell view model per fine in the same order.
                List<PlusDriverFineCellViewModel> viewModels = new ArrayList<>(fines.size());
                for (PlusDriverFine fine : fines) {
                    viewModels.add(new PlusDriverFineCellViewModel(fine, currencyCollaborator, dateFormatColaborator));
                }
                view.populateFines(viewModels);
            }

            @Override
            public void getPlusDriverFinesError(DomainError error) {
                view.hideWaitView();
                // finishView is passed as a callback, not called here, so when it runs is decided
                // by handleDomainError.
                handleDomainError(error, () -> view.finishView());
            }
        });
    }

    @Override
    public void clickedFineAtPosition(int position) {
        // Ignores positions outside 0 to size minus 1. With 3 fines, position 3 or -1 returns
        // without opening anything, and so does any tap before a load succeeds.
        if (position < 0 || position >= fines.size()) {
            return;
        }
        Intent intent = new Intent(context, PlusDriverFineDetailActivity.class);
        // The detail screen receives the fine object itself under its PARAM_FINE key rather than
        // an id, matching a detail presenter that works only from the fine it is given.
        intent.putExtra(PlusDriverFineDetailActivity.PARAM_FINE, fines.get(position));
        context.startActivity(intent);
    }
}
