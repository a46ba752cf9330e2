/*
 * Presents one suggested nearby parking in a bottom sheet and forwards the user's choice to a
 * Listener. On construction the view inflates its layout into itself, binds its labels, and
 * becomes the content of its own BottomSheetDialog. Callers then fill it with fillParkingData,
 * optionally add a top view, and call show. The close, park-here and search buttons only notify
 * the listener; none of them dismisses the sheet itself. Cancelling the sheet reports onCancel.
 */
package com.belbetec.belbetec.ui.modules.park.customviews;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.SuggestNearbyParkingViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SuggestNearbyParkingView extends LinearLayout {

    public interface Listener {
        void onCancel();
        void clickedCLose();
        void clickSearchParkings();
        void clickedParkHere();
    }

    @BindView(R.id.customview_suggest_nearby_parking_lblParkingName)
    TextView lblParkingName;
    @BindView(R.id.customview_suggest_nearby_parking_lblParkingAccess)
    TextView lblParkingAccess;
    @BindView(R.id.customview_suggest_nearby_parking_lblParkingPrice)
    TextView lblParkingPrice;
    @BindView(R.id.customview_suggest_nearby_parking_txtParkingOpenStatus)
    TextView lblParkingOpenStatus;
    @BindView(R.id.customview_suggest_nearby_parking_containerTopDecoratorView)
    FrameLayout containerTopDecoratorView;

    private Listener listener;
    /**
     * Created in the constructor with this view as its content, and reused for every show.
     */
    private BottomSheetDialog bottomSheetDialog;

    public SuggestNearbyParkingView(Context context) {
        super(context);
        this.init(null);
    }

    public SuggestNearbyParkingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(attrs);
    }

    public SuggestNearbyParkingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(attrs);
    }

    public SuggestNearbyParkingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(this.getContext()).inflate(R.layout.customview_suggest_nearby_parking, this, true);
        ButterKnife.bind(this);
        initBottomSheetDialog();
    }

    private void initBottomSheetDialog() {
        bottomSheetDialog = new BottomSheetDialog(this.getContext(), R.style.BelbetecBottomSheetDialog);
        bottomSheetDialog.setContentView(this);
        // Cancelling by back press or by touching outside the sheet reports onCancel. Button taps
        // do not go through this path.
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public void fillParkingData(SuggestNearbyParkingViewModel viewModel) {

        lblParkingName.setText(viewModel.getParkingName());
        lblParkingAccess.setText(viewModel.getParkingEntranceAccessAtAddress());
        lblParkingPrice.setText(viewModel.getPrice());

        // The icon is a drawable resource id placed on the left side, and the zeros leave the
        // other three sides without a drawable.
        lblParkingOpenStatus.setCompoundDrawablesWithIntrinsicBounds(viewModel.getParkingOpeningStatusIcon(), 0, 0, 0);
        lblParkingOpenStatus.setText(viewModel.getParkingOpeningStatusText());
    }

    /**
     * Adds to the container on every call, so calling it twice stacks two top views.
     */
    public void setTopView(View topView) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        containerTopDecoratorView.addView(topView, layoutParams);
        invalidate();
    }

    public void show() {
        // getParent is the container the dialog placed this view in during construction, and
        // BottomSheetBehavior.from needs that container to carry a bottom-sheet behavior.
        // Expanding the sheet, skipping the collapsed state and setting a zero peek height make it
        // open fully. When dragged down, it hides instead of stopping half-way.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from((View) getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
        behavior.setPeekHeight(0);
        bottomSheetDialog.show();
    }

    public boolean isShowing() {
        return bottomSheetDialog.isShowing();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.customview_suggest_nearby_parking_btnClose)
    public void clickedClose() {
        if (listener != null) {
            listener.clickedCLose();
        }
    }

    @OnClick(R.id.customview_suggest_nearby_parking_btnParkHere)
    public void clickedParkHere() {
        if (listener != null) {
            listener.clickedParkHere();
        }
    }

    @OnClick(R.id.customview_suggest_nearby_parking_btnNearbyParkings)
    public void clickedSearchParkings() {
        if (listener != null) {
            listener.clickSearchParkings();
        }
    }
}
