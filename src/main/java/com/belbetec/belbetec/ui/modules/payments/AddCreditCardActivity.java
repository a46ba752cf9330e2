/*
 * Lets the user enter a credit card's number, expiry, CVC and, when asked, a phone number and
 * document id, and passes the raw text to the injected presenter. The presenter calls back through
 * the View interface to reformat the number field, redraw the brand icons, show the extra fields,
 * toggle the wait view and close the screen. The editFromCode flag stops the activity's own
 * rewrite of the number field from being reported back to the presenter. onCreate has to prepare
 * the wait view, keyboard listener and toolbar before attaching the presenter. The wallet id and
 * pending-payment flag are read from the intent when the injection modules are built.
 */
package com.belbetec.belbetec.ui.modules.payments;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.AddCreditCardActivityModule;
import com.belbetec.belbetec.domain.entities.CreditCard;
import com.belbetec.belbetec.presentation.modules.account.AddCreditCardPresenter;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.AddCreditCardViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.payments.customviews.PayMethodAddedSuccessfullyDialogFragment;
import com.belbetec.belbetec.ui.keyboard.KeyboardVisibilityEvent;
import com.belbetec.belbetec.ui.keyboard.KeyboardVisibilityEventListener;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class AddCreditCardActivity extends Payment3dSecureActivity implements AddCreditCardPresenter.View {

    /**
     * Intent extra keys read by getParamWalletId and getParamPendingPayment when the injection
     * module is built.
     */
    public static final String PARAM_WALLET_ID = "param_wallet_id";
    public static final String PARAM_PENDING_PAYMENT = "param_pending_payment";

    /**
     * Every user action goes to this presenter, which answers through the View methods below.
     */
    @Inject
    AddCreditCardPresenter presenter;

    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.inputCardNumber)
    EditText inputCardNumber;
    @BindView(R.id.inputCardExpMonth)
    EditText inputCardExpMonth;
    @BindView(R.id.inputCardExpYear)
    EditText inputCardExpYear;
    @BindView(R.id.inputCardCvc)
    EditText inputCardCvc;
    @BindView(R.id.lnlBrandIcons)
    ViewGroup lnlBrandIcons;
    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.inputDocumentId)
    EditText inputDocumentId;
    @BindView(R.id.viewExtraFields)
    View viewExtraFields;
    @BindView(R.id.btnSaveCreditCard)
    Button btnSave;

    /**
     * Set in initView, so showWaitView and hideWaitView depend on onCreate having run first.
     */
    private WaitView waitView;
    /**
     * Kept so that addKeyboardShowHideListener registers the keyboard listener only once.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardVisibilityListener;

    /**
     * True only while applyCreditCardMaskNumber replaces the field text. onChangeCardNumber checks
     * it so the formatted number is not sent back to the presenter, which would otherwise reformat
     * it again.
     */
    boolean editFromCode = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first because the steps below use the bound views, and attachView uses the injected
        // presenter.
        super.onCreate(savedInstanceState);
        initView();
        configureToolbar();
        // Comes last, so any immediate callback finds the wait view and toolbar ready.
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forwarded each time the screen becomes visible again, not only on first creation.
        presenter.onStart();
    }

    @Override
    protected List<Object> getModules() {
        // A missing wallet id becomes 0 and a missing pending flag becomes true, through the
        // getters below.
        return new ArrayList<>(Arrays.asList(new AddCreditCardActivityModule(getParamWalletId(), getParamPendingPayment())));
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_add_credit_card);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_credit_card;
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
        addKeyboardShowHideListener();
    }

    private void addKeyboardShowHideListener() {
        // The null check keeps a second call from registering a duplicate listener.
        if (keyboardVisibilityListener == null) {
            keyboardVisibilityListener = KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
                @Override
                public void onVisibilityChanged(boolean isOpen) {
                    // The base class check skips the update when the view cannot be changed
                    // safely.
                    if (isSafeUpdateView()) {
                        // Hides the save button while the soft keyboard is open and shows it again
                        // when it closes.
                        btnSave.setVisibility(isOpen ? View.GONE : View.VISIBLE);
                    }
                }
            });
        }
    }

    private void configureToolbar() {
        ToolBarManager toolbarManager = new ToolBarManager(toolbar);
        toolbarManager.configureToolbar(this, getString(R.string.add_credit_card), ToolBarManager.LeftOption.BACK);
    }

    @OnClick(R.id.btnSaveCreditCard)
    public void onClickSaveCreditCard() {
        // An empty field becomes null instead of being parsed. For example, "" gives null and "07"
        // gives 7.
        Integer expMonth = inputCardExpMonth.getText().toString().isEmpty() ?
                null :
                Integer.valueOf(inputCardExpMonth.getText().toString());
        Integer expYear = inputCardExpYear.getText().toString().isEmpty() ?
                null :
                Integer.valueOf(inputCardExpYear.getText().toString());
        // Checking the values is left to the presenter. Phone and document id are sent as empty
        // strings when the extra fields were never shown.
        presenter.clickedSaveCard(inputCardNumber.getText().toString(), expMonth, expYear, inputCardCvc.getText().toString(),
                inputPhone.getText().toString(), inputDocumentId.getText().toString());
    }

    @OnClick(R.id.imgPlaceToPay)
    public void clickedImgPlaceToPay() {
        presenter.clickedImgPlaceToPay();
    }

    @OnTextChanged(R.id.inputCardNumber)
    public void onChangeCardNumber(CharSequence s, int start, int before, int count) {
        // Ignores changes made by applyCreditCardMaskNumber, so only the user's typing reaches the
        // presenter.
        if (!editFromCode) {
            presenter.updateCreditCardNumber(s.toString());
        }
    }

    @Override
    public void refreshBrandIconsAndPattern(AddCreditCardViewModel viewModel) {
        // First replaces the field text with the formatted number, then rebuilds the icon row from
        // the same view model.
        applyCreditCardMaskNumber(viewModel);
        drawBrandIcons(viewModel);
    }

    private void drawBrandIcons(AddCreditCardViewModel viewModel) {
        // Clears the old icons so that repeated refreshes do not stack up.
        lnlBrandIcons.removeAllViews();
        // One params object with a 16dp right margin is shared by all icons.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.margin_16dp), 0);
        for (CreditCard.Brand brand: viewModel.getAvaibleBrands()) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(viewModel.getIconForBrand(brand));
            // Once the formatted number has two or more characters, every brand other than the
            // detected one is dimmed to alpha 30 of 255. "4" leaves all icons at full opacity,
            // while "41" dims all but the detected brand.
            if (viewModel.getCardNumberFormated().length() > 1 && brand != viewModel.getCardBrand()) {
                imageView.setImageAlpha(30);
            }
            lnlBrandIcons.addView(imageView);
        }
    }

    private void applyCreditCardMaskNumber(AddCreditCardViewModel viewModel) {
        String newCardNumber = viewModel.getCardNumberFormated();
        // The flag brackets the replace, so the TextWatcher that fires during it is ignored.
        editFromCode = true;
        Editable editable = inputCardNumber.getEditableText();
        // Replaces the whole content, from 0 to the current length, with the formatted number.
        editable.replace(0, editable.length(), newCardNumber);
        editFromCode = false;
    }

    @Override
    public void finishAddCreditCard() {
        // The OK result is set before the dialog appears, so the caller gets it whenever the
        // activity finishes.
        setResult(RESULT_OK);
        PayMethodAddedSuccessfullyDialogFragment sheet = PayMethodAddedSuccessfullyDialogFragment.newInstance(getParamPendingPayment());
        // The activity finishes only when the dialog reports that it is done, not right after it
        // is shown.
        sheet.setOnFinishDialogListener(this::finishView);
        sheet.show(getSupportFragmentManager(), null);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showExtraInfoFields() {
        viewExtraFields.setVisibility(View.VISIBLE);
        // With the extra fields visible, CVC is no longer the last field, so its keyboard action
        // becomes Next and Done moves to the document id.
        inputCardCvc.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        inputDocumentId.setImeOptions(EditorInfo.IME_ACTION_DONE);
        inputDocumentId.setFocusable(true);
        inputPhone.setFocusable(true);
    }

    @OnEditorAction({R.id.inputCardCvc, R.id.inputDocumentId})
    @SuppressWarnings("unused")
    protected boolean onAllDataFilled(int imeOptions) {
        // Only Done saves. Returning false for other actions, such as Next, lets the system handle
        // them as usual.
        if (imeOptions == EditorInfo.IME_ACTION_DONE) {
            onClickSaveCreditCard();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Hides the keyboard through the root view's window token. This is skipped if the
                // service is unavailable.
                imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
            }
            return true;
        }
        return false;
    }

    //****************************************** GETTER PARAMS*************************************//
    private Long getParamWalletId() {
        // Returns 0 when the extra is absent.
        return getIntent().getLongExtra(PARAM_WALLET_ID, 0);
    }

    private boolean getParamPendingPayment() {
        // Defaults to true when the extra is absent.
        return getIntent().getBooleanExtra(PARAM_PENDING_PAYMENT, true);
    }


    @Override
    public void showWaitView() {
        // Shows the modal wait view over the root view. hideWaitView removes it from the same
        // view.
        waitView.show(rootView);
    }

    @Override
    public void hideWaitView() {
        waitView.hide(rootView);
    }
}
