/*
 * Lays out the bookable times in rows of four cells and reports the time the user taps.
 * fillAvailableTimes defers building until the next layout pass, because the gaps between cells
 * depend on the measured width of rootView. On that pass it rebuilds every row of
 * AvailableTimeCell views, then removes its own layout listener. A tap moves the single selection
 * highlight to the tapped cell through updateSelectedCell and passes that cell's time to the
 * listener, if one is set.
 */
package com.belbetec.belbetec.ui.modules.itv.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.AvailableTimeViewModel;

import java.util.List;

public class AvailableTimesView extends RelativeLayout {
    @BindView(R.id.view_available_times_rootView)
    ViewGroup rootView;
    /**
     * The cell currently highlighted; at most one cell is selected at a time.
     */
    private AvailableTimeCell selectedCell = null;

    public AvailableTimesView(Context context) {
        super(context);
        initView(context);
    }

    public AvailableTimesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AvailableTimesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public AvailableTimesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private View initView(Context context) {
        View view = inflate(context, R.layout.view_available_times, this);
        ButterKnife.bind(this, view);
        return view;
    }

    public void clearTimes() {
        rootView.removeAllViews();
    }

    public void fillAvailableTimes(List<AvailableTimeViewModel> availableTimeViewModelList) {
        // The build runs inside a layout listener because rootView.getWidth() is 0 until the view
        // has been laid out. requestLayout below triggers that pass.
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v,
                                       int left,
                                       int top,
                                       int right,
                                       int bottom,
                                       int oldLeft,
                                       int oldTop,
                                       int oldRight,
                                       int oldBottom) {
                clearTimes();
                // Cells are laid out in rows of four, with spacers between cells and between rows
                LinearLayout horizontalLayout = null;
                // childCount is the 1-based position of the next cell within its row, and 1 means
                // a new row starts.
                int childCount = 1;
                for (AvailableTimeViewModel availableTimeViewModel : availableTimeViewModelList) {
                    View tier = createTierForTime(availableTimeViewModel);
                    if (childCount == 1) {
                        // A vertical spacer goes only before the second and later rows.
                        if (horizontalLayout != null) {
                            rootView.addView(createVerticalSeparator());
                        }
                        horizontalLayout = new LinearLayout(getContext());
                        rootView.addView(horizontalLayout);
                    }
                    horizontalLayout.addView(tier);
                    // Gaps follow cells 1 to 3 but not cell 4, so a full row reads cell, gap,
                    // cell, gap, cell, gap, cell. A shorter last row still ends with a gap.
                    if (childCount < 4) {
                        horizontalLayout.addView(createHorizantalSeparator());
                    }
                    // Positions run 1, 2, 3, 4 and then wrap to 1, so the fifth time starts the
                    // second row.
                    if (childCount == 4) {
                        childCount = 1;
                    } else {
                        childCount++;
                    }
                }
                // The listener removes itself, so each fillAvailableTimes call builds the grid
                // only once.
                removeOnLayoutChangeListener(this);
            }
        });
        requestLayout();
    }

    private View createTierForTime(final AvailableTimeViewModel availableTimeViewModel) {
        final AvailableTimeCell avialableTimeCell = new AvailableTimeCell(getContext());
        avialableTimeCell.fillTime(availableTimeViewModel.getAvailableTimeFormatted());
        avialableTimeCell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view is the cell this listener was attached to.
                updateSelectedCell(((AvailableTimeCell) view));
                if (onTimeSelectedListener != null) {
                    onTimeSelectedListener.timeSelected(availableTimeViewModel.getAvailableTime());
                }
            }
        });
        return avialableTimeCell;
    }

    private void updateSelectedCell(AvailableTimeCell avialableTimeCell) {
        if (selectedCell != null) {
            selectedCell.setSelected(false);
        }
        selectedCell = avialableTimeCell;
        selectedCell.setSelected(true);
    }

    /**
     * The width left over after four fixed-width cells is split across three gaps. For example,
     * with rootView 1000 px wide and cells 220 px wide, 880 px is taken and each gap is (1000 -
     * 880) / 3 = 40 px. Integer division drops any remainder.
     */
    private View createHorizantalSeparator() {
        int width = rootView.getWidth();
        int blankWidth = getContext().getResources().getDimensionPixelSize(R.dimen.cell_available_time_width)*4;
        int separatorWidth = (width - blankWidth) / 3;
        View separator = new View(getContext());
        separator.setLayoutParams(new ViewGroup.LayoutParams(separatorWidth, 1));
        return separator;
    }

    /**
     * The spacer between rows is full width and margin_16dp tall.
     */
    private View createVerticalSeparator() {
        View separator = new View(getContext());
        separator.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(R.dimen.margin_16dp)));
        return separator;
    }

    public interface OnTimeSelectedListener {
        void timeSelected(ZonedDateTime zonedDateTime);
    }

    /**
     * Optional. While it is null, taps still move the highlight but no time is reported.
     */
    private OnTimeSelectedListener onTimeSelectedListener;

    public void setOnTimeSelectedListener(OnTimeSelectedListener onTimeSelectedListener) {
        this.onTimeSelectedListener = onTimeSelectedListener;
    }
}
