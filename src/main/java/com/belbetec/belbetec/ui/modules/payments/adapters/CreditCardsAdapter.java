/*
 * Keeps the card view models, one trailing add row and a single selected index, which binding,
 * clicks and removal all share. Data changes come in through addAll, clear and removeAt.
 * getItemViewType tells a card row from the add row by comparing the position with the card count.
 * Each view holder turns a tap or long press into an adapter position and passes it to the private
 * handlers. Every selection change goes through changeSelection, which updates the index,
 * refreshes the affected rows and tells the listener.
 */
package com.belbetec.belbetec.ui.modules.payments.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.CreditCardViewModel;
import com.belbetec.belbetec.ui.modules.payments.customviews.CreditCardCell;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet's cards followed by an "add card" row. A long press selects a card (or clears the
 * selection when it is already selected); a tap while a card is selected clears the selection, any
 * other tap on a card reports it. Selection changes report the position, or -1 when cleared.
 */
public class CreditCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnChangeSelectedListener {
        void onChangeSelected(int position);
    }

    public interface OnClickItemListener {
        void onAddCreditCardClicked();

        void onCreditCardClicked(int position);
    }

    private static final int TYPE_CREDIT_CARD = 0;
    private static final int TYPE_ADD_CREDIT_CARD = 1;
    /**
     * -1 never matches a card index, so no card binds as selected while it is held, and it is the
     * value the listener gets when the selection is cleared.
     */
    private static final int NO_SELECTION = -1;

    private final List<CreditCardViewModel> creditCards = new ArrayList<>();
    private int positionSelected = NO_SELECTION;
    private OnChangeSelectedListener onChangeSelectedListener;
    private OnClickItemListener onClickItemListener;

    public void setOnChangeSelectedListener(OnChangeSelectedListener onChangeSelectedListener) {
        this.onChangeSelectedListener = onChangeSelectedListener;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Appending leaves the indices of existing cards unchanged, so the current selection still
     * points at the same card; the full refresh also rebinds the add row.
     */
    public void addAll(List<CreditCardViewModel> creditCardViewModels) {
        creditCards.addAll(creditCardViewModels);
        notifyDataSetChanged();
    }

    public void clear() {
        creditCards.clear();
        // The list is already empty here, so changeSelection skips refreshing the old row (its
        // index is not below size 0); the full refresh that follows redraws everything.
        changeSelection(NO_SELECTION);
        notifyDataSetChanged();
    }

    /**
     * Positions outside the cards are ignored; with 3 cards, position 3 is the add row and does
     * nothing.
     */
    public void removeAt(int position) {
        if (position < 0 || position >= creditCards.size()) {
            return;
        }
        creditCards.remove(position);
        notifyItemRemoved(position);
        // Removal shifts the indices after it down by one, so a kept index could point at another
        // card; clearing avoids that, and the listener hears -1 only if something was selected.
        changeSelection(NO_SELECTION);
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 cards, positions 0 and 1 are cards and position 2 (equal to the size) is the add
        // row.
        return position < creditCards.size() ? TYPE_CREDIT_CARD : TYPE_ADD_CREDIT_CARD;
    }

    @Override
    public int getItemCount() {
        // One row per card plus the add row.
        return creditCards.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD_CREDIT_CARD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_add_credit_card, parent, false);
            return new AddCreditCardViewHolder(view);
        }
        // The cell is built in code rather than inflated into the parent, so it gets RecyclerView
        // layout params here: full width, as tall as its content.
        CreditCardCell cell = new CreditCardCell(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CreditCardViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add row has nothing to bind; a card row gets its data and whether its position is
        // the selected one.
        if (holder instanceof CreditCardViewHolder) {
            ((CreditCardViewHolder) holder).cell.fillData(creditCards.get(position), position == positionSelected);
        }
    }

    /**
     * Any tap while a selection exists, even on a different card, only clears the selection and is
     * not reported as a card click.
     */
    private void clickedCreditCard(int position) {
        if (positionSelected != NO_SELECTION) {
            changeSelection(NO_SELECTION);
        } else if (onClickItemListener != null) {
            onClickItemListener.onCreditCardClicked(position);
        }
    }

    private void longClickedCreditCard(int position) {
        // A long press toggles selection. With card 1 selected, a long press on 2 refreshes rows 1
        // and 2 and reports 2; a long press on 1 reports -1.
        changeSelection(position == positionSelected ? NO_SELECTION : position);
    }

    private void clickedAddCreditCard() {
        if (onClickItemListener != null) {
            onClickItemListener.onAddCreditCardClicked();
        }
    }

    /**
     * Returns early when nothing changes, so clearing an empty selection never calls the listener.
     */
    private void changeSelection(int newPosition) {
        int oldPosition = positionSelected;
        if (oldPosition == newPosition) {
            return;
        }
        positionSelected = newPosition;
        // After a removal the old index can equal the new size, for example 2 cards left and old
        // index 2, so that row no longer exists and is not refreshed.
        if (oldPosition != NO_SELECTION && oldPosition < creditCards.size()) {
            notifyItemChanged(oldPosition);
        }
        if (newPosition != NO_SELECTION) {
            notifyItemChanged(newPosition);
        }
        if (onChangeSelectedListener != null) {
            onChangeSelectedListener.onChangeSelected(newPosition);
        }
    }

    class CreditCardViewHolder extends RecyclerView.ViewHolder {

        private final CreditCardCell cell;

        CreditCardViewHolder(CreditCardCell cell) {
            super(cell);
            this.cell = cell;
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is NO_POSITION while the holder's row is pending removal or a
                    // layout update; a tap then is dropped.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        clickedCreditCard(position);
                    }
                }
            });
            cell.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        // Returning true consumes the long press, so Android does not also deliver
                        // a click for the same touch.
                        return false;
                    }
                    longClickedCreditCard(position);
                    return true;
                }
            });
        }
    }

    class AddCreditCardViewHolder extends RecyclerView.ViewHolder {

        AddCreditCardViewHolder(View view) {
            super(view);
            // The add row does not depend on its position, so no position lookup is needed.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickedAddCreditCard();
                }
            });
        }
    }
}
