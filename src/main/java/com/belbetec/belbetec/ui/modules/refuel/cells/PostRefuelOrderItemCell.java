/*
 * Shows one line of a post-refuel order summary: the constructor inflates and binds a description
 * label and a price label, and fillData copies both strings from the view model.
 */
package com.belbetec.belbetec.ui.modules.refuel.cells;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.PostRefuelOrderItemViewModel;

public class PostRefuelOrderItemCell extends RelativeLayout {

  @BindView(R.id.cell_post_refuel_order_item_txtDescription) TextView txtDescription;
  @BindView(R.id.cell_post_refuel_order_item_txtPrice) TextView txtPrice;

  public PostRefuelOrderItemCell(Context context) {
    super(context);
    inflate(context, R.layout.cell_post_refuel_order_item, this);
    ButterKnife.bind(this);
  }

  public void fillData(PostRefuelOrderItemViewModel model) {
    txtDescription.setText(model.getDescription());
    // The price arrives as ready text from the view model, so this cell does no currency
    // formatting.
    txtPrice.setText(model.getPrice());
  }
}
