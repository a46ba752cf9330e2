/*
 * Contract between the billing data screen and its presenter. The view reports Save, with the six
 * typed fields, and the province picker and its result. The presenter fills the form and the
 * province name and closes the screen, and the view also gets wait view calls through WaitForTask.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Presenter for the billing data of a wallet.
 */
public interface EditInvoiceDataPresenter extends Presenter<EditInvoiceDataPresenter.View> {
    void clickedSaveInvoiceData(String name, String phone, String cif, String streetAddress, String postalCode, String locality);
    void clickedSelectProvince();
    /**
     * The province id and the name shown for it come from the picker's result.
     */
    void setProvinceResultReceived(Long provinceIdd, String provinceName);

    interface View extends WaitForTask {
        void updateViewValues(InvoiceDataViewModel invoiceDataViewModel);
        void fillProvinceName(String provinceName);
        void finishActivity();
    }
}
