/*
 * Edits a wallet's invoice details. The presenter pushes an InvoiceDataViewModel into the form
 * through updateViewValues, and saving sends the six editable fields back as strings. The wallet
 * id comes from the starting Intent's extra and goes into the injection module, so the presenter
 * is built for that wallet. The province is never typed. Tapping its row asks the presenter to
 * pick one, a result with request code RESULT_PROVINCE_SELECTED_CODE is read in onActivityResult
 * and passed on, and the presenter can then call fillProvinceName.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.EditInvoiceDataActivityModule;
import com.belbetec.belbetec.presentation.modules.account.EditInvoiceDataPresenter;
import com.belbetec.belbetec.presentation.modules.account.InvoiceDataViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class EditInvoiceDataActivity extends BaseActivity implements EditInvoiceDataPresenter.View {

    /**
     * Intent extra key for the wallet id that getParamWalletId reads; whoever starts this activity
     * puts a long under it.
     */
    public static final String PARAM_WALLET_ID = "param_wallet_id";

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtName)
    EditText txtName;
    @BindView(R.id.txtPhone)
    EditText txtPhone;
    @BindView(R.id.lblDniCif)
    TextView lblDniCif;
    @BindView(R.id.txtDniCif)
    EditText txtDniCif;
    @BindView(R.id.txtAddress)
    EditText txtAddress;
    @BindView(R.id.txtPostalCode)
    EditText txtPostalCode;
    @BindView(R.id.txtLocality)
    EditText txtLocality;
    /**
     * Province and country are filled from the view model but never sent by
     * clickedSaveInvoiceData. Province changes reach the presenter only through
     * setProvinceResultReceived.
     */
    @BindView(R.id.txtProvinceName)
    TextView txtProvinceName;
    @BindView(R.id.txtCountry)
    EditText txtCountry;

    @Inject
    EditInvoiceDataPresenter presenter;

    /**
     * Request code this activity expects back from province selection; onActivityResult ignores
     * results under any other code.
     */
    public static final int RESULT_PROVINCE_SELECTED_CODE = 1;

    WaitView waitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_invoice_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        configureToolbar();

        presenter.attachView(this);
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
    }

    private void configureToolbar() {
        new ToolBarManager(toolbar)
                .configureToolbar(this, getString(R.string.invoice_data), ToolBarManager.LeftOption.BACK);
    }

    @Override
    public void updateViewValues(InvoiceDataViewModel invoiceDataViewModel) {
        txtName.setText(invoiceDataViewModel.getName());
        txtPhone.setText(invoiceDataViewModel.getPhone());
        // getTaxIdName sets the label's hint, not its text, so the caption above the tax id field
        // follows whatever name the view model gives that id.
        lblDniCif.setHint(invoiceDataViewModel.getTaxIdName());
        txtDniCif.setText(invoiceDataViewModel.getCif());
        txtAddress.setText(invoiceDataViewModel.getStreet());
        txtPostalCode.setText(invoiceDataViewModel.getPostalcode());
        txtLocality.setText(invoiceDataViewModel.getLocality());
        txtProvinceName.setText(invoiceDataViewModel.getProvinceSelectedName());
        txtCountry.setText(invoiceDataViewModel.getCountryName());
    }

    @Override
    public void fillProvinceName(String provinceName) {
        txtProvinceName.setText(provinceName);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @OnClick(R.id.btnSaveInvoiceData)
    public void clickedSaveInvoiceData() {
        // Sends name, phone, tax id, address, postal code and locality in that order. All six are
        // plain strings, so the presenter's parameter order must match this call exactly.
        presenter.clickedSaveInvoiceData(txtName.getText().toString(), txtPhone.getText().toString(), txtDniCif.getText().toString(),
                txtAddress.getText().toString(), txtPostalCode.getText().toString(), txtLocality.getText().toString());
    }

    @OnClick(R.id.lnlProvince)
    public void clickedSelectProvince(){
        presenter.clickedSelectProvince();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for the province request is used, so a cancelled selection leaves the
        // province as it was.
        if(requestCode == RESULT_PROVINCE_SELECTED_CODE) {
            if(resultCode == RESULT_OK) {
                // On RESULT_OK the returned Intent must carry extras, under the keys read here,
                // including provinceSelectedIdd. Per Bundle, a missing id reads as 0 and a missing
                // name reads as null.
                Bundle bundle = data.getExtras();
                Long provinceId = bundle.getLong("provinceSelectedIdd");
                String provinceName = bundle.getString("provinceSelectedName");
                presenter.setProvinceResultReceived(provinceId, provinceName);
            }
        }
    }

    @Override
    protected List<Object> getModules() {
        // The module is built with the wallet id at injection time, so the id must be in the
        // starting Intent before onCreate.
        return new ArrayList<>(Arrays.asList(new EditInvoiceDataActivityModule(getParamWalletId())));
    }

    private Long getParamWalletId() {
        // Falls back to -1 when the Intent has no wallet id extra. The result is boxed, so the
        // module gets -1, never null.
        return getIntent().getLongExtra(PARAM_WALLET_ID, -1);
    }

    @Override
    public void showWaitView() {
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_my_invoice_data);
    }
}
