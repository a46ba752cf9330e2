/*
 * Collects the e-mail address for this registration step and hands it to the injected presenter.
 * The presenter drives the step and calls back through showWaitView, hideWaitView and finishView.
 * onCreate builds the wait view, toolbar and keyboard listener before it attaches the presenter,
 * so those callbacks find their views ready. The Next button and the keyboard's Next action both
 * end in presenter.clickNext with the field's raw text.
 */
package com.belbetec.belbetec.ui.modules.auth;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.RegistrationProcessEmailActivityModule;
import com.belbetec.belbetec.presentation.modules.auth.RegistrationProcessEmailPresenter;
import com.belbetec.belbetec.ui.components.waitview.ModalWaitViewImp;
import com.belbetec.belbetec.ui.components.waitview.WaitView;
import com.belbetec.belbetec.ui.keyboard.KeyboardVisibilityEvent;
import com.belbetec.belbetec.ui.keyboard.KeyboardVisibilityEventListener;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.toolbar.ToolBarManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class RegistrationProcessEmailActivity extends BaseActivity implements RegistrationProcessEmailPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtEmail)
    EditText txtEmail;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    @BindView(R.id.btnNext)
    Button btnNext;

    @Inject
    RegistrationProcessEmailPresenter presenter;

    /**
     * Created in initView rather than injected, so showWaitView and hideWaitView must not be
     * reached before onCreate has run.
     */
    WaitView waitView;

    private ViewTreeObserver.OnGlobalLayoutListener keyboardVisibilityListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound view fields and the injected presenter are used right after this call, so both
        // must be set by the time it returns.
        super.onCreate(savedInstanceState);
        initView();
        presenter.attachView(this);
    }

    private void initView() {
        waitView = new ModalWaitViewImp(this);
        configureToolbar();
        addKeyboardShowHideListener();
    }

    private void configureToolbar() {
        new ToolBarManager(toolbar).configureToolbar(this, "",
                ToolBarManager.LeftOption.BACK);
    }

    private void addKeyboardShowHideListener() {
        // The null guard stops a second registration if this method is called again. The layout
        // listener returned by setEventListener is kept in the field.
        if (keyboardVisibilityListener == null) {
            keyboardVisibilityListener = KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
                @Override
                public void onVisibilityChanged(boolean visible) {
                    // Hides Next while the keyboard is up and shows it again when the keyboard
                    // goes away, but only when isSafeUpdateView() returns true.
                    if (isSafeUpdateView()) {
                        btnNext.setVisibility(visible ? View.GONE : View.VISIBLE);
                    }
                }
            });
        }
    }

    @OnEditorAction(R.id.txtEmail)
    protected boolean txtEmailEditorAction(int actionId) {
        // Only the keyboard's Next action submits, and returning true consumes it. Any other
        // action returns false, so the field's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            onClickBtnNext();
            return true;
        }
        return false;
    }

    @OnClick(R.id.btnNext)
    public void onClickBtnNext() {
        // The text goes exactly as typed, with no trimming or checks here, so an empty field sends
        // an empty string.
        presenter.clickNext(txtEmail.getText().toString());
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        modules.add(new RegistrationProcessEmailActivityModule());
        return modules;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registration_process_email;
    }

    @Override
    protected String getTrackingScreenName() {
        return getString(R.string.analytics_name_registration_process_email);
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
