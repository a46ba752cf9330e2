/*
 * Shows where a contract's vehicle is and acts as the passive view of
 * WhereIsMyCarForVehicleContractPresenter. Every constructor runs init. init injects the presenter
 * through the hosting BaseActivity, inflates and binds the layout, reads the animated-icon
 * attribute, and attaches this view to the presenter. fillInfo passes a VehicleContract and a
 * check flag to the presenter and sets the icon mode. The presenter then calls showAddress or
 * hideAddress, which switch between an address label and a fallback label. Tapping the view calls
 * clickedSeeMap on the presenter.
 */
package com.belbetec.belbetec.ui.modules.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.views.WhereIsMyCarForSerViewModule;
import com.belbetec.belbetec.domain.entities.VehicleContract;
import com.belbetec.belbetec.presentation.modules.common.WhereIsMyCarForVehicleContractPresenter;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.common.customview.CirclePulseView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WhereIsMyCarForVehicleContractView extends RelativeLayout implements WhereIsMyCarForVehicleContractPresenter.View{

    /**
     * Set from styled attribute index 0 when an attribute set is given; otherwise it keeps this
     * false default.
     */
    private boolean enableAnimatedIcon = false;
    @Inject
    WhereIsMyCarForVehicleContractPresenter presenter;

    @BindView(R.id.customview_where_is_my_car_imgIcon)
    ImageView imgIcon;
    @BindView(R.id.customview_where_is_my_car_circlePulseView)
    CirclePulseView circlePulseView;
    @BindView(R.id.customview_where_is_my_car_lblAddress)
    TextView lblAddress;
    @BindView(R.id.customview_where_is_my_car_lblWhereIsMyCar)
    TextView lblWhereIsMyCar;

    public WhereIsMyCarForVehicleContractView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public WhereIsMyCarForVehicleContractView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public WhereIsMyCarForVehicleContractView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public WhereIsMyCarForVehicleContractView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle){
        initDi();
        initView(context, attrs, defStyle);
        // Unlike the parking view, there is no null check here, so injection must have filled the
        // presenter.
        presenter.attachView(this);
    }

    void initDi(){
        // The context is cast to BaseActivity without a check, so this view must be created from
        // such an activity or the cast throws ClassCastException.
        List<Object> modules = new ArrayList<>();
        modules.add(new WhereIsMyCarForSerViewModule());
        ((BaseActivity)getContext()).plus(modules).inject(this);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle){
        inflate(context, R.layout.customview_where_is_my_car, this);
        ButterKnife.bind(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter decides what the map tap does; this view only forwards the event.
                presenter.clickedSeeMap();
            }
        });

        // Attributes are read after bind, though this method only sets a field.
        initAttributes(context, attrs, defStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle){
        if(attrs!=null) {
            // Reads the WhereIsMyCarForSerView styleable, whose index 0 is the animated-icon flag;
            // the default style resource is 0.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WhereIsMyCarForSerView,
                    defStyle,
                    0);
            this.enableAnimatedIcon = a.getBoolean(0, false);
            a.recycle();
        }
    }

    public void fillInfo(VehicleContract vehicleContract, boolean checkPosition){
        // checkPosition is passed to the presenter unchanged, and this view does not use it.
        presenter.loadData(vehicleContract, checkPosition);

        fillIcon();
    }

    private void fillIcon(){
        // Exactly one of the static icon and the pulse view is visible, and the pulse animation is
        // stopped whenever it is hidden.
        if(this.enableAnimatedIcon){
            imgIcon.setVisibility(View.GONE);
            circlePulseView.setVisibility(View.VISIBLE);
            circlePulseView.start();
        }else{
            imgIcon.setVisibility(View.VISIBLE);
            circlePulseView.setVisibility(View.GONE);
            circlePulseView.stop();
        }
    }

    @Override
    public void showAddress(String address) {
        // Only one of the two labels is visible at a time: the address replaces the fallback
        // label.
        lblWhereIsMyCar.setVisibility(GONE);
        lblAddress.setVisibility(VISIBLE);
        lblAddress.setText(address);
    }

    @Override
    public void hideAddress() {
        // Shows the fallback label again; lblAddress keeps its old text while hidden.
        lblWhereIsMyCar.setVisibility(VISIBLE);
        lblAddress.setVisibility(GONE);
    }
}
