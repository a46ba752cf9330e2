/*
 * Screen for the detail of one invoice's PDF: it reads the invoice id from its launching intent,
 * hands it to its dependency module, then attaches itself as the presenter's view. After that, the
 * presenter drives the screen through the view callbacks. These show or hide a modal wait view
 * over the root layout, or close the screen.
 */
package com.belbetec.belbetec.ui.modules.invoices;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.InvoicePdfDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.invoices.InvoicePdfDetailPresenter;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class InvoicePdfDetailActivity extends BaseActivity implements InvoicePdfDetailPresenter.View {

    public static final String PARAM_INVOICE_ID = "param_invoice_id";

    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    InvoicePdfDetailPresenter presenter;
    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views and the injected presenter are used right after super.onCreate, so the
        // base class must have bound and injected them by then.
        super.onCreate(savedInstanceState);
        initView();
        // The presenter is attached last, so the wait view and toolbar already exist when it first
        // calls back.
        presenter.attachView(this);
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
        configureToolbar();
    }

    private void configureToolbar() {
        ToolBarManager toolBarManager = new ToolBarManager(toolbar);
        toolBarManager.configureToolbar(this, getString(R.string.invoice), ToolBarManager.LeftOption.BACK_WHITE);
    }

    @Override
    public void finishView() {
        finish();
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
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        // getStringExtra yields null when the extra is absent, so a launch without
        // PARAM_INVOICE_ID passes null into the module.
        modules.add(new InvoicePdfDetailActivityModule(getInvoiceIdParam()));
        return modules;
    }

    private String getInvoiceIdParam() {
        return getIntent().getStringExtra(PARAM_INVOICE_ID);
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_invoice_pdf_detail);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_pdf_detail;
    }
}
