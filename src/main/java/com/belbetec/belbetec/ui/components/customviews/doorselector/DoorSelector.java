/*
 * Draws a three-step door progress indicator (entrance, intermediate, exit) and moves a selector
 * button onto the active step. setActiveState and the two click handlers each go through one of
 * the setActive methods. Those methods restyle the labels, show or hide the intermediate and exit
 * groups, color the connecting paths and realign the selector. Only the click handlers then report
 * the new ParkingContractDoorState to the registered listener. init must finish before any state
 * setter runs, because the setters dereference the bound views.
 */
package com.belbetec.belbetec.ui.components.customviews.doorselector;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ParkingContractDoorState;

public class DoorSelector extends FrameLayout {

    @BindView(R.id.customview_selector_door_lblEntrance)
    TextView lblEntrance;
    @BindView(R.id.customview_selector_door_lblIntermediate)
    TextView lblIntermediate;
    @BindView(R.id.customview_selector_door_lblExit)
    TextView lblExit;
    @BindView(R.id.customview_selector_door_pathEntrance)
    View viewPathEntrance;
    @BindView(R.id.customview_selector_door_pathIntermediate)
    View viewPathIntermediate;
    @BindView(R.id.customview_selector_door_btnEntrance)
    ImageButton btnEntrance;
    @BindView(R.id.customview_selector_door_btnIntermediate)
    ImageButton btnIntermediate;
    @BindView(R.id.customview_selector_door_btnExit)
    ImageButton btnExit;
    @BindView(R.id.customview_selector_door_btnSelector)
    ImageButton btnSelector;

    /**
     * Holds the value last passed to setHiddenIntermediateButton. Only setActiveExit reads it
     * back; the entrance step always hides the intermediate group and the intermediate step always
     * shows it, whatever the flag says.
     */
    private boolean hiddennIntermediateButton = false;

    /**
     * Receives only steps chosen by tapping; calls to setActiveState never reach it.
     */
    public interface OnStateChangeListener {
        void stateChanged(ParkingContractDoorState state);
    }

    /**
     * Null until setOnStateChangeListener is called, and notifyNewState skips reporting while it
     * is null.
     */
    private OnStateChangeListener onStateChangeListener;


    public DoorSelector(Context context) {
        super(context);
        this.init(null);
    }

