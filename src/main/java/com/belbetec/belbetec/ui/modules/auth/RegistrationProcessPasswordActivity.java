/*
 * Handles the password and terms-acceptance step of registration, using a
 * NewUserRegistrationViewModel that the previous screen puts in the launching Intent. getModules
 * passes that model into the injected module. The presenter is attached at the end of onCreate. It
 * receives the password and the checkbox state on Create Account and reacts through the wait-view
 * and finishView callbacks. Create Account is hidden while the keyboard is visible, so the
 * keyboard's Done action is the way to submit while typing.
 */
package com.belbetec.belbetec.ui.modules.auth;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.RegistrationProcessPasswordActivityModule;
import com.belbetec.belbetec.presentation.modules.auth.RegistrationProcessPasswordPresenter;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.NewUserRegistrationViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.keyboard.KeyboardVisibilityEvent;
import com.belbetec.belbetec.ui.keyboard.KeyboardVisibilityEventListener;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class RegistrationProcessPasswordActivity extends BaseActivity implements RegistrationProcessPasswordPresenter.View {

    /**
     * Extra key for the serialized registration model. The user-info screen declares the same
     * string, so a model stored under either constant is read by both screens.
     */
    public static final String PARAM_NEW_USER_VIEWMODEL = "PARAM_NEW_USER_VIEWMODEL";

    /**
     * Returns null when the Intent has no such extra. A serializable value of another type fails
     * the cast with ClassCastException.
     */
    public NewUserRegistrationViewModel getParamNewUserRegistrationViewModel() {
        return (NewUserRegistrationViewModel) getIntent().getSerializableExtra(PARAM_NEW_USER_VIEWMODEL);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtPassword)
    EditText txtPassword;

    @BindView(R.id.chkConditions)
    CheckBox chkConditions;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.btnCreateAccount)
    Button btnCreateAccount;

    @BindView(R.id.btnTOS)
    Button btnTos;

    @Inject
    RegistrationProcessPasswordPresenter presenter;

    WaitView waitView;

    private ViewTreeObserver.OnGlobalLayoutListener keyboardVisibilityListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views and the injected presenter are read right after this call, so both must
        // be set by the time it returns.
        super.onCreate(savedInstanceState);
        initView();
        presenter.attachView(this);
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
        configureToolbar();
        addKeyboardShowHideListener();
        customizeAppNameInStrings();
    }

    private void customizeAppNameInStrings() {
        // Fills the app name into the terms template. The template needs a format specifier such
        // as %s for the name to appear, and a second specifier with no argument would make
        // String.format throw.
        btnTos.setText(String.format(getString(R.string.readed_tos), getString(R.string.general_app_name)));
    }

    private void configureToolbar() {
        new ToolBarManager(toolbar).configureToolbar(this, "",
                ToolBarManager.LeftOption.BACK);
    }

    private void addKeyboardShowHideListener() {
        // The null guard stops the keyboard listener from being registered twice if this method is
        // called again.
        if (keyboardVisibilityListener == null) {
            keyboardVisibilityListener = KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
                @Override
                public void onVisibilityChanged(boolean visible) {
                    if (isSafeUpdateView()) {
                        // Hides Create Account while the keyboard is up, and only when
                        // isSafeUpdateView() returns true.
                        btnCreateAccount.setVisibility(visible ? View.GONE : View.VISIBLE);
                    }
                }
            });
        }
    }

    @OnEditorAction(R.id.txtPassword)
    protected boolean txtPasswordEditorAction(int actionId) {
        // Done goes through the same path as a button click. Any other action returns false and
        // keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onClickCreateAccount();
            return true;
        }
        return false;
    }

    @OnClick(R.id.btnTOS)
    public void clickedTermsOfService() {
        presenter.clickedTermsOfService();
    }

    @OnClick(R.id.btnCreateAccount)
    public void onClickCreateAccount() {
        // Sends the raw password together with whether the conditions box is ticked. Nothing is
        // checked in this method, so an empty password or an unticked box still reaches the
        // presenter.
        presenter.clickCreateAccount(txtPassword.getText().toString(), chkConditions.isChecked());
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        // The Intent extra is read while the modules are built, so the model, or null if the extra
        // is missing, is what the module receives.
        modules.add(new RegistrationProcessPasswordActivityModule(getParamNewUserRegistrationViewModel()));
        return modules;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registration_process_password;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_registration_process_password);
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

}
