/*
 * Drives the edit-invoice-data screen. attachView loads the wallet for the injected walletId, then
 * loads the invoice data, builds an InvoiceDataViewModel from both and pushes it to the view.
 * Saving copies the form fields into that view model, validates it, and sends them with the
 * selected province id to EditInvoiceDataUseCase. A province result is applied to the view model
 * at once if it exists; otherwise it is kept in provinceResultPending and replayed when the
 * invoice data arrives. A failure in either load shows a message whose button finishes the
 * activity, while a save failure leaves the screen open.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.InvoiceData;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.account.EditInvoiceDataUseCase;
import com.belbetec.belbetec.domain.usecases.account.GetInvoiceDataUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

public class EditInvoiceDataPresenterImpl extends BasePresenterImp<EditInvoiceDataPresenter.View>
        implements EditInvoiceDataPresenter {

    /**
     * Set in attachView and used by every callback, so attachView must run before any load or
     * click handler.
     */
    private EditInvoiceDataPresenter.View view;
    private InvoiceDataViewModel invoiceDataViewModel;
    /**
     * Filled by the wallet load before the invoice load starts; its country feeds both the view
     * model and the province selector.
     */
    private Wallet wallet;
    /**
     * Holds at most one deferred province result; a newer one replaces an older one, and it is
     * cleared once applied.
     */
    private Runnable provinceResultPending = null;

    private GetInvoiceDataUseCase getInvoiceDataUseCase;
    private GetWalletUseCase getWalletUseCase;
    private EditInvoiceDataUseCase editInvoiceDataUseCase;
    private ActionCommandFactory actionCommandFactory;
    private ViewModelFactory viewModelFactory;

    private Long walletId;

    @Inject
    public EditInvoiceDataPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                        ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                        AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                        GetInvoiceDataUseCase getInvoiceDataUseCase,
                                        EditInvoiceDataUseCase editInvoiceDataUseCase,
                                        ViewModelFactory viewModelFactory,
                                        GetWalletUseCase getWalletUseCase,
                                        Long walletId){

        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory,
                authFlowColaborator, logoutUseCase);

        this.getInvoiceDataUseCase = getInvoiceDataUseCase;
        this.getWalletUseCase = getWalletUseCase;
        this.editInvoiceDataUseCase = editInvoiceDataUseCase;
        // Also passed to the superclass, but kept here for clickedSelectProvince.
        this.actionCommandFactory = actionCommandFactory;
        this.viewModelFactory = viewModelFactory;
        this.walletId = walletId;
    }

    @Override
    public void attachView(EditInvoiceDataPresenter.View view) {
        this.view = view;
        // Every attach starts the full wallet-then-invoice load again.
        this.getWalletFromDomain();
    }

    private void getWalletFromDomain(){
        // The wait view is not hidden when the wallet arrives; it stays up until either the
        // invoice callback or the wallet error callback hides it.
        this.view.showWaitView();
        this.getWalletUseCase.execute(this.walletId, new GetWalletUseCase.Callback() {
            @Override
            public void getWalletOk(Wallet wallet) {
                EditInvoiceDataPresenterImpl.this.wallet = wallet;
                // Chaining the two loads guarantees that wallet is non-null when the view model is
                // built from its country.
                getInvoiceDataFromDomain();
            }

            @Override
            public void getWalletError(DomainError error) {
                view.hideWaitView();
                handleDomainErrorAndFinish(error);
            }
        });
    }

    private void getInvoiceDataFromDomain(){
        this.view.showWaitView();
        this.getInvoiceDataUseCase.execute(walletId, new GetInvoiceDataUseCase.Callback() {
            @Override
            public void getInvoiceDataOk(InvoiceData invoiceData) {

                view.hideWaitView();
                // This is the only place invoiceDataViewModel is created, so save and province
                // handling depend on this callback having run.
                invoiceDataViewModel = viewModelFactory.createInvoiceDataViewModel(invoiceData, wallet.getCountry());
                // Apply a province selection that arrived before the invoice data was loaded
                if (EditInvoiceDataPresenterImpl.this.provinceResultPending != null){
                    // Applied before updateViewValues, so the pushed view model already carries
                    // the deferred province id and name.
                    EditInvoiceDataPresenterImpl.this.provinceResultPending.run();
                    EditInvoiceDataPresenterImpl.this.provinceResultPending = null;
                }
                EditInvoiceDataPresenterImpl.this.view.updateViewValues(invoiceDataViewModel);
            }

            @Override
            public void getInvoiceDataError(DomainError error) {
                view.hideWaitView();
                handleDomainErrorAndFinish(error);
            }
    });
    }

    /**
     * Shows the translated error, and the message button closes the screen, since the form cannot
     * work without both the wallet and the invoice data.
     */
    private void handleDomainErrorAndFinish(DomainError error) {
        handleDomainError(error, new MessageView.ButtonClickedCallback() {
            @Override
            public void onButtonClicked() {
                EditInvoiceDataPresenterImpl.this.view.finishActivity();
            }
        });
    }

    @Override
    public void clickedSaveInvoiceData(String name, String phone, String cif, String streetAddress, String postalCode, String locality) {

        // Expects the invoice data to have loaded already, because the view model it writes into
        // exists only after that.
        fillViewModelData(name, phone, cif, streetAddress, postalCode, locality);

        // If validation fails, the superclass shows the error and no request is sent.
        if (super.validateViewModelAndShowError(this.invoiceDataViewModel)){
            this.view.showWaitView();

            // The province id comes from the view model, set by setProvinceResultReceived, not
            // from the form fields.
            this.editInvoiceDataUseCase.execute(name, phone, cif, streetAddress, postalCode, locality, invoiceDataViewModel.getProvinceSelectedId(), walletId,
                    new EditInvoiceDataUseCase.Callback() {
                @Override
                public void editInvoiceDataOk(InvoiceData invoiceData) {

                    EditInvoiceDataPresenterImpl.this.view.hideWaitView();
                    // messageView comes from the superclass; this message's button only dismisses
                    // it and the screen stays open.
                    messageView.setTitle(R.string.invoice_data);
                    messageView.setMessage(R.string.invoice_data_saved_ok);
                    messageView.addButton(R.string.ok);
                    messageView.show();

                }

                @Override
                public void editInvoiceDataError(DomainError error) {
                    view.hideWaitView();
                    // Unlike the load errors, no finish callback is given, so the user can correct
                    // the fields and retry.
                    handleDomainError(error);
                }
            });
        }

    }

    /**
     * Province is not set here; it is kept separately by setProvinceResultReceived.
     */
    private void fillViewModelData(String name, String phone, String cif, String streetAddress, String postalCode, String locality) {
        invoiceDataViewModel.setName(name);
        invoiceDataViewModel.setStreet(streetAddress);
        invoiceDataViewModel.setCif(cif);
        invoiceDataViewModel.setLocality(locality);
        invoiceDataViewModel.setPostalcode(postalCode);
        invoiceDataViewModel.setPhone(phone);
    }

    @Override
    public void clickedSelectProvince() {
        // Reads the wallet's country, so it relies on the wallet load having completed.
        actionCommandFactory.createSelectProvinceActionCommand(
                1,
                this.wallet.getCountry().getIdd()).execute();
    }

    @Override
    public void setProvinceResultReceived(final Long provinceId, final String provinceName) {

        // Wrapped in a Runnable so the same update can run now or be replayed later from
        // getInvoiceDataOk.
        Runnable runProvinceResult = new Runnable() {
            @Override
            public void run() {
                invoiceDataViewModel.setProvinceSelectedId(provinceId);
                invoiceDataViewModel.setProvinceSelectedName(provinceName);
                view.fillProvinceName(provinceName);
            }
        };

        // If the view model exists, the result is applied at once; otherwise it is stored and
        // replaces any earlier pending result.
        if (this.invoiceDataViewModel != null) {
            runProvinceResult.run();
            this.provinceResultPending = null;
        } else {
            this.provinceResultPending = runProvinceResult;
        }



    }
}
