/*
 * Reads the order id from the launching intent in getModules and gives it to the module from which
 * PostRefuelOrderDetailPresenter is built. Once the presenter is attached in onCreate, it drives
 * the screen. It calls showWaitView and hideWaitView around its work, fillPostRefuelOrder with the
 * order's texts, and finishView to close.
 */
package com.belbetec.belbetec.ui.modules.refuel;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.PostRefuelOrderDetailActivityModule;
import com.belbetec.belbetec.presentation.modules.refuel.PostRefuelOrderDetailPresenter;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.PostRefuelOrderDetailViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * A post-refuel order that has just been charged: what was paid, when and how much. Opened from
 * the post-refuel-order notification with the order id as a String extra under
 * PARAM_POST_REFUEL_ORDER_ID.
 */
public class PostRefuelOrderDetailActivity extends BaseActivity implements PostRefuelOrderDetailPresenter.View {

    /**
     * The extra's key; whatever opens this screen must put the id under this exact name.
     */
    public static final String PARAM_POST_REFUEL_ORDER_ID = "id";

    @Inject
    PostRefuelOrderDetailPresenter presenter;

    @BindView(R.id.post_refuel_order_detail_rootView)
    ViewGroup rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.post_refuel_order_detail_lblTitle)
    TextView lblTitle;
    @BindView(R.id.post_refuel_order_detail_lblDescription)
    TextView lblDescription;
    @BindView(R.id.post_refuel_order_detail_lblDate)
    TextView lblDate;
    @BindView(R.id.post_refuel_order_detail_lblAmount)
    TextView lblAmount;

    /**
     * Created in onCreate before attachView, so the presenter can show it at once.
     */
    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitView = new ModalWaitViewImp(this);
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.post_refuel_order_detail_title),
                ToolBarManager.LeftOption.BACK);
        // Last step, so any View call the presenter makes on attach finds the wait view and the
        // toolbar ready.
        presenter.attachView(this);
    }

    @Override
    public void fillPostRefuelOrder(PostRefuelOrderDetailViewModel postRefuelOrderViewModel) {
        // Every field arrives already formatted as text; nothing here formats the date or the
        // amount.
        lblTitle.setText(postRefuelOrderViewModel.getTitle());
        lblDescription.setText(postRefuelOrderViewModel.getDescription());
        lblDate.setText(postRefuelOrderViewModel.getDate());
        lblAmount.setText(postRefuelOrderViewModel.getAmount());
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
    protected int getLayoutId() {
        return R.layout.activity_post_refuel_order_detail;
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        // The id is passed as a Long and may be null; see getPostRefuelOrderId.
        modules.add(new PostRefuelOrderDetailActivityModule(getPostRefuelOrderId()));
        return modules;
    }

    /**
     * Null when the extra is missing or not a number; the order is then reported as not found.
     */
    private Long getPostRefuelOrderId() {
        String postRefuelOrderId = getIntent().getStringExtra(PARAM_POST_REFUEL_ORDER_ID);
        try {
            // trim lets padded values through, so " 42 " becomes 42. A blank or non-numeric
            // string, such as "" or "abc", makes Long.valueOf throw, and the exception is caught
            // below.
            return postRefuelOrderId != null ? Long.valueOf(postRefuelOrderId.trim()) : null;
        } catch (NumberFormatException notANumber) {
            return null;
        }
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_post_refuel_order_detail);
    }
}
