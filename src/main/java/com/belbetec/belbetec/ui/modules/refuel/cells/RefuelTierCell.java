/*
 * Displays one selectable refuel amount. fillData formats the Money value through the
 * CurrencyCollaborator passed to the constructor. onTouchEvent copies finger-down and release onto
 * the selected state of the root view and the label, so their pressed look follows the selected
 * state.
 */
package com.belbetec.belbetec.ui.modules.refuel.cells;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;

public class RefuelTierCell extends RelativeLayout {

  @BindView(R.id.cell_refuel_tier_rootView) ViewGroup rootView;
  @BindView(R.id.cell_refuel_tier_txtAmount) TextView txtName;

  private final CurrencyCollaborator currencyCollaborator;

  public RefuelTierCell(Context context, CurrencyCollaborator currencyCollaborator) {
    super(context);
    this.currencyCollaborator = currencyCollaborator;
    inflate(context, R.layout.cell_refuel_tier, this);
    ButterKnife.bind(this);
  }

  public void fillData(Money amount) {
    txtName.setText(currencyCollaborator.getMoneyAmountFormattedWithSymbolMinDecimals(amount));
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        rootView.setSelected(true);
        txtName.setSelected(true);
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        rootView.setSelected(false);
        txtName.setSelected(false);
        break;
    }
    return true;
  }
}
