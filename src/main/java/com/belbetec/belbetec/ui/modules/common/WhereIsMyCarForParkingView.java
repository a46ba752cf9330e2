/*
 * Shows parking information for one vehicle contract and acts as the passive view of
 * WhereIsMyCarForParkingPresenter. Every constructor runs init. init injects the presenter through
 * the hosting BaseActivity, inflates and binds the layout, applies styled attributes, and then
 * attaches this view to the presenter. fillInfo asks the presenter to load data for a contract id,
 * and the presenter answers through the fill, show and hide callbacks that drive the label and
 * three buttons. A tap on the view is passed to the presenter. showDetailDialog opens a bottom
 * sheet holding a WhereIsMyCarDetailForParkingView and reloads the data when that sheet finishes.
 */
package com.belbetec.belbetec.ui.modules.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.views.WhereIsMyCarForParkingViewModule;
import com.belbetec.belbetec.presentation.modules.common.WhereIsMyCarForParkingPresenter;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.common.customview.CirclePulseView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WhereIsMyCarForParkingView extends RelativeLayout implements WhereIsMyCarForParkingPresenter.View{

    /**
     * Stays false unless the layout sets styled attribute index 1; read only by fillIcon.
     */
    private boolean enableAnimatedIcon;

    @Inject
    WhereIsMyCarForParkingPresenter presenter;

    @BindView(R.id.customview_where_is_my_car_for_parking_rootView)
    ViewGroup rootView;
    @BindView(R.id.customview_where_is_my_car_for_parking_imgIcon)
    ImageView imgIcon;
    @BindView(R.id.customview_where_is_my_car_for_parking_circlePulseView)
    CirclePulseView circlePulseView;
    @BindView(R.id.customview_where_is_my_car_for_parking_lblParkInfo)
    TextView lblParkInfo;
    @BindView(R.id.customview_where_is_my_car_for_parking_btnAddParkInfo)
    Button btnAddParkInfo;
    @BindView(R.id.customview_where_is_my_car_for_parking_btnAddPhoto)
    Button btnAddPhoto;
    @BindView(R.id.customview_where_is_my_car_for_parking_btnViewPhoto)
    Button btnViewPhoto;

    /**
     * Holds the most recent sheet from showDetailDialog so the detail view's finish callback can
     * dismiss it; each call replaces it.
     */
    private BottomSheetDialog bottomSheetDialog;

    public WhereIsMyCarForParkingView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public WhereIsMyCarForParkingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public WhereIsMyCarForParkingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public WhereIsMyCarForParkingView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        // defStyleRes is passed to the superclass only; attribute lookup still uses 0 for it.
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle){
        // Injection runs before attachView, and views are bound before it too, so the presenter's
        // callbacks find the presenter and the bound views both ready.
        initDi();
        initView(context, attrs, defStyle);
        if(presenter!=null)
            presenter.attachView(this);
    }

    void initDi(){
        if(getContext() instanceof  BaseActivity){
            List<Object> modules = new ArrayList<>();
            // plus extends the activity's graph with this module, and the returned graph fills the
            // @Inject presenter field.
            modules.add(new WhereIsMyCarForParkingViewModule());
            ((BaseActivity)getContext()).plus(modules).inject(this);
        }
    }

    private void initView(Context context, AttributeSet attrs, int defStyle){
        // Inflating into this adds the layout as children, and ButterKnife.bind must follow so the
        // @BindView fields are set.
        inflate(context, R.layout.customview_where_is_my_car_for_parking, this);
        ButterKnife.bind(this);
        // The presenter is read when a click happens, not when the listener is set.
        setOnClickListener(v -> {
            presenter.clickedOnView();
        });

        // Runs after bind because it sets the background of the bound rootView.
        initAttributes(context, attrs, defStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle){
        if(attrs!=null) {
            // The default style resource is 0, so values come only from the attribute set, the
            // theme and defStyle.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WhereIsMyCarForParkingView,
                    defStyle,
                    0);
            // Index 0 is the background drawable; when it is unset, the bordered mint drawable is
            // used.
            int background = a.getResourceId(0, R.drawable.bg_mint_munsel_border_1dp_no_top);
            rootView.setBackgroundResource(background);
            enableAnimatedIcon = a.getBoolean(1, false);
            // recycle returns the TypedArray to the pool, so it must not be read after this line.
            a.recycle();
        }
    }

    public void fillInfo(String vehicleContractId){
        presenter.loadData(vehicleContractId);

        // The icon mode depends only on enableAnimatedIcon, not on the loaded data.
        fillIcon();
    }

    private void fillIcon(){
        // The two states are exclusive: the pulse view runs with the static icon hidden, or the
        // icon shows with the pulse view hidden and stopped.
        if(enableAnimatedIcon){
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
    public void fillParkInfoLabel(String text) {
        lblParkInfo.setText(text);
    }

    @Override
    public void hideAddParkInfoButton() {
        btnAddParkInfo.setVisibility(GONE);
    }

    @Override
    public void hideAddPhotoButton() {
        btnAddPhoto.setVisibility(GONE);
    }

    @Override
    public void hideViewPhotoButton() {
        btnViewPhoto.setVisibility(GONE);
    }

    @Override
    public void showAddParkInfoButton() {
        btnAddParkInfo.setVisibility(VISIBLE);
    }

    @Override
    public void showAddPhotoButton() {
        btnAddPhoto.setVisibility(VISIBLE);
    }

    @Override
    public void showViewPhotoButton() {
        btnViewPhoto.setVisibility(VISIBLE);
    }

    @Override
    public void showDetailDialog(String vehicleContractId) {

        // A new detail view is built on each call and loads its own data for the same id.
        WhereIsMyCarDetailForParkingView detailView = new WhereIsMyCarDetailForParkingView(getContext());
        detailView.fillInfo(vehicleContractId);
        detailView.setListener(new WhereIsMyCarDetailForParkingView.Listener() {
            @Override
            public void viewFinish() {
                // Dismissing first and then reloading refreshes the label and buttons after the
                // sheet closes.
                if(bottomSheetDialog!=null)
                    bottomSheetDialog.dismiss();
                // What was saved shows at once.
                presenter.loadData(vehicleContractId);
            }
        });

        bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(detailView);

        // Let the detail view's own background show through the bottom sheet
        if(bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet)!=null){
            bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }

        bottomSheetDialog.show();
    }
}
