/*
 * Inflates its layout into itself as a vertical LinearLayout and binds the email label and the
 * code field, whichever constructor is used. A text watcher on the code field calls the fill
 * listener, and the resend button calls the resend listener. Either listener may be left unset, in
 * which case its event is dropped. Callers read the typed code with getAuthCode and reset the
 * field with clearTwoFactorAuthCodeView.
 */
package com.belbetec.belbetec.ui.modules.contracts.customview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;

/**
 * Entry of the two-factor code mailed to the user, with the address it went to and a link to send
 * a new one. Typing the last digit of the code reports it as filled.
 */
public class AddTwoFactorAuthCodeView extends LinearLayout {

    /**
     * The fill listener fires only at exactly this length. Five characters or a seven-character
     * paste do not report, and each return to six characters reports again.
     */
    private static final int CODE_LENGTH = 6;

    public interface CodeTwoFactorAuthFillViewListener {
        void codeFilled();
    }

    public interface ResendMailClickListener {
        void resendMailClicked();
    }

    @BindView(R.id.customview_add_two_factor_auth_code_lblEmailWithCodeSent)
    TextView lblEmailWithCodeSent;
    @BindView(R.id.customview_add_two_factor_auth_code_txtCode)
    EditText txtCode;

    private CodeTwoFactorAuthFillViewListener codeTwoFactorAuthFillViewListener;
    private ResendMailClickListener resendMailClickListener;

    public AddTwoFactorAuthCodeView(Context context) {
        super(context);
        initView(context);
    }

    public AddTwoFactorAuthCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddTwoFactorAuthCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.customview_add_two_factor_auth_code, this);
        ButterKnife.bind(this);
        txtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged also runs on programmatic changes, so setText with six
                // characters reports too, while clearing the field to "" never does.
                if (s.length() == CODE_LENGTH && codeTwoFactorAuthFillViewListener != null) {
                    codeTwoFactorAuthFillViewListener.codeFilled();
                }
            }
        });
    }

    public void setCodeTwoFactorAuthFillViewListener(CodeTwoFactorAuthFillViewListener codeTwoFactorAuthFillViewListener) {
        this.codeTwoFactorAuthFillViewListener = codeTwoFactorAuthFillViewListener;
    }

    public void setResendMailClickListener(ResendMailClickListener resendMailClickListener) {
        this.resendMailClickListener = resendMailClickListener;
    }

    /**
     * Returns whatever is in the field, which may be shorter than six characters if read before
     * the fill callback.
     */
    public String getAuthCode() {
        return txtCode.getText().toString();
    }

    public void showEmailWithCodeSent(String email) {
        // The address is formatted into the two_factor_auth_code_sent_to string resource as its
        // argument.
        lblEmailWithCodeSent.setText(getContext().getString(R.string.two_factor_auth_code_sent_to, email));
    }

    public void clearTwoFactorAuthCodeView() {
        txtCode.setText("");
    }

    @OnClick(R.id.customview_add_two_factor_auth_code_btnResendCode)
    void clickedResendCode() {
        if (resendMailClickListener != null) {
            resendMailClickListener.resendMailClicked();
        }
    }
}
