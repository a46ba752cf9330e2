/*
 * Banner that shows a price supplied by PlusDriverBannerPresenter and passes taps on its root to
 * that presenter. Construction runs injection, then inflation and binding, and then attaches the
 * banner to the presenter as its view. Only after that can the presenter call fillPrice.
 */
package com.belbetec.belbetec.ui.modules.plusdriver.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.views.PlusDriverBannerViewModule;
import com.belbetec.belbetec.presentation.modules.plusdriver.PlusDriverBannerPresenter;
import com.belbetec.belbetec.ui.ViewAnimationHelper;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlusDriverBannerView extends RelativeLayout implements PlusDriverBannerPresenter.View {

  @Inject
  PlusDriverBannerPresenter presenter;

  @BindView(R.id.plus_driver_banner_txtPrice)
  TextView txtPrice;

  public PlusDriverBannerView(Context context) {
    super(context);
    init(context, null, 0);
  }

  public PlusDriverBannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0);
  }

  public PlusDriverBannerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs, defStyle);
  }

  public PlusDriverBannerView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    init(context, attrs, defStyle);
  }

  /**
   * Order matters here. The presenter field is null until initDi injects it, and txtPrice is
   * unbound until initView runs, so attachView comes last.
   */
  private void init(Context context, AttributeSet attrs, int defStyle) {
    initDi();
    initView(context, attrs, defStyle);
    presenter.attachView(this);
  }

  void initDi() {
    List<Object> modules = new ArrayList<>();
    modules.add(new PlusDriverBannerViewModule());
    ((BaseActivity) getContext()).plus(modules).inject(this);
  }

  private void initView(Context context, AttributeSet attrs, int defStyle) {
    inflate(context, R.layout.view_plus_driver_banner, this);
    ButterKnife.bind(this);
  }

  @Override
  public void fillPrice(String price) {
    // The new price fades in rather than appearing abruptly.
    txtPrice.setText(price);
    ViewAnimationHelper.fadeIn(txtPrice);
  }

  @OnClick(R.id.plus_driver_banner_rootView)
  public void bannerClicked() {
    presenter.bannerClicked();
  }
}
