/*
 * Displays one fine as a row. fillData copies the publication date, issuing organism, description
 * and price straight from a PlusDriverFineCellViewModel, with no formatting done here.
 */
package com.belbetec.belbetec.ui.modules.plusdriver.customviews;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.PlusDriverFineCellViewModel;

public class PlusDriverFineCell extends RelativeLayout {

  @BindView(R.id.cell_plus_driver_fine_txtPublicationDate)
  TextView txtPublicationDate;
  @BindView(R.id.cell_plus_driver_fine_txtOrganism)
  TextView txtOrganism;
  @BindView(R.id.cell_plus_driver_fine_txtDescription)
  TextView txtDescription;
  @BindView(R.id.cell_plus_driver_fine_txtPrice)
  TextView txtPrice;

  /**
   * Only a Context constructor exists, so the cell is built in code. Inflation comes before
   * binding because the four labels are found among the children it adds.
   */
  public PlusDriverFineCell(Context context) {
    super(context);
    inflate(context, R.layout.cell_plus_driver_fine, this);
    ButterKnife.bind(this);
  }

  public void fillData(PlusDriverFineCellViewModel plusDriverFineCellViewModel) {
    txtPublicationDate.setText(plusDriverFineCellViewModel.getPublicationDate());
    txtOrganism.setText(plusDriverFineCellViewModel.getOrganism());
    txtDescription.setText(plusDriverFineCellViewModel.getDescription());
    txtPrice.setText(plusDriverFineCellViewModel.getPrice());
  }
}
