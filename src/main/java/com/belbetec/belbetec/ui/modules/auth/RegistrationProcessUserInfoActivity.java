/*
 * Collects first name, last name, country and an optional promotional code for the registration
 * step whose NewUserRegistrationViewModel arrives in the launching Intent. The presenter is
 * attached last in onCreate. Through the View callbacks it pushes the country list, an initial
 * selection, a promo code and changes that show, hide or lock the promo field. Country choice runs
 * through a single CountrySelectorView inside a single ActionSheetView, reused by each
 * BottomSheetDialog opened from the country row. A selector change updates both
 * selectedCountryPosition and the row, and Next sends the typed text, that position and the promo
 * code to the presenter.
 */
package com.belbetec.belbetec.ui.modules.auth;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.RegistrationProcessUserInfoActivityModule;
import com.belbetec.belbetec.presentation.modules.auth.RegistrationProcessUserInfoPresenter;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.CountryViewModel;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.NewUserRegistrationViewModel;
import com.belbetec.belbetec.ui.ViewAnimationHelper;
import com.belbetec.belbetec.ui.components.customviews.actionsheetview.ActionSheetView;
import com.belbetec.belbetec.ui.components.customviews.countryselector.CountrySelectorView;
import com.belbetec.belbetec.ui.components.customviews.countryview.CountryView;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.keyboard.KeyboardUtil;
import com.belbetec.belbetec.ui.keyboard.KeyboardVisibilityEvent;
import com.belbetec.belbetec.ui.keyboard.KeyboardVisibilityEventListener;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class RegistrationProcessUserInfoActivity extends BaseActivity implements RegistrationProcessUserInfoPresenter.View {

    /**
     * The same key string as on the password screen, so both screens read one model under one
     * name.
     */
    public static final String PARAM_NEW_USER_VIEWMODEL = "PARAM_NEW_USER_VIEWMODEL";

    /**
     * Returns null when the extra is missing. A serializable value of another type fails the cast
     * with ClassCastException.
     */
    public NewUserRegistrationViewModel getParamNewUserRegistrationViewModel() {
        return (NewUserRegistrationViewModel) getIntent().getSerializableExtra(PARAM_NEW_USER_VIEWMODEL);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtName)
    EditText txtName;

    @BindView(R.id.txtLastname)
    EditText txtLastname;

    @BindView(R.id.countryView)
    CountryView countryView;

    @BindView(R.id.txtPromoCodeTitle)
    TextView txtPromoCodeTitle;

    @BindView(R.id.txtPromoCode)
    EditText txtPromoCode;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.btnNext)
    Button btnNext;

    @Inject
    RegistrationProcessUserInfoPresenter presenter;

    WaitView waitView;

    /**
     * Built once in initView and reused, together with actionSheetView, for every bottom sheet.
     */
    private CountrySelectorView countrySelectorView;

    private BottomSheetDialog bottomSheetDialog;

    private ActionSheetView actionSheetView;

    /**
     * Set only by fillSelectableCountries. Selector positions index straight into this list, so it
     * must be the list the selector shows.
     */
    private List<CountryViewModel> countryList;

    /**
     * -1 means no country. The value is sent to the presenter unchanged from onClickBtnNext.
     */
    private int selectedCountryPosition = -1;

    private ViewTreeObserver.OnGlobalLayoutListener keyboardVisibilityListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views and the injected presenter are used right after this call, so both must
        // be set by the time it returns.
        super.onCreate(savedInstanceState);
        initView();
        presenter.attachView(this);
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
        configureToolbar();
        addKeyboardShowHideListener();
        initCountrySelectorView();
        customizeAppNameInStrings();
    }

    private void customizeAppNameInStrings() {
        // The template needs a format specifier such as %s, or the app name will not appear.
        txtPromoCodeTitle.setText(String.format(getString(R.string.has_a_promotional_code), getString(R.string.general_app_name)));
    }

    private void configureToolbar() {
        new ToolBarManager(toolbar).configureToolbar(this, "",
                ToolBarManager.LeftOption.BACK);
    }

    private void addKeyboardShowHideListener() {
        // The null guard stops a second registration of the keyboard listener.
        if (keyboardVisibilityListener == null) {
            keyboardVisibilityListener = KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
                @Override
                public void onVisibilityChanged(boolean visible) {
                    if (isSafeUpdateView()) {
                        // Hides Next while the keyboard is up, and only when isSafeUpdateView()
                        // returns true.
                        btnNext.setVisibility(visible ? View.GONE : View.VISIBLE);
                    }
                }
            });
        }
    }

    private void initCountrySelectorView() {
        countrySelectorView = new CountrySelectorView(this);
        countrySelectorView.setOnSelectionChangeListener(new CountrySelectorView.OnSelectionChangeListener() {
            @Override
            public void selectionChanged() {
                // The callback carries no argument, so the new position is read back from the
                // selector.
                updateViewWithSelectedCountry(countrySelectorView.getSelectedCountryPosition());
            }
        });
        initActionSheetView(countrySelectorView);
    }

    private void initActionSheetView(CountrySelectorView countrySelectorView) {
        actionSheetView = new ActionSheetView(this);
        // The close button only dismisses the sheet, because each selection has already been
        // applied by the change listener.
        actionSheetView.setCloseButtonText(getString(R.string.change_country));
        actionSheetView.setContentView(countrySelectorView);
        actionSheetView.setListener(new ActionSheetView.Listener() {
            @Override
            public void clickedClose() {
                closeBottomViewDialog();
            }
        });
    }

    private void updateViewWithSelectedCountry(int selectedCountryPosition) {
        // The position is stored before the row is drawn, so Next sends the position the row
        // shows. Any value other than -1 must be a valid index into an already-set countryList;
        // for example, position 2 with a two-country list throws IndexOutOfBoundsException.
        this.selectedCountryPosition = selectedCountryPosition;
        if (selectedCountryPosition == -1) {
            countryView.clear();
        } else {
            CountryViewModel country = countryList.get(selectedCountryPosition);
            countryView.fillWithCountry(country);
        }
    }

    @OnClick(R.id.countryView)
    public void clickedCountryView() {
        // Any earlier dialog is torn down first, which also detaches actionSheetView. A view that
        // still has a parent cannot become another dialog's content.
        closeBottomViewDialog();
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(actionSheetView);
        // After setContentView the sheet view's parent is the bottom-sheet container. Its behavior
        // is forced to expanded and told to skip the collapsed state, so the whole list opens at
        // once and hiding it never stops halfway.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) actionSheetView.getParent());
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.show();
    }

    private void closeBottomViewDialog() {
        // The view is removed before cancel so actionSheetView is free for the next dialog.
        // Resetting to null makes a second call do nothing.
        if (bottomSheetDialog != null) {
            ((ViewGroup) actionSheetView.getParent()).removeView(actionSheetView);
            bottomSheetDialog.cancel();
            bottomSheetDialog = null;
        }
    }

    @OnEditorAction(R.id.txtLastname)
    protected boolean txtLastnameEditorAction(int actionId) {
        // Next on the last-name field only hides the keyboard instead of moving focus. Once the
        // keyboard listener sees the keyboard close, the Next button shows again.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            KeyboardUtil.hideKeyboard(this);
            return true;
        }
        return false;
    }

    @OnClick(R.id.btnNext)
    public void onClickBtnNext() {
        // Every field goes as raw text, and the promo code is sent even while its field is
        // collapsed or locked.
        presenter.clickNext(txtName.getText().toString(),
                txtLastname.getText().toString(),
                selectedCountryPosition,
                txtPromoCode.getText().toString());
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        modules.add(new RegistrationProcessUserInfoActivityModule(getParamNewUserRegistrationViewModel()));
        return modules;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registration_process_user_info;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_registration_process_user_info);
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
    public void finishView() {
        finish();
    }

    @Override
    public void fillPromoCodeField(String promoCode) {
        txtPromoCode.setText(promoCode);
    }

    @Override
    public void fillSelectableCountries(List<CountryViewModel> countryList) {
        // The selector and countryList receive the same list, which keeps their positions aligned.
        this.countryList = countryList;
        countrySelectorView.setCountries(countryList);
    }

    @Override
    public void setSelectedCountryAtPosition(int selectedCountryPosition) {
        // Sets the selector, then updates the field and the row directly, so a selection pushed by
        // the presenter shows at once.
        countrySelectorView.setSelectedCountryAtPosition(selectedCountryPosition);
        updateViewWithSelectedCountry(selectedCountryPosition);
    }

    @OnClick(R.id.txtPromoCodeTitle)
    public void clickedPromoCodeTitle() {
        presenter.clickedPromoCodeTitle();
    }

    @Override
    public void showPromoCodeField() {
        // The right-hand arrow switches to point up while the field expands. hidePromoCodeField
        // reverses both the arrow and the expansion.
        txtPromoCodeTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.disclosure_up_blue, 0);
        ViewAnimationHelper.expand(txtPromoCode);
    }

    @Override
    public void hidePromoCodeField() {
        txtPromoCodeTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.disclosure_down_blue, 0);
        ViewAnimationHelper.collapse(txtPromoCode);
        // Also hides the keyboard for the promo field, which may still have focus as it collapses.
        KeyboardUtil.hideKeyboard(this, txtPromoCode);
    }

    @Override
    public void blockPromoCodeField() {
        // Turning off focus and enabling stops edits, but onClickBtnNext still reads and sends the
        // field's text.
        txtPromoCode.setFocusable(false);
        txtPromoCode.setEnabled(false);
    }
}
