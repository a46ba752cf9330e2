/*
 * Passes only the error code extra to the module. PostRefuelOrderErrorPresenter is built from it
 * and sends the text to show through fillErrorMessage. The Accept button goes through
 * clickedAccept, so closing happens only when the presenter calls finishView.
 */
package com.belbetec.belbetec.ui.modules.refuel;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.PostRefuelOrderErrorActivityModule;
import com.belbetec.belbetec.presentation.modules.refuel.PostRefuelOrderErrorPresenter;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Why a post-refuel order failed. Opened from the post-refuel-order-error notification with the
 * petrol station id and the error code as String extras. Only the code is shown: nothing in the
 * app can look a petrol station up by its id.
 */
public class PostRefuelOrderErrorActivity extends BaseActivity implements PostRefuelOrderErrorPresenter.View {

    public static final String PARAM_PETROL_STATION_ID = "id_petrol_station";
    /**
     * Read in getModules and may be absent, in which case the module receives null.
     */
    public static final String PARAM_CODE_ERROR = "code_error";

    @Inject
    PostRefuelOrderErrorPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.post_refuel_order_error_lblMessage)
    TextView lblMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.post_refuel_order_error_title),
                ToolBarManager.LeftOption.BACK);
        // Attached after the toolbar is configured, so fillErrorMessage can be called right away
        // from attachView.
        presenter.attachView(this);
    }

    @Override
    public void fillErrorMessage(String message) {
        lblMessage.setText(message);
    }

    @OnClick(R.id.post_refuel_order_error_btnAccept)
    public void clickedAccept() {
        // Accept does not close the screen itself; it only tells the presenter.
        presenter.clickedAccept();
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_refuel_order_error;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        // Only the code extra is read; a missing extra gives the module null.
        modules.add(new PostRefuelOrderErrorActivityModule(getIntent().getStringExtra(PARAM_CODE_ERROR)));
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_post_refuel_order_error);
    }
}
