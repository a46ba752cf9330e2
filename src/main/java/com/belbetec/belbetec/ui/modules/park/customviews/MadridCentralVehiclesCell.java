/*
 * A row view for one vehicle group. fillData copies the number plates, label name and explanation
 * from a MadridCentralVehiclesCellViewModel into text views, shows the matching label images, and
 * shows or hides a search-parkings button. The constructor inflates and binds the layout, so
 * fillData can be called right away. A tap on the button reaches searchParkingsClicked through the
 * binding and is forwarded to the ClickListener only when one is set.
 */
package com.belbetec.belbetec.ui.modules.park.customviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.park.viewmodels.MadridCentralVehiclesCellViewModel;

public class MadridCentralVehiclesCell extends RelativeLayout {

    private ClickListener clickListener;

    @BindView(R.id.madrid_central_vehicles_txtNumberPlates)
    TextView txtNumberPlates;

    @BindView(R.id.madrid_central_vehicles_txtEnvironmentalLabel)
    TextView txtEnvironmentalLabel;

    @BindView(R.id.madrid_central_vehicles_txtExplain)
    TextView txtExplain;

    @BindView(R.id.madrid_central_vehicles_imgEnvironmentalLabelB)
    ImageView imgEnvironmentalLabelB;

    @BindView(R.id.madrid_central_vehicles_imgEnvironmentalLabelC)
    ImageView imgEnvironmentalLabelC;

    @BindView(R.id.madrid_central_vehicles_imgEnvironmentalLabelEco)
    ImageView imgEnvironmentalLabelEco;

    @BindView(R.id.madrid_central_vehicles_imgEnvironmentalLabelZero)
    ImageView imgEnvironmentalLabelZero;

    @BindView(R.id.madrid_central_vehicles_imgEnvironmentalLabelNoLabel)
    ImageView imgEnvironmentalLabelNoLabel;

    @BindView(R.id.madrid_central_vehicles_btnSearchParkings)
    ViewGroup btnSearchParkings;

    /**
     * Only the Context constructor exists, so the cell is built in code, as
     * MadridCentralWarningView.fillVehicles does. It cannot be inflated from XML, which needs a
     * (Context, AttributeSet) constructor.
     */
    public MadridCentralVehiclesCell(Context context) {
        super(context);
        //inflate the view
        inflate(context, R.layout.cell_madrid_central_vehicles, this);

        // bind(this) uses this view as both target and lookup root, which works because inflate
        // has just attached the children to it.
        ButterKnife.bind(this);
    }


    public void fillData(MadridCentralVehiclesCellViewModel cellViewModel) {
        txtNumberPlates.setText(cellViewModel.getNumberPlates());
        txtEnvironmentalLabel.setText(cellViewModel.getEnvironmentalLabelName());
        txtExplain.setText(cellViewModel.getEnvironmentalLabelExplain());
        // The B and C images share one flag, so they appear or hide together. Each other image is
        // decided on its own, so several can show at once if the view model reports more than one.
        imgEnvironmentalLabelB.setVisibility(cellViewModel.hasEnvironmentalLabelBorC() ? View.VISIBLE : View.GONE);
        imgEnvironmentalLabelC.setVisibility(cellViewModel.hasEnvironmentalLabelBorC() ? View.VISIBLE : View.GONE);
        imgEnvironmentalLabelEco.setVisibility(cellViewModel.hasEnvironmentalLabelEco() ? View.VISIBLE : View.GONE);
        imgEnvironmentalLabelZero.setVisibility(cellViewModel.hasEnvironmentalLabelZero() ? View.VISIBLE : View.GONE);
        imgEnvironmentalLabelNoLabel.setVisibility(cellViewModel.hasEnvironmentalLabelNoLabel() ? View.VISIBLE : View.GONE);

        // GONE also removes the button's space from the row.
        btnSearchParkings.setVisibility(cellViewModel.showParkingsButton() ? VISIBLE : GONE);
    }


    @OnClick(R.id.madrid_central_vehicles_btnSearchParkings)
    public void searchParkingsClicked() {
        if (clickListener != null) {
            clickListener.searchParkingsClicked();
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // region ClickListener interface
    public interface ClickListener {
        void searchParkingsClicked();
    }
    //endregion
}
