/*
 * Shows an end-of-rotation summary. The constructor stores the email, inflates and binds the
 * layout, then writes the email into the email label through a formatted string resource. fillData
 * swaps the empty-state container for the details, fills the times, title and total, and shows or
 * hides the base and service amount rows depending on whether the model reports a commission. Both
 * the close and the see-in-glovebox buttons call closeClicked, which forwards to an optional
 * listener.
 */
package com.belbetec.belbetec.ui.modules.contracts.autoopen.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels.RotationEndAutoOpenNotificationViewModel;

public class RotationEndAutoOpenNotificationView extends RelativeLayout {

    public interface OnCloseClickedListener {
        void closeClicked();
    }

    private String email;
    /**
     * The email is stored before initView runs, because initView formats it into lblEmailSend.
     */
    public RotationEndAutoOpenNotificationView(Context context, String email) {
        super(context);
        this.email = email;
        initView();
    }

    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.customview_rotation_end_auto_open_notification, this, true);
        ButterKnife.bind(this);

        // getString with an argument fills the resource's format placeholder with the email, so
        // this text is set once at construction and fillData never changes it.
        lblEmailSend.setText(getContext().getString(R.string.email_stay_send, email));
    }

    @BindView(R.id.view_rotation_end_auto_open_noAvailableContractInfoContainer)
    ViewGroup noAvailableContractInfoContainer;
    @BindView(R.id.view_rotation_end_auto_open_availableContractInfoContainer)
    ViewGroup availableContractInfoContainer;

    @BindView(R.id.view_rotation_end_auto_open_lblStartTime)
    TextView lblStartTime;
    @BindView(R.id.view_rotation_end_auto_open_lblStartDate)
    TextView lblStartDate;
    @BindView(R.id.view_rotation_end_auto_open_lblEndTime)
    TextView lblEndTime;
    @BindView(R.id.view_rotation_end_auto_open_lblEndDate)
    TextView lblEndDate;

    @BindView(R.id.view_rotation_end_auto_open_lblPaidAmountForPark)
    TextView lblPaidAmountForPark;
    @BindView(R.id.view_rotation_end_auto_open_lblStayAmount)
    TextView lblStayAmount;
    @BindView(R.id.view_rotation_end_auto_open_lblServiceAmountDesc)
    TextView lblServiceAmountDesc;
    @BindView(R.id.view_rotation_end_auto_open_lblServiceAmount)
    TextView lblServiceAmount;
    @BindView(R.id.view_rotation_end_auto_open_lblTotalAmount)
    TextView lblTotalAmount;
    @BindView(R.id.view_rotation_end_auto_open_viewBaseAmount)
    ViewGroup viewBaseAmount;
    @BindView(R.id.view_rotation_end_auto_open_viewServiceAmount)
    ViewGroup viewServiceAmount;
    @BindView(R.id.view_rotation_end_auto_open_txtEmailSend)
    TextView lblEmailSend;

    private OnCloseClickedListener onCloseClickedListener;

    /**
     * Both ids map to this one method, so see-in-glovebox behaves exactly like close for this
     * notice.
     */
    @OnClick({R.id.view_rotation_end_auto_open_btnClose, R.id.view_rotation_end_auto_open_btnSeeInGlovebox})
    public void closeClicked(){
        if(onCloseClickedListener != null){
            onCloseClickedListener.closeClicked();
        }
    }

    public void setOnCloseClickedListener(OnCloseClickedListener onCloseClickedListener){
        this.onCloseClickedListener = onCloseClickedListener;
    }

    public void fillData(RotationEndAutoOpenNotificationViewModel rotationEndAutoOpenNotificationViewModel){
        // Nothing here shows the empty-state container again once it has been hidden.
        noAvailableContractInfoContainer.setVisibility(GONE);
        availableContractInfoContainer.setVisibility(VISIBLE);

        // The model's title is written to the label bound to the paid-amount id.
        lblPaidAmountForPark.setText(rotationEndAutoOpenNotificationViewModel.getTitle());
        lblStartTime.setText(rotationEndAutoOpenNotificationViewModel.getRotationStartTime());
        lblStartDate.setText(rotationEndAutoOpenNotificationViewModel.getRotationStartDate());
        lblEndTime.setText(rotationEndAutoOpenNotificationViewModel.getRotationEndTime());
        lblEndDate.setText(rotationEndAutoOpenNotificationViewModel.getRotationEndDate());
        lblTotalAmount.setText(rotationEndAutoOpenNotificationViewModel.getTotalAmount());

        // With a commission, the base and service rows are shown with the model's base and
        // commission amounts beside the total; without one, both rows are set GONE, and their
        // hidden labels keep any text an earlier call gave them.
        if(rotationEndAutoOpenNotificationViewModel.hasCommission()){
            // The service description is built by formatting service_fare_belbetec with the app
            // name.
            lblServiceAmountDesc.setText(
                    String.format(getContext().getString(R.string.service_fare_belbetec), getContext().getString(R.string.general_app_name))
            );
            lblStayAmount.setText(rotationEndAutoOpenNotificationViewModel.getBaseAmount());
            lblServiceAmount.setText(rotationEndAutoOpenNotificationViewModel.getCommissionAmount());

            viewBaseAmount.setVisibility(View.VISIBLE);
            viewServiceAmount.setVisibility(View.VISIBLE);
        }
        else{
            viewBaseAmount.setVisibility(View.GONE);
            viewServiceAmount.setVisibility(View.GONE);
        }
    }

}
