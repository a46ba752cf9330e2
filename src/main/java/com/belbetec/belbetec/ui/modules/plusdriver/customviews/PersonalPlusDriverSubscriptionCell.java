/*
 * Shows one personal subscription as a row, like the number-plate cell but with an extra label for
 * the next points update date besides the next fines update date. Every constructor inflates the
 * personal layout and binds its views. fillData writes the view model's title, yearly price and
 * dates into the labels and sets the cancel button's visibility. A tap on the button hands the
 * subscription from the last view model given to fillData to the ClickListener, so fillData has to
 * run before a cancel tap can be reported.
 */
package com.belbetec.belbetec.ui.modules.plusdriver.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverSubscription;
import com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.subscription.PersonalPlusDriverSubscriptionViewModel;

public class PersonalPlusDriverSubscriptionCell extends RelativeLayout {

  @BindView(R.id.cell_plus_driver_subscription_lblTitle)
  TextView lblTitle;
  @BindView(R.id.cell_plus_driver_subscription_lblPrice)
  TextView lblPrice;
  @BindView(R.id.cell_plus_driver_subscription_nextPaymentDate)
  TextView lblNextPaymentDate;
  @BindView(R.id.cell_plus_driver_subscription_btnCancel)
  Button btnCancel;
  @BindView(R.id.cell_plus_driver_personal_subcription_lblNextPointRequestDate)
  TextView lblNextPointRequestDate;
  @BindView(R.id.cell_plus_driver_subcription_lblNextFinesRequestDate)
  TextView lblNextFinesRequestDate;

  private PersonalPlusDriverSubscriptionViewModel personalPlusDriverSubscriptionViewModel;
  private PersonalPlusDriverSubscriptionCell.ClickListener clickListener;

  /**
   * Callback through which the host learns which subscription's cancel button was tapped.
   */
  public interface ClickListener {

    void clickedCancel(PlusDriverSubscription subscription);
  }

  public PersonalPlusDriverSubscriptionCell(Context context) {
    super(context);
    initView(context);
  }

  public PersonalPlusDriverSubscriptionCell(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public PersonalPlusDriverSubscriptionCell(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context);
  }

  public PersonalPlusDriverSubscriptionCell(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    initView(context);
  }

  /**
   * Inflation has to come before binding, because binding looks up the labels and button among the
   * children just added to this layout.
   */
  private void initView(Context context) {
    inflate(context, R.layout.cell_personal_plus_driver_subscription, this);
    ButterKnife.bind(this);
  }

  public void fillData(PersonalPlusDriverSubscriptionViewModel personalPlusDriverSubscriptionViewModel) {
    this.personalPlusDriverSubscriptionViewModel = personalPlusDriverSubscriptionViewModel;

    lblTitle.setText(personalPlusDriverSubscriptionViewModel.getTitle());
    lblPrice.setText(personalPlusDriverSubscriptionViewModel.getSubscriptionYearPrice());
    lblNextPaymentDate.setText(personalPlusDriverSubscriptionViewModel.getNextPaymentDateString());
    lblNextPointRequestDate.setText(personalPlusDriverSubscriptionViewModel.getNextPointsUpdateDateString());
    lblNextFinesRequestDate.setText(personalPlusDriverSubscriptionViewModel.getNextFinesUpdateDateString());
    // Setting both branches keeps the button in step with the current model. GONE removes it from
    // the layout entirely instead of leaving blank space.
    if (personalPlusDriverSubscriptionViewModel.showCancelButton()) {
      btnCancel.setVisibility(VISIBLE);
    } else {
      btnCancel.setVisibility(GONE);
    }
  }

  public void setClickListener(ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @OnClick(R.id.cell_plus_driver_subscription_btnCancel)
  public void clickedCancel() {
    // With no listener set, the tap is silently ignored.
    if (clickListener != null) clickListener.clickedCancel(personalPlusDriverSubscriptionViewModel.getSubscription());
  }
}
