/*
 * A ticket amount card that shows the total and, when fare and commission figures are supplied,
 * expands on tap to reveal them. Callers choose one of two fill methods. The commission variant
 * turns expansion on and shows the info icon. The total-only variant turns expansion off and hides
 * the icon. While expansion is on, each tap flips a selected flag, and that one flag drives the
 * breakdown's visibility, the cross-faded card background, the icon image and the total's text
 * color together.
 */
package com.belbetec.belbetec.ui.modules.unpark.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;

public class NewTicketAmountInfoView extends RelativeLayout {

    /**
     * Length in milliseconds of the background cross-fade passed to
     * TransitionDrawable.startTransition.
     */
    public static final int TRANSITION_DURATION = 200;

    @BindView(R.id.customview_new_ticket_amount_info_lblTotalAmount)
    TextView lblTotalAmount;
    @BindView(R.id.customview_new_ticket_amount_info_imgMoreInfo)
    ImageView imgMoreInfo;
    @BindView(R.id.customview_new_ticket_amount_info_lblFareAmount)
    TextView lblFareAmount;
    @BindView(R.id.customview_new_ticket_amount_info_lblCommisionAmount)
    TextView lblCommisionAmount;
    @BindView(R.id.customview_new_ticket_amount_info_viewCommisionInfo)
    LinearLayout viewCommisionInfo;

    @BindView(R.id.customview_new_ticket_amount_info_cardView)
    View viewCard;

    /**
     * Only the two fill methods change this flag; while it is false, taps on the card are ignored
     * and the card keeps whatever state it is in.
     */
    private boolean canExpand = false;
    /**
     * Whether the fare and commission breakdown is open; it is inverted on every accepted tap.
     */
    private boolean isSelected = false;

    /**
     * Each constructor delegates to initView, so the bound fields are ready as soon as the view is
     * constructed.
     */
    public NewTicketAmountInfoView(Context context) {
        super(context);
        initView(context, null);
    }

    public NewTicketAmountInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public NewTicketAmountInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public NewTicketAmountInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * inflate attaches the layout to this view as its parent and returns that parent, so the
     * returned view is this card itself; binding it connects the annotated fields and the card
     * click to viewClicked.
     */
    public View initView(Context context, AttributeSet attrs) {
        //get the view
        View view = inflate(context, R.layout.customview_new_ticket_amount_info_view, this);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Fare and commission are shown exactly as passed; only the total goes through the localized
     * template.
     */
    public void fillWithCommisionAmount(String totalAmount, String fareAmount, String commisionAmount) {
        canExpand = true;
        fillTotalAmount(totalAmount);
        fillCommisionInfo(fareAmount, commisionAmount);
        imgMoreInfo.setVisibility(View.VISIBLE);
    }

    public void fillWithTotalAmount(String totalAmount) {
        canExpand = false;
        fillTotalAmount(totalAmount);
        imgMoreInfo.setVisibility(View.GONE);
    }

    private void fillTotalAmount(String totalAmount) {
        // The total is substituted into the total_amount_ticket string with String.format, so the
        // amount text must already be formatted by the caller.
        lblTotalAmount.setText(String.format(getContext().getString(R.string.total_amount_ticket), totalAmount));
    }

    private void fillCommisionInfo(String fareAmount, String commisionAmount) {
        lblFareAmount.setText(fareAmount);
        lblCommisionAmount.setText(commisionAmount);
    }

    @OnClick(R.id.customview_new_ticket_amount_info_cardView)
    public void viewClicked() {
        // When only a total was filled, the tap does nothing, so the breakdown can never open
        // without commission data.
        if (canExpand) {
            isSelected = !isSelected;
            viewCommisionInfo.setVisibility(isSelected ? VISIBLE : GONE);
            changeBackgroundWithAnimation(isSelected);
            changeIconCloseWithAnimation(isSelected);
            changeTextColor(isSelected);
        }
    }

    /**
     * A new two-layer TransitionDrawable is built on every tap, and the array order sets the
     * direction: layer 0 is drawn when the fade starts and layer 1 when it ends.
     */
    private void changeBackgroundWithAnimation(boolean isSelected) {
        Drawable backgroundMint = ContextCompat.getDrawable(getContext(),
                R.drawable.bg_mint40_border_mint_1dp);
        Drawable backgroundGrey = ContextCompat.getDrawable(getContext(),
                R.drawable.bg_grey_rounded_border_1dp);

        Drawable[] drawables = isSelected
                ? new Drawable[]{backgroundMint, backgroundGrey}
                : new Drawable[]{backgroundGrey, backgroundMint};
        TransitionDrawable transitionDrawable = new TransitionDrawable(drawables);
        // With cross-fade enabled, layer 0 fades out while layer 1 fades in, rather than layer 1
        // being drawn over an opaque layer 0.
        transitionDrawable.setCrossFadeEnabled(true);
        viewCard.setBackground(transitionDrawable);
        transitionDrawable.startTransition(TRANSITION_DURATION);
    }

    /**
     * The icon swap is immediate: the close icon while the breakdown is open and the question icon
     * while it is closed.
     */
    private void changeIconCloseWithAnimation(boolean isSelected) {
        Drawable backgroundClose = ContextCompat.getDrawable(getContext(),
                R.drawable.icon_close_circle_grey);
        Drawable backgroundMoreInfo = ContextCompat.getDrawable(getContext(),
                R.drawable.icon_question_dark_grey);

        imgMoreInfo.setImageDrawable(!isSelected
                ? backgroundMoreInfo
                : backgroundClose);
    }

    private void changeTextColor(boolean isSelected) {
        // Both colors are resolved on every tap; the total is white while open and dark grey while
        // closed.
        int whiteColor = getContext().getResources().getColor(R.color.white);
        int darkGreyColor = getContext().getResources().getColor(R.color.darkGrey);

        lblTotalAmount.setTextColor(!isSelected
                ? darkGreyColor
                : whiteColor);
    }
}
