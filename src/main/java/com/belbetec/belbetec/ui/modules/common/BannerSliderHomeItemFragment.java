/*
 * Fragment that shows one home-screen banner slide: an image, a description and a button label.
 * The background, text and button colours come from the slide's colour strings. The slide travels
 * in the fragment arguments through newInstance and is read back in onCreate. The views are filled
 * once the layout exists. Tapping anywhere on the root view calls the optional click listener.
 */
package com.belbetec.belbetec.ui.modules.common;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.activities.BannerSliderHomeItemFragmentModule;
import com.belbetec.belbetec.domain.entities.remoteconfig.homev2.BannerSliderHomeItem;
import com.belbetec.belbetec.ui.imageloader.ImageLoader;
import com.belbetec.belbetec.ui.modules.base.BaseFragment;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class BannerSliderHomeItemFragment extends BaseFragment {

    /**
     * Bundle key for the serialized slide item.
     */
    private static final String PARAM_BANNER_SLIDER_HOME_ITEM = "media";

    @BindView(R.id.fragment_banner_slider_home_item_rootView)
    ViewGroup rootView;
    @BindView(R.id.fragment_banner_slider_home_item_imageIcon)
    ImageView imageIcon;
    @BindView(R.id.fragment_banner_slider_home_item_lblDescription)
    TextView lblDescription;
    @BindView(R.id.fragment_banner_slider_home_item_buttonText)
    TextView buttonText;
    // Image loader
    @Inject
    ImageLoader imageLoader;

    private BannerSliderHomeItem bannerSliderHomeItem;
    private ClickListener clickListener;

    /**
     * The only creator that sets the arguments onCreate relies on; a fragment built any other way
     * has no arguments, and onCreate then throws a NullPointerException.
     */
    public static BannerSliderHomeItemFragment newInstance(BannerSliderHomeItem bannerSliderHomeItem) {
        BannerSliderHomeItemFragment fragment = new BannerSliderHomeItemFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_BANNER_SLIDER_HOME_ITEM, bannerSliderHomeItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read back from the arguments, so the slide is still available when the fragment is
        // recreated after a configuration change.
        bannerSliderHomeItem = (BannerSliderHomeItem) getArguments().getSerializable(PARAM_BANNER_SLIDER_HOME_ITEM);
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        modules.add(new BannerSliderHomeItemFragmentModule());
        return modules;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Filled here rather than in onCreate because the bound views exist only once the view is
        // created.
        initView();
    }

    private void initView() {
        // Loads the image without a placeholder, so the image view stays empty until the load
        // finishes.
        imageLoader.loadImageNoPlaceHolder(bannerSliderHomeItem.getImage(), imageIcon, getActivity());
        // Background color
        rootView.setBackgroundColor(parseColor(bannerSliderHomeItem.getBackgroundColor()));
        // Description
        lblDescription.setText(bannerSliderHomeItem.getDescription());
        // Each colour goes through parseColor, so a single malformed colour string stops initView
        // with an exception.
        lblDescription.setTextColor(parseColor(bannerSliderHomeItem.getTextColor()));
        // Button text
        buttonText.setText(bannerSliderHomeItem.getButtonText());
        buttonText.setTextColor(parseColor(bannerSliderHomeItem.getButtonTextColor()));
        buttonText.setBackgroundColor(parseColor(bannerSliderHomeItem.getButtonColor()));
    }

    /**
     * Android's Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a colour name, so "#FF0000"
     * gives opaque red, 0xFFFF0000. Any other format throws IllegalArgumentException.
     */
    public int parseColor(String color) {
        return Color.parseColor(color);
    }

    @OnClick(R.id.fragment_banner_slider_home_item_rootView)
    public void onItemClicked() {
        // Taps before a listener is set are silently ignored.
        if (clickListener != null) {
            clickListener.itemClicked();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_banner_slider_home_item;
    }

    @Override
    protected String getTrackingScreenName() {
        // Returning null gives this slide no tracking screen name of its own.
        return null;
    }

    /**
     * Callback fired by taps on the slide's root view.
     */
    public interface ClickListener {
        void itemClicked();
    }

    /**
     * Can be called at any time; the listener is read only when a tap arrives.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
