/*
 * A badge that switches between two looks depending on whether the user is subscribed, and reports
 * taps to a listener. Every constructor inflates the same layout and binds its views.
 * setUserSubscriptionStatus restyles the icon, background, text colour and label, and remembers
 * the flag. A tap on the root row passes that remembered flag to the listener.
 */
package com.belbetec.belbetec.ui.modules.menu.customview;

import android.content.Context;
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

public class PlusDriverBadgeView extends RelativeLayout {

    @BindView(R.id.view_plus_driver_bagde_rootView)
    LinearLayout rootView;
    @BindView(R.id.view_plus_driver_bagde_imgIcon)
    ImageView imgIcon;
    @BindView(R.id.view_plus_driver_bagde_lbl)
    TextView lbl;

    /**
     * Defaults to false, so a tap before setUserSubscriptionStatus is called reports an
     * unsubscribed user.
     */
    private boolean isSubscribed = false;
    private ClickListener clickListener;

    public PlusDriverBadgeView(Context context) {
        super(context);
        initView(context);
    }

    public PlusDriverBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlusDriverBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PlusDriverBadgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private View initView(Context context) {
        View view = inflate(context, R.layout.view_plus_driver_badge, this);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The two states use opposite colour schemes: subscribed gives a violet icon and purple text
     * on a white background, while unsubscribed gives a white icon and white text on a violet
     * background.
     */
    public void setUserSubscriptionStatus(boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
        int imageResourceId = isSubscribed ? R.drawable.plus_violet : R.drawable.plus_white;
        imgIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), imageResourceId));
        rootView.setBackgroundResource(isSubscribed ? R.drawable.plus_driver_bg_white : R.drawable.plus_driver_bg_violet);
        int textColor = isSubscribed ? R.color.purple : R.color.white;
        lbl.setTextColor(ContextCompat.getColor(getContext(), textColor));
        lbl.setText(isSubscribed ? R.string.you_are_plus_driver : R.string.become_plus_driver);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @OnClick(R.id.view_plus_driver_bagde_rootView)
    public void clickedBadged() {
        // Without a listener the tap is ignored; with one, only the listener set last is called.
        if (clickListener != null) {
            clickListener.badgeClicked(isSubscribed);
        }
    }

    public interface ClickListener {
        void badgeClicked(boolean isSubscribed);
    }
}
