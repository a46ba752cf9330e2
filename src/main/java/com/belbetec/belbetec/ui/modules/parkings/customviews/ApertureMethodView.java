/*
 * Shows one aperture method from an ApertureMethodViewModel: an optional icon, a title, a
 * subtitle, an optional viewGetViat link and detail panels that the host reveals on request.
 * fillData stores the model and must run before showDetailedInfo or showRotationDetailInfo, which
 * read it to pick the panels. Taps on viewGetViat and on the enter-now button go to listeners that
 * the host sets. The disclosure button toggles its own panel.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ApertureMethodViewModel;

public class ApertureMethodView extends RelativeLayout {

    @BindView(R.id.customview_aperture_method_imgIcon) ImageView imgIcon;
    @BindView(R.id.customview_aperture_method_lblTitle) TextView lblTitle;
    @BindView(R.id.customview_aperture_method_lblSubtile) TextView lblSubtile;

    @BindView(R.id.customview_aperture_method_viewGetViat) View viewGetViat;

    @BindView(R.id.customview_aperture_method_moreInfoOpenWithCam) View viewDetailedInfoOpenWithCam;
    @BindView(R.id.customview_aperture_method_viewMoreInfoOpenWithCamDisclosure) View viewDetailedInfoOpenWithCamDisclosure;
    @BindView(R.id.customview_aperture_method_moreInfoOpenWithApp) View viewDetailedInfoOpenWithApp;
    @BindView(R.id.customview_aperture_method_moreInfoOpenWithAppForRotation) View viewDetailedInfoOpenWithAppForRotation;

    @BindView(R.id.customview_aperture_method_btnEnterNow) Button btnEnterNow;

    /**
     * Model from the last fillData call; it stays null until then.
     */
    private ApertureMethodViewModel apertureMethodViewModel;
    /**
     * Optional listeners; while one is null, the matching tap does nothing.
     */
    private ClickGetViatListener clickGetViatListener;
    private ClickEnterNowListener clickEnterNowListener;

    /**
     * Callback for taps on viewGetViat.
     */
    public interface ClickGetViatListener {
        void clickedGetViat();
    }

    /**
     * Callback for taps on btnEnterNow.
     */
    public interface ClickEnterNowListener {
        void clickedEnterNow();
    }

    public ApertureMethodView(Context context) {
        super(context);
        initView();
    }

    public ApertureMethodView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ApertureMethodView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout into this view and binds the fields; each constructor calls it.
     */
    private void initView() {
        inflate(getContext(), R.layout.customview_aperture_method, this);
        ButterKnife.bind(this);
    }

    public void fillData(ApertureMethodViewModel apertureMethodViewModel) {
        this.apertureMethodViewModel = apertureMethodViewModel;
        // The icon resource is set only when the icon is shown, so a hidden icon keeps whatever
        // image it had.
        if (apertureMethodViewModel.showIcon()) {
            imgIcon.setImageResource(apertureMethodViewModel.getIconDrawable());
            imgIcon.setVisibility(VISIBLE);
        } else {
            imgIcon.setVisibility(GONE);
        }
        lblTitle.setText(apertureMethodViewModel.getTitle());
        lblSubtile.setText(apertureMethodViewModel.getDescription());
        viewGetViat.setVisibility(apertureMethodViewModel.showGetViat() ? VISIBLE : GONE);
    }

    /**
     * Shows the app panel when isOpenWithApp is true and the camera panel when isOpenWithCamAndApp
     * is true, both only if the model has a detailed explanation; both can show at once. Panels
     * are only made visible here, and fillData does not change them.
     */
    public void showDetailedInfo() {
        if (apertureMethodViewModel.haveDeailedExplanation()) {
            if (apertureMethodViewModel.isOpenWithApp()) {
                viewDetailedInfoOpenWithApp.setVisibility(VISIBLE);
            }
            if (apertureMethodViewModel.isOpenWithCamAndApp()) {
                viewDetailedInfoOpenWithCam.setVisibility(VISIBLE);
            }
        }
    }

    public void setClickGetViatListener(ClickGetViatListener clickGetViatListener) {
        this.clickGetViatListener = clickGetViatListener;
    }

    @OnClick(R.id.customview_aperture_method_viewGetViat)
    public void clickedGetViat() {
        if (clickGetViatListener != null) {
            clickGetViatListener.clickedGetViat();
        }

    }

    /**
     * Acts only for open-with-app methods: it shows the rotation panel and sets the button.
     * Example: youAreIn true disables the button and labels it you_are_in, while false enables it
     * with enter_now. For any other method the button is left as it was.
     */
    public void showRotationDetailInfo(boolean youAreIn) {
        if (apertureMethodViewModel.isOpenWithApp()) {
            viewDetailedInfoOpenWithAppForRotation.setVisibility(VISIBLE);
            btnEnterNow.setEnabled(!youAreIn);
            btnEnterNow.setText(youAreIn ? R.string.you_are_in : R.string.enter_now);
        }
    }

    public void setClickEnterNowListener(ClickEnterNowListener clickEnterNowListener) {
        this.clickEnterNowListener = clickEnterNowListener;
    }

    @OnClick(R.id.customview_aperture_method_btnEnterNow)
    public void clickedEnterNow() {
        if (clickEnterNowListener != null) {
            clickEnterNowListener.clickedEnterNow();
        }

    }

    /**
     * Toggles the disclosure panel between GONE and VISIBLE. An INVISIBLE panel counts as not
     * GONE, so the next tap sets it to GONE.
     */
    @OnClick(R.id.customview_aperture_method_moreInfoOpenBtnDisclosure)
    public void clickedBtnOpenWithCamDisclosure() {
        if (viewDetailedInfoOpenWithCamDisclosure.getVisibility() == GONE) {
            viewDetailedInfoOpenWithCamDisclosure.setVisibility(VISIBLE);
        } else {
            viewDetailedInfoOpenWithCamDisclosure.setVisibility(GONE);
        }
    }

}
