/*
 * A RelativeLayout that shows an address, or a "getting address" placeholder, above a confirm
 * button, and passes confirm taps to an optional EventListener. Every constructor ends in
 * initView, which inflates the layout into this view and binds the label and button through
 * ButterKnife. setAddress and setWaitingForAddress need those bound fields, so they work only
 * after construction.
 */
package com.belbetec.belbetec.ui.modules.park.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;

public class ConfirmParkSiteAddresView extends RelativeLayout {

    /**
     * Stays null until setEventListener is called, and taps that arrive before then are dropped.
     */
    private EventListener eventListener;

    @BindView(R.id.confirm_park_site_address_lblAddress)
    TextView lblAddress;

    @BindView(R.id.confirm_park_site_address_btnConfirm)
    Button btnConfirm;

    public ConfirmParkSiteAddresView(Context context) {
        super(context);
        initView(context, null);
    }

    public ConfirmParkSiteAddresView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ConfirmParkSiteAddresView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ConfirmParkSiteAddresView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }


    /**
     * Returns this layout itself, because inflate with a non-null root attaches the children to
     * that root and returns the root. Binding must follow the inflate, since the bound ids exist
     * only once the children are attached.
     */
    public View initView(Context context, AttributeSet attrs) {
        // Inflate the layout and attach it to this view
        View view = inflate(context, R.layout.customview_confirm_park_site_address, this);
        ButterKnife.bind(this, view);
        return view;
    }

    public void setAddress(String address) {
        lblAddress.setText(address);
    }

    public void setWaitingForAddress() {
        lblAddress.setText(R.string.getting_address);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }


    // region User interaction

    @OnClick(R.id.confirm_park_site_address_btnConfirm)
    public void clickedBtnConfirm() {
        if (eventListener != null) {
            eventListener.clickedConfirm();
        }
    }

    //endregion

    // region EventListener interface
    public interface EventListener {
        void clickedConfirm();
    }
    //endregion
}
