/*
 * Displays a rotation price breakdown. Each constructor inflates the layout into this
 * RelativeLayout, binds the three labels through ButterKnife and fills the service-fare label with
 * the app name. After that, callers push the base and commission amounts through fillData as
 * ready-made display strings.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;

public class RotationPriceDetailView extends RelativeLayout {

    @BindView(R.id.rotation_price_detail_lblBaseAmount)
    TextView lblBaseAmount;
    @BindView(R.id.rotation_price_detail_lblCommissionAmount)
    TextView lblCommissionAmount;
    @BindView(R.id.rotation_price_detail_txt_service_fare)
    TextView txtServiceFare;

    public RotationPriceDetailView(Context context) {
        super(context);
        initView(context);
    }

    public RotationPriceDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RotationPriceDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RotationPriceDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * All four constructors share this method. The layout must be inflated before
     * ButterKnife.bind, because binding looks up the child views by id inside this view and throws
     * if they are absent. The label customisation also needs txtServiceFare to be bound already.
     */
    private void initView(Context context) {
        inflate(context, R.layout.customview_rotation_price_detail, this);
        ButterKnife.bind(this);
        customizeAppNameInStrings();
    }

    private void customizeAppNameInStrings() {
        // service_fare_belbetec is used as a format string and filled with general_app_name.
        txtServiceFare.setText(String.format(getContext().getString(R.string.service_fare_belbetec), getContext().getString(R.string.general_app_name)));
    }

    /**
     * Sets both labels verbatim, with no formatting or currency handling, so callers must pass
     * finished display text.
     */
    public void fillData(String baseAmount, String commissionAmount) {
        lblBaseAmount.setText(baseAmount);
        lblCommissionAmount.setText(commissionAmount);
    }

}
