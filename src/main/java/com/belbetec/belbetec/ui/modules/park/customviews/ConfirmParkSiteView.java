/*
 * A RelativeLayout for confirming a parking site. It shows a zone name and logo, an address or a
 * "getting address" placeholder, an optional MadridCentralLabelView, and a confirm button that
 * callers can enable or disable. Each constructor calls initView, which inflates the layout, binds
 * the fields through ButterKnife and switches the label view to its expanded form. Taps on the
 * button and on the label view reach clickedBtnConfirm and clickedMadridCentralInfo through the
 * binding. They go on to the EventListener only when one is set.
 */
package com.belbetec.belbetec.ui.modules.park.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.components.customviews.madridcentral.MadridCentralLabelView;

public class ConfirmParkSiteView extends RelativeLayout {

    private EventListener eventListener;

    @BindView(R.id.confirm_park_site_lblZone)
    TextView lblZone;

    @BindView(R.id.confirm_park_site_lblAddress)
    TextView lblAddress;

    @BindView(R.id.confirm_park_site_viewMadridCentral)
    MadridCentralLabelView madridCentralLabelView;

    @BindView(R.id.confirm_park_site_btnConfirm)
    Button btnConfirm;

    @BindView(R.id.confirm_park_site_imgSerLogo)
    ImageView imgSerLogo;

    public ConfirmParkSiteView(Context context) {
        super(context);
        initView(context, null);
    }

    public ConfirmParkSiteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ConfirmParkSiteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ConfirmParkSiteView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }


    /**
     * Returns this view, since inflate attaches the layout to this root and returns it.
     */
    public View initView(Context context, AttributeSet attrs) {
        // Inflate the layout and attach it to this view
        View view = inflate(context, R.layout.customview_confirm_park_site, this);

        ButterKnife.bind(this, view);

        // Must come after bind, because madridCentralLabelView is null until then.
        madridCentralLabelView.showExpandedInfo(); //show more info than normal

        return view;
    }

    /**
     * zoneLogo goes to setImageResource, so it must be a drawable resource id. A false flag uses
     * GONE, which also frees the label's layout space.
     */
    public void setZone(String zoneName, int zoneLogo, boolean showMadridCentralLabel) {
        lblZone.setText(zoneName);
        imgSerLogo.setImageResource(zoneLogo);
        madridCentralLabelView.setVisibility(showMadridCentralLabel?VISIBLE:GONE);
    }

    /**
     * setEnabled unboxes the Boolean, so passing null throws NullPointerException.
     */
    public void enableConfirmButton(Boolean enable){
        btnConfirm.setEnabled(enable);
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
    @OnClick(R.id.confirm_park_site_btnConfirm)
    public void clickedBtnConfirm() {
        if (eventListener != null) {
            eventListener.clickedConfirm();
        }
    }

    /**
     * Fires only while the label is visible, since gone views receive no taps and setZone can hide
     * it with GONE.
     */
    @OnClick(R.id.confirm_park_site_viewMadridCentral)
    public void clickedMadridCentralInfo() {
        if (eventListener != null) {
            eventListener.clickedMadridCentralInfo();
        }
    }



    //endregion

    // region EventListener interface
    public interface EventListener {
        void clickedConfirm();

        void clickedMadridCentralInfo();
    }
    //endregion
}