    public DoorSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(attrs);
    }

    public DoorSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(attrs);
    }

    public DoorSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init(attrs);
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this FrameLayout.
     * Binding has to follow inflation, because the required-view lookups throw when an id is not
     * found.
     */
    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.customview_selector_door, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Applies the visibility at once and also stores it. A later setActiveState with ENTRANCE or
     * INTERMEDIATE overrides the visibility without changing the stored flag.
     */
    public void setHiddenIntermediateButton(boolean hidden) {
        hiddennIntermediateButton = hidden;
        hideIntermediate(hidden);
    }

    /**
     * The checks use ==, so any other value, null included, falls through to the exit step. This
     * method never notifies the listener.
     */
    public void setActiveState(ParkingContractDoorState doorState) {
        if (doorState == ParkingContractDoorState.ENTRANCE) {
            setActiveEntrace();
        } else if (doorState == ParkingContractDoorState.INTERMEDIATE) {
            setActiveIntermediate();
        } else {
            setActiveExit();
        }
    }

    /**
     * Entrance step: only the entrance group stays visible, with its button enabled and its
     * outgoing path hidden.
     */
    private void setActiveEntrace() {
        setLabelTextStyles(ParkingContractDoorState.ENTRANCE);
        btnEntrance.setEnabled(true);
        viewPathEntrance.setVisibility(GONE);
        hideIntermediate(true);
        hideExit(true);

        alignSelectorToButtonId(R.id.customview_selector_door_btnEntrance);
    }

    /**
     * Intermediate step: the entrance button is disabled, the intermediate path is colored blue,
     * and the exit group is shown.
     */
    private void setActiveIntermediate() {
        setLabelTextStyles(ParkingContractDoorState.INTERMEDIATE);
        btnEntrance.setEnabled(false);
        viewPathEntrance.setVisibility(VISIBLE);
        hideIntermediate(false);
        viewPathIntermediate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue));
        hideExit(false);

        alignSelectorToButtonId(R.id.customview_selector_door_btnIntermediate);
    }

    /**
     * Exit step: the intermediate path uses the lighter blue80, and the intermediate group's
     * visibility follows the stored hiddennIntermediateButton flag.
     */
    private void setActiveExit() {
        setLabelTextStyles(ParkingContractDoorState.EXIT);
        btnEntrance.setEnabled(false);
        viewPathEntrance.setVisibility(VISIBLE);
        hideIntermediate(hiddennIntermediateButton);
        viewPathIntermediate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue80));
        hideExit(false);

        alignSelectorToButtonId(R.id.customview_selector_door_btnExit);
    }

    @SuppressWarnings("deprecation")
    private void setLabelTextStyles(ParkingContractDoorState doorState) {
        // These hold resolved color values, not resource ids, and are passed straight to
        // setTextColor.
        int defaultColorId = getResources().getColor(R.color.darkGrey);
        int activeColorId = getResources().getColor(R.color.blue);
        int disabledColorId = getResources().getColor(R.color.darkGrey60);

        // ENTRANCE styles only the entrance label, because setActiveEntrace hides the other two.
        // The other cases restyle every label, so a bold style left by the previous step does not
        // linger.
        switch (doorState) {
            case ENTRANCE:
                lblEntrance.setTextColor(activeColorId);
                lblEntrance.setTypeface(null, Typeface.BOLD);
                break;
            case INTERMEDIATE:
                lblEntrance.setTextColor(disabledColorId);
                lblEntrance.setTypeface(null, Typeface.NORMAL);
                lblIntermediate.setTextColor(activeColorId);
                lblIntermediate.setTypeface(null, Typeface.BOLD);
                lblExit.setTextColor(defaultColorId);
                lblExit.setTypeface(null, Typeface.NORMAL);
                break;
            case EXIT:
                lblEntrance.setTextColor(disabledColorId);
                lblEntrance.setTypeface(null, Typeface.NORMAL);
                lblIntermediate.setTextColor(defaultColorId);
                lblIntermediate.setTypeface(null, Typeface.NORMAL);
                lblExit.setTextColor(activeColorId);
                lblExit.setTypeface(null, Typeface.BOLD);
                break;
        }
    }

    private void hideIntermediate(boolean hide) {
        // GONE rather than INVISIBLE, so a hidden group takes no space in the layout.
        int visibility = hide ? GONE : VISIBLE;
        viewPathIntermediate.setVisibility(visibility);
        btnIntermediate.setVisibility(visibility);
        lblIntermediate.setVisibility(visibility);
    }

    private void hideExit(boolean hide) {
        // Only the exit button and label are toggled here; the callers manage the path views.
        int visibility = hide ? GONE : VISIBLE;
        btnExit.setVisibility(visibility);
        lblExit.setVisibility(visibility);
    }

    private void alignSelectorToButtonId(int buttonId) {
        // The cast requires btnSelector's parent in the inflated layout to be a RelativeLayout,
        // otherwise it throws ClassCastException. The old ALIGN_LEFT anchor is replaced by the new
        // button id, and reassigning the params makes the view request a fresh layout pass.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnSelector.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.ALIGN_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, buttonId);

        btnSelector.setLayoutParams(layoutParams);
    }

    /***************** OUTPUT *****************/
    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    /***************** INPUT *****************/

    @OnClick(R.id.customview_selector_door_btnExit)
    public void onClickedExit() {
        // The view switches to the new step before the listener is told, so a listener that reads
        // the view already sees that step.
        setActiveExit();
        notifyNewState(ParkingContractDoorState.EXIT);
    }

    @OnClick(R.id.customview_selector_door_btnIntermediate)
    public void onClickedIntermediate() {
        setActiveIntermediate();
        notifyNewState(ParkingContractDoorState.INTERMEDIATE);
    }

    private void notifyNewState(ParkingContractDoorState newState) {
        // With no listener set, the step change is still drawn but is not reported.
        if (onStateChangeListener != null) {
            onStateChangeListener.stateChanged(newState);
        }
    }
}
