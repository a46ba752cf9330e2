/*
 * Renders a SerTicketCellViewModel as a list cell. fillData writes the zone, plate and end-date
 * texts, starts the time-left countdown, sets which footer buttons are shown and hands the ticket
 * to the where-is-my-car view. A single OnCellClickListener receives three kinds of tap (the cell
 * body, extend and finalize), and each handler does nothing while that listener is null. The
 * extend button's text is written both by fillData and by the countdown's finish callback, which
 * fires later.
 */
package com.belbetec.belbetec.ui.modules.contracts.cells;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.SerTicketCellViewModel;
import com.belbetec.belbetec.ui.modules.common.WhereIsMyCarForVehicleContractView;
import com.belbetec.belbetec.ui.modules.contracts.customview.SerTicketTimeLeftView;

public class SerTicketCell extends LinearLayout {

    @BindView(R.id.cell_ser_ticket_txtZone)
    TextView txtZone;
    @BindView(R.id.cell_ser_ticket_txtNumberPlate)
    TextView txtNumberPlate;
    @BindView(R.id.cell_ser_ticket_txtEndDate)
    TextView txtEndDate;
    @BindView(R.id.cell_ser_ticket_btnExtendTicket)
    Button btnExtendTicket;
    @BindView(R.id.cell_ser_ticket_btnFinalizeTicket)
    Button btnFinalizeTicket;
    @BindView(R.id.cell_ser_ticket_serTicketTimeLeftView)
    SerTicketTimeLeftView serTicketTimeLeftView;
    @BindView(R.id.cell_ser_ticket_whereIsMyCar)
    WhereIsMyCarForVehicleContractView whereIsMyCarForVehicleContractView;

    private OnCellClickListener cellClickListener;

    public SerTicketCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_ser_ticket, this);
        // The bind call has to follow inflate, because the views it looks up exist only after the
        // layout is attached.
        ButterKnife.bind(this);
    }

    public void fillData(SerTicketCellViewModel serTicketCellViewModel) {
        txtZone.setText(serTicketCellViewModel.getZone());
        txtNumberPlate.setText(serTicketCellViewModel.getNumberPlate());
        txtEndDate.setText(serTicketCellViewModel.getEndDateFormatted());
        fillTicketTimeLeft(serTicketCellViewModel);
        fillFooter(serTicketCellViewModel);
        // The ticket object itself is passed here along with the flag, rather than text taken from
        // the model.
        whereIsMyCarForVehicleContractView.fillInfo(serTicketCellViewModel.getSerTicket(), true);
    }

  private void fillTicketTimeLeft(SerTicketCellViewModel serTicketCellViewModel) {
      // This listener is replaced on every fillData call, so on a reused cell only the latest
      // model's finish event updates the extend button. The anonymous class captures that model to
      // read its create-new-ticket text.
      serTicketTimeLeftView.setListener(new SerTicketTimeLeftView.Listener() {
          @Override
          public void onTicketTimeFinish() {
              btnExtendTicket.setText(serTicketCellViewModel.getCreateNewTicketText());
          }
      });
      // The countdown runs between the model's start and end dates. What a repeated start does to
      // an earlier countdown depends on SerTicketTimeLeftView.
      serTicketTimeLeftView.startCountDown(serTicketCellViewModel.getStartDate(), serTicketCellViewModel.getEndDate());
    }

    private void fillFooter(SerTicketCellViewModel serTicketCellViewModel) {
        // Each button is either VISIBLE or GONE, so a hidden button takes no space in the footer.
        btnExtendTicket.setVisibility(serTicketCellViewModel.showNewTicket() ? View.VISIBLE : View.GONE);
        btnExtendTicket.setText(serTicketCellViewModel.getCreateNewTicketText());
        btnFinalizeTicket.setVisibility(serTicketCellViewModel.showFinalizeTicket() ? View.VISIBLE : View.GONE);
    }

    /**
     * This handler and the two below are wired by the binding, and each forwards to the matching
     * callback of the one shared listener.
     */
    @OnClick(R.id.cell_ser_ticket_mainContainer)
    public void mainContainerClicked() {
        if (cellClickListener != null) {
            cellClickListener.onCellClicked();
        }
    }

    @OnClick(R.id.cell_ser_ticket_btnExtendTicket)
    public void btnExtendTicketClicked() {
        if (cellClickListener != null) {
            cellClickListener.onExtendClicked();
        }
    }

    @OnClick(R.id.cell_ser_ticket_btnFinalizeTicket)
    public void btnFinalizeTicketClicked() {
        if (cellClickListener != null) {
            cellClickListener.onFinalizeClicked();
        }
    }

    public void setCellClickListener(OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    /**
     * One listener carries all three callbacks, so an implementer must handle the body, extend and
     * finalize taps together.
     */
    public interface OnCellClickListener {
        void onCellClicked();

        void onExtendClicked();

        void onFinalizeClicked();
    }
}
