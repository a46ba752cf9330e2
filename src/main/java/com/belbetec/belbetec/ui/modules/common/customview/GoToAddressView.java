/*
 * Compound LinearLayout that inflates customview_go_to_address into itself, shows an address and
 * an optional distance, and forwards taps on its go-to button to a single Listener. Every
 * constructor runs initView, so the labels are bound before any fill method is called.
 */
package com.belbetec.belbetec.ui.modules.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ConvertDimensionToStringColaborator;

/**
 * An address with its distance from the user and a "how to get there" button.
 */
public class GoToAddressView extends LinearLayout {

    public interface Listener {
        void clickedGoTo();
    }

    @BindView(R.id.customview_go_to_address_lblAddress)
    TextView lblAddress;
    @BindView(R.id.customview_go_to_address_lblDistance)
    TextView lblDistance;

    private final ConvertDimensionToStringColaborator convertDimensionToStringColaborator = new ConvertDimensionToStringColaborator();
    private Listener listener;

    public GoToAddressView(Context context) {
        super(context);
        initView(context);
    }

    public GoToAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoToAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.customview_go_to_address, this);
        // Binding must follow the inflate, because the @BindView labels exist only in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void fillAddress(String address) {
        lblAddress.setText(address);
    }

    /**
     * Shows the distance in metres as text (metres or kilometres); null hides it.
     */
    public void fillDistance(Long distanceInMeters) {
        if (distanceInMeters == null) {
            hideDistance();
            return;
        }
        // The Long is passed to the formatter as a float in metres. The label is made visible
        // again because a null distance or hideDistance may have hidden it earlier.
        lblDistance.setText(convertDimensionToStringColaborator.convertDistanteToString(distanceInMeters.floatValue()));
        lblDistance.setVisibility(View.VISIBLE);
    }

    public void hideDistance() {
        lblDistance.setVisibility(View.GONE);
    }

    @OnClick(R.id.customview_go_to_address_btnGoTo)
    void clickedGoTo() {
        // A tap before setListener, or after the listener was set to null, is ignored.
        if (listener != null) {
            listener.clickedGoTo();
        }
    }
}
