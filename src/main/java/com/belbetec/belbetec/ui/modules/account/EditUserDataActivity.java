/*
 * Screen for editing the user's profile, driven by EditUserDataPresenter through the View
 * callbacks. onCreate sets up the wait view and the toolbar, then attaches itself to the
 * presenter. The presenter fills the fields through fillUserData and shows or hides the wait view.
 * The button handlers only gather input and forward it to the presenter.
 */
package com.belbetec.belbetec.ui.modules.account;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.EditUserDataActivityModule;
import com.belbetec.belbetec.presentation.modules.account.EditUserDataPresenter;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.EditUserDataViewModel;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The signed-in user's data: name, last name, phone and postal code can be edited, the email only shown. Also
 * leads to changing the email and, for users who did not sign in socially, the password.
 */
public class EditUserDataActivity extends BaseActivity implements EditUserDataPresenter.View {

    /**
     * Injected. It must be set by the time onCreate calls attachView.
     */
    @Inject
    EditUserDataPresenter presenter;

    /**
     * Container that the modal wait view is shown over and removed from.
     */
    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_user_data_txtName)
    EditText txtName;
    @BindView(R.id.edit_user_data_txtLastName)
    EditText txtLastName;
    @BindView(R.id.edit_user_data_lblEmail)
    TextView lblEmail;
    @BindView(R.id.edit_user_data_txtPhone)
    EditText txtPhone;
    @BindView(R.id.edit_user_data_txtPostalCode)
    EditText txtPostalCode;
    /**
     * Hidden by fillUserData when the view model says the password can't be changed.
     */
    @BindView(R.id.edit_user_data_btnChangePassword)
    Button btnChangePassword;

    private WaitView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The toolbar field is used right after this call, so the views must be bound by the time
        // it returns.
        super.onCreate(savedInstanceState);
        waitView = new ModalWaitViewImp(this);
        new ToolBarManager(toolbar).configureToolbar(this, getString(R.string.label_my_user_data),
                ToolBarManager.LeftOption.BACK);
        // Attached last, so any callback it triggers, such as fillUserData or showWaitView, finds
        // the toolbar and waitView ready.
        presenter.attachView(this);
    }

    @Override
    public void fillUserData(EditUserDataViewModel editUserDataViewModel) {
        txtName.setText(editUserDataViewModel.getName());
        txtLastName.setText(editUserDataViewModel.getLastname());
        lblEmail.setText(editUserDataViewModel.getEmail());
        txtPhone.setText(editUserDataViewModel.getPhone());
        txtPostalCode.setText(editUserDataViewModel.getPostalCode());
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        btnChangePassword.setVisibility(editUserDataViewModel.canChangePassword() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.edit_user_data_btnSave)
    public void clickedSave() {
        hideKeyBoard();
        // Only the four editable fields are sent. The email is only shown here and is changed
        // through clickedChangeEmail.
        presenter.clickedSave(txtName.getText().toString(), txtLastName.getText().toString(),
                txtPhone.getText().toString(), txtPostalCode.getText().toString());
    }

    @OnClick(R.id.edit_user_data_btnChangePassword)
    public void clickedChangePassword() {
        presenter.clickedChangePassword();
    }

    @OnClick(R.id.edit_user_data_btnChangeEmail)
    public void clickedChangeEmail() {
        presenter.clickedChangeEmail();
    }

    /**
     * Lets the presenter close the screen.
     */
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
        return R.layout.activity_edit_user_data;
    }

    @Override
    protected List<Object> getModules() {
        // A new list on each call, holding only this screen's module.
        List<Object> modules = new ArrayList<>();
        modules.add(new EditUserDataActivityModule());
        return modules;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_edit_user_data);
    }
}
