/*
 * Represents one product button on the home screen's products card, built from a
 * HomeProductButtonViewModel. The constructor inflates and binds the layout, then fills the icon,
 * label and optional tag from the model. fillData can be called again later to show a different
 * model on the same view. A tap on the root passes the model currently shown to the listener set
 * by setButtonClickListener, if there is one.
 */
package com.belbetec.belbetec.ui.modules.homev2.customview;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.homev2.viewmodels.HomeProductButtonViewModel;

public class ProductsCardButtonView extends RelativeLayout {

    /**
     * Holds the model last passed to fillData, and clicks report this one.
     */
    private HomeProductButtonViewModel homeProductButtonViewModel;
    private ButtonClickListener buttonClickListener;

    @BindView(R.id.product_button_imgIcon)
    ImageView imgIcon;
    @BindView(R.id.product_button_txtLabel)
    TextView txtLabel;
    @BindView(R.id.product_button_txtTag)
    TextView txtTag;


    public ProductsCardButtonView(Context context, HomeProductButtonViewModel homeProductButtonViewModel) {
        super(context);
        initView(context);
        fillData(homeProductButtonViewModel);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_products_card_button, this);
        ButterKnife.bind(this, this);
    }

    public void fillData(HomeProductButtonViewModel homeProductButtonViewModel) {
        this.homeProductButtonViewModel = homeProductButtonViewModel;

        imgIcon.setImageResource(homeProductButtonViewModel.getIcon());
        txtLabel.setText(homeProductButtonViewModel.getText());
        fillTag();
    }

    /**
     * When showTag is false the tag is only hidden, so its earlier text and colours remain but
     * cannot be seen. When showTag is true, all three are set again before the tag becomes
     * visible.
     */
    private void fillTag() {
        if (homeProductButtonViewModel.showTag()) {
            txtTag.setText(homeProductButtonViewModel.getTagText());
            txtTag.setTextColor(homeProductButtonViewModel.getTagTextColor());
            txtTag.setBackgroundResource(homeProductButtonViewModel.getTagBackground());
            txtTag.setVisibility(VISIBLE);
        } else {
            txtTag.setVisibility(GONE);
        }
    }

    /**
     * A click that arrives before any listener is set is ignored.
     */
    @OnClick(R.id.product_button_rootView)
    public void productClicked() {
        if (buttonClickListener != null) {
            buttonClickListener.buttonClicked(homeProductButtonViewModel);
        }
    }

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * Receives the model of the tapped button, so a single listener can tell many buttons apart.
     */
    public interface ButtonClickListener {
        void buttonClicked(HomeProductButtonViewModel homeProductButtonViewModel);
    }
}
