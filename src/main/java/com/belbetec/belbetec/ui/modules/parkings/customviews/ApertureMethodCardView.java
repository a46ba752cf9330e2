/*
 * A tappable card that shows one aperture method from an ApertureMethodCardViewModel and switches
 * between an unselected and a selected look on each tap. fillData stores the model and resets the
 * card to unselected. viewClicked flips the selected flag and restyles the card through
 * changeStyle, which cross-fades the background, swaps the corner icon and recolours the text. It
 * then refills the texts and visibilities from the same model through showSelectedMode or
 * showUnselectedMode. Both show methods read the stored model, so fillData must run before the
 * card is tapped.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ApertureMethodCardViewModel;

public class ApertureMethodCardView extends RelativeLayout {

    /**
     * Whether the card is currently in selected mode. It starts false, each tap flips it, and
     * fillData forces it back to false.
     */
    private boolean selected = false;

    /**
     * Model from the last fillData call, read again by the show methods on every tap.
     */
    private ApertureMethodCardViewModel apertureMethodCardViewModel;

    @BindView(R.id.customview_aperture_method_card_cardView) ViewGroup cardView;
    @BindView(R.id.customview_aperture_method_card_imgGoAndPark) ImageView imgGoAndPark;
    @BindView(R.id.customview_aperture_method_card_imgClose) ImageView imgClose;
    @BindView(R.id.customview_aperture_method_card_txtTitle) TextView txtTitle;
    @BindView(R.id.customview_aperture_method_card_viewSeparator) View viewSeparator;
    @BindView(R.id.customview_aperture_method_card_txtDescription) TextView txtDescription;
    @BindView(R.id.customview_aperture_method_card_txtGoAndParkExplanation) TextView txtGoAndParkExplanation;
    @BindView(R.id.customview_aperture_method_card_txtTitleAfterGoAndParkExplanation) TextView txtTitleAfterGoAndParkExplanation;


    /**
     * Length in milliseconds of the background cross-fade that changeBackgroundWithAnimation
     * starts.
     */
    public static final int TRANSITION_DURATION = 200;

    public ApertureMethodCardView(Context context) {
        super(context);
        initView();
    }

    public ApertureMethodCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ApertureMethodCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the card layout into this view and binds the annotated fields, so the fields are
     * usable only after this runs; every constructor calls it.
     */
    private void initView() {
        inflate(getContext(), R.layout.customview_aperture_method_card, this);
        ButterKnife.bind(this);
    }

    public void fillData(ApertureMethodCardViewModel apertureMethodCardViewModel) {
        this.apertureMethodCardViewModel = apertureMethodCardViewModel;
        // The style is reverted only when the card was left selected, so an already unselected
        // card keeps its background instead of running a grey-to-white fade.
        if (selected) {
            changeStyle(false);
        }
        selected = false;
        // Layout transitions are off while the unselected content is applied, so the reset isn't
        // animated. A new LayoutTransition is then installed so visibility changes on later taps
        // animate.
        cardView.setLayoutTransition(null);
        showUnselectedMode();
        cardView.setLayoutTransition(new LayoutTransition());
    }

    /**
     * Unselected look: separator shown, both explanation lines hidden, and the short text from
     * getDescription.
     */
    private void showUnselectedMode() {
        imgGoAndPark.setVisibility(apertureMethodCardViewModel.hasGoAndPark() ? VISIBLE : GONE);
        // The icon resource is chosen by hasGoAndParkFast even when hasGoAndPark has just hidden
        // the icon.
        imgGoAndPark.setImageResource(apertureMethodCardViewModel.hasGoAndParkFast() ?
                R.drawable.ic_cam_gopark :
                R.drawable.ic_app_gopark);
        txtTitle.setText(apertureMethodCardViewModel.getTitle());
        viewSeparator.setVisibility(VISIBLE);
        txtDescription.setText(apertureMethodCardViewModel.getDescription());
        txtGoAndParkExplanation.setVisibility(GONE);
        txtTitleAfterGoAndParkExplanation.setVisibility(GONE);
    }

    /**
     * Selected look: separator hidden, the two explanation lines shown only when
     * hasGoAndParkExplanation is true, and the description replaced by
     * getDescriptionInSelectedMode.
     */
    private void showSelectedMode() {
        imgGoAndPark.setVisibility(apertureMethodCardViewModel.hasGoAndPark() ? VISIBLE : GONE);
        imgGoAndPark.setImageResource(apertureMethodCardViewModel.hasGoAndParkFast() ?
                R.drawable.ic_cam_gopark :
                R.drawable.ic_app_gopark);
        txtTitle.setText(apertureMethodCardViewModel.getTitle());
        viewSeparator.setVisibility(GONE);
        txtGoAndParkExplanation.setVisibility(apertureMethodCardViewModel.hasGoAndParkExplanation() ? VISIBLE : GONE);
        txtTitleAfterGoAndParkExplanation.setVisibility(apertureMethodCardViewModel.hasGoAndParkExplanation() ? VISIBLE : GONE);
        txtTitleAfterGoAndParkExplanation.setText(apertureMethodCardViewModel.geTitleAfterGoAndParkExplanation());
        txtDescription.setText(apertureMethodCardViewModel.getDescriptionInSelectedMode());
    }

    /**
     * Example: an unselected card tapped once gets the grey background, white text and the
     * selected content. Tapped again, it returns to the white background, dark grey text and the
     * unselected content.
     */
    @OnClick(R.id.customview_aperture_method_card_cardView)
    public void viewClicked() {
        selected = !selected;
        changeStyle(selected);
        if (selected) {
            showSelectedMode();
        } else {
            showUnselectedMode();
        }

    }

    /**
     * Applies all three style changes for the given state; the text colour is white when selected
     * and dark grey otherwise.
     */
    private void changeStyle(boolean selected) {
        changeBackgroundWithAnimation(selected);
        changeIconCloseWithAnimation(selected);
        changeTextColor(ContextCompat.getColor(getContext(), selected ? R.color.white : R.color.darkGrey));
    }

    /**
     * The first layer is the old look and the second the new one, so startTransition fades from
     * old to new. Example: selectedMode true gives {white, grey} and a 200 ms fade to grey. Fresh
     * drawables are fetched on every call and replace the card background each time.
     */
    private void changeBackgroundWithAnimation(boolean selectedMode) {
        Drawable[] layers;
        Drawable unselect = ContextCompat.getDrawable(getContext(), R.drawable.bg_white_rounded_border_1dp);
        Drawable select = ContextCompat.getDrawable(getContext(), R.drawable.bg_grey_rounded_border_1dp);

        if (selectedMode) {
            layers = new Drawable[] {unselect, select};
        } else {
            layers = new Drawable[] {select, unselect};
        }

        TransitionDrawable transitionDrawable = new TransitionDrawable(layers);

        cardView.setBackground(transitionDrawable);

        transitionDrawable.startTransition(TRANSITION_DURATION);
    }

    /**
     * Swaps the corner icon with no animation: the close-circle drawable while selected, the
     * question-circle drawable otherwise.
     */
    private void changeIconCloseWithAnimation(boolean selectedMode) {
        Drawable iconUnselect = ContextCompat.getDrawable(getContext(), R.drawable.icon_close_circle_grey);
        Drawable iconSelect = ContextCompat.getDrawable(getContext(), R.drawable.icon_question_circle_grey);
        imgClose.setBackground(selectedMode ? iconUnselect : iconSelect);

    }

    /**
     * Sets one colour on all four text views, including the explanation lines while they are
     * hidden, so they already have the right colour once shown.
     */
    private void changeTextColor(int color1) {
        txtTitle.setTextColor(color1);
        txtGoAndParkExplanation.setTextColor(color1);
        txtTitleAfterGoAndParkExplanation.setTextColor(color1);
        txtDescription.setTextColor(color1);
    }

}
