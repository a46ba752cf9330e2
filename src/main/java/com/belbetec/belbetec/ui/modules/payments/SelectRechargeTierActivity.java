/*
 * Lets the user pick one of several recharge amounts for a wallet and shows that wallet's current
 * balance, handing every decision to the injected presenter. The launching intent's extras feed
 * the dependency module built in getModules, and onCreate then attaches this activity as the
 * presenter's view. The presenter pushes data back through fillCurrentBalance,
 * populateRechargeTiers and updateAmountToRechargeLabel. A tier tap reaches the presenter first,
 * and then the matching button is marked selected. The map from each amount to its button is the
 * state shared between building the grid and highlighting a choice.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.SelectRechargeTierActivityModule;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.payments.SelectRechargeTierPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SelectRechargeTierActivity extends BaseActivity implements SelectRechargeTierPresenter.View {

    /**
     * Intent extra keys; the wallet id and the bank-ticket flag are read when the dependency
     * module is built in getModules.
     */
    public static final String PARAM_WALLET_ID = "param_wallet_id";
    public static final String PARAM_ACTIVITY_TO_RETURN = "param_activity_to_return";
    public static final String PARAM_RECHARGE_WITH_BANK_TICKET = "param_recharge_with_bank_ticket";

    @Inject CurrencyCollaborator currencyCollaborator;
    @Inject SelectRechargeTierPresenter presenter;

    @BindView(R.id.toolbar)Toolbar toolbar;
    @BindView(R.id.lblAmount) TextView lblAmount;
    @BindView(R.id.lblWalletAmount) TextView lblWalletAmount;
    @BindView(R.id.containerTiers) GridLayout containerTiers;
    @BindView(R.id.btnNext) Button btnNext;
    @BindView(R.id.rootView) RelativeLayout rootView;

    private WaitView waitView;
    /**
     * Links each tier amount to the button drawn for it, so a tap can update the selected state of
     * every button; lookups rely on Money's equals and hashCode.
     */
    private HashMap<Money, Button> tiersButtonHashMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The wait view is created before the presenter is attached, so any showWaitView call made
        // during attachView already has a view to use.
        super.onCreate(savedInstanceState);
        initView();
        presenter.attachView(this);
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
        configureToolbar();
    }

    private void configureToolbar() {
        ToolBarManager toolBarManager = new ToolBarManager(toolbar);
        toolBarManager.configureToolbar(this,
                getString(R.string.recharge_money),
                ToolBarManager.LeftOption.BACK);
    }

    @Override
    public void fillCurrentBalance(WalletViewModel walletViewModel) {
        lblWalletAmount.setText(walletViewModel.getAmountFormated());
    }

    @Override
    public void populateRechargeTiers(List<Money> rechargeTiers) {
        // Only the map is cleared here, and each tier in the list gets a new button appended to
        // the grid. If two tiers are equal, the later put replaces the earlier button in the map,
        // so only the later button receives selection updates.
        tiersButtonHashMap.clear();
        for (Money amountMoney: rechargeTiers){
            Button btnAmount = addButtonForTier(amountMoney);
            tiersButtonHashMap.put(amountMoney, btnAmount);
        }
    }

    private void setSelectedTierColor(Money tierSelected){
        // Walks every stored tier so that exactly the tapped one is selected and all others are
        // cleared. The selected state drives the background and text colour state lists set in
        // addButtonForTier.
        for(Money tier: tiersButtonHashMap.keySet()){
            Button button = tiersButtonHashMap.get(tier);
            boolean isSelected = tierSelected.equals(tier);
            button.setSelected(isSelected);
        }
    }

    @Override
    public void updateAmountToRechargeLabel(Money amountToRecharge) {
        // Uses the formatter that includes the currency symbol, while the tier buttons use the one
        // without it.
        lblAmount.setText(currencyCollaborator.getMoneyAmountFormattedWithSymbolMinDecimals(amountToRecharge));
    }

    @Override
    public void finishView() {
        finish();
    }

    private Button addButtonForTier(final Money amountMoney) {
        //Create the cell layoutparams. The cells are inside each column, so every cell width will be the columnwidth.
        GridLayout.LayoutParams loLc = new GridLayout.LayoutParams();
        // UNDEFINED lets the grid place each cell in the next free slot, and FILL with weight 1
        // stretches every cell so the columns share the grid width equally.
        GridLayout.Spec column = GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f);
        loLc.columnSpec = column;
        // The same 3dp separator is applied on all four sides, so neighbouring cells end up two
        // separators apart.
        loLc.topMargin = (int) getResources().getDimension(R.dimen.separator_3dp);
        loLc.leftMargin = (int) getResources().getDimension(R.dimen.separator_3dp);
        loLc.rightMargin = (int) getResources().getDimension(R.dimen.separator_3dp);
        loLc.bottomMargin = (int) getResources().getDimension(R.dimen.separator_3dp);

        // The button sits centred inside its cell, using the width from getWidthForTier and a
        // fixed height taken from resources.
        FrameLayout.LayoutParams loP = new FrameLayout.LayoutParams(getWidthForTier(), (int) getResources().getDimension(R.dimen.recharge_tiers_btn_height));
        loP.gravity = Gravity.CENTER;
        Button button = new Button(this);
        // The elevation value is in pixels, while the text size below is in scaled sp units.
        button.setElevation(8);
        button.setBackgroundResource(R.drawable.state_list_btn_recharge_tier_bg);
        button.setText(currencyCollaborator.getMoneyAmountFormattedMinDecimals(amountMoney));
        button.setTextColor(ContextCompat.getColorStateList(this, R.color.state_list_btn_recharge_tier_text_color));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // The presenter is notified first, and then the highlight is updated locally without
        // waiting for any reply from the presenter.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SelectRechargeTierActivity.this.clickedRechargeTier(amountMoney);
                setSelectedTierColor(amountMoney);
            }
        });
        // Wrapping the button in a FrameLayout lets the cell fill its grid column while the button
        // keeps its own width and centred gravity.
        FrameLayout flCell = new FrameLayout(this);
        flCell.addView(button, loP);


        containerTiers.addView(flCell, loLc);

        return button;
    }

    private int getWidthForTier(){
        // Returns the fixed button width when three buttons fit across the grid, otherwise
        // MATCH_PARENT so the button fills its cell. For example, a 100px width is kept only if
        // the grid is at least 300px wide. Before the grid has been laid out, getWidth returns 0,
        // so any positive width falls back to MATCH_PARENT.
        int singleWidth = (int) getResources().getDimension(R.dimen.recharge_tiers_btn_width);
        int numColumns = 3;
        if( (singleWidth * numColumns) > containerTiers.getWidth()){
            return FrameLayout.LayoutParams.MATCH_PARENT;
        }
        return singleWidth;
    }
    private void clickedRechargeTier(Money amountToRecharge){
        presenter.clickedRechargeTier(amountToRecharge);
    }

    @Override
    public void showWaitView() {
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }

    @OnClick(R.id.btnNext)
    public void clickedNext() {
        presenter.clickedNext();
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        // The bank-ticket flag defaults to false when the intent does not carry it.
        modules.add(new SelectRechargeTierActivityModule(getParamWalletId(),
                getIntent().getBooleanExtra(PARAM_RECHARGE_WITH_BANK_TICKET, false)));
        return modules;
    }

    private Long getParamWalletId(){
        // A missing extra yields 0, which is boxed into a Long for the module.
        return getIntent().getLongExtra(PARAM_WALLET_ID, 0);
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_select_tier_recharge_wallet);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_recharge_tier;
    }
}
