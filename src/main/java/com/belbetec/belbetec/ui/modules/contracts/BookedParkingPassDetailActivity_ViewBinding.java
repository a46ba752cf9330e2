/*
 * Binds BookedParkingPassDetailActivity's annotated fields to views in the layout and attaches
 * listeners that call its click methods, then undoes both in unbind. The constructor looks up each
 * view in the source by id and fails at once if a required view is missing or has the wrong type.
 * Each view that gets a listener is kept in its own field so unbind can remove that listener
 * later. Two views, the access container and the cancel button, get both a field and a click
 * method; four others get only a listener.
 */
package com.belbetec.belbetec.ui.modules.contracts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.modules.contracts.customview.ParkingTimetableCardView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ApertureMethodView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ExpandableTextView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.ParkingEntrancesView;
import com.belbetec.belbetec.ui.modules.parkings.customviews.SmallImageGalleryView;

/**
 * Implements Unbinder, so its owner releases the bindings by calling unbind.
 */
public class BookedParkingPassDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared in unbind; null means the bindings were already released.
     */
    private BookedParkingPassDetailActivity target;

    /**
     * Each of the six View fields holds a view that got a click listener, kept only so unbind can
     * detach it.
     */
    private View view7f0900d0;

    private View view7f0900bf;

    private View view7f0900c2;

    private View view7f0900c0;

    private View view7f0900c1;

    private View view7f0900cc;

    public BookedParkingPassDetailActivity_ViewBinding(BookedParkingPassDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public BookedParkingPassDetailActivity_ViewBinding(final BookedParkingPassDetailActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a lookup and a listener.
        View view;
        // findRequiredViewAsType throws with a message built from the description when the id is
        // absent or the view has another type.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.booked_parking_pass_detail_rootView, "field 'rootView'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.booked_parking_pass_detail_toolbar, "field 'toolbar'", Toolbar.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.booked_parking_pass_detail_scrollView, "field 'scrollView'", ScrollView.class);
        target.lblParkingName = Utils.findRequiredViewAsType(source, R.id.booked_parking_pass_detail_lblParkingName, "field 'lblParkingName'", TextView.class);
        target.viewParkingEntrances = Utils.findRequiredViewAsType(source, R.id.booked_parking_pass_detail_viewParkingEntrances, "field 'viewParkingEntrances'", ParkingEntrancesView.class);
        target.lblNumAvaiblePasses = Utils.findRequiredViewAsType(source, R.id.booked_parking_pass_detail_lblNumAvaiblePasses, "field 'lblNumAvaiblePasses'", TextView.class);
        target.lblNumTotalPasses = Utils.findRequiredViewAsType(source, R.id.booked_parking_pass_detail_lblNumTotalPasses, "field 'lblNumTotalPasses'", TextView.class);
        target.lblVehicle = Utils.findRequiredViewAsType(source, R.id.booked_parking_pass_detail_lblVehicle, "field 'lblVehicle'", TextView.class);
        target.apertureMethodView = Utils.findRequiredViewAsType(source, R.id.booked_parking_pass_detail_apertureMethodView, "field 'apertureMethodView'", ApertureMethodView.class);
        target.smallImageGalleryView = Utils.findRequiredViewAsType(source, R.id.booked_parking_pass_detail_parkingImageGalleryView, "field 'smallImageGalleryView'", SmallImageGalleryView.class);
        target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.booked_parking_pass_detail_aboutParkingView, "field 'expandableTextView'", ExpandableTextView.class);
        target.lblTotalPrice = Utils.findRequiredViewAsType(source, R.id.booked_parking_pass_detail_lblTotalPrice, "field 'lblTotalPrice'", TextView.class);
        // Looked up as a plain View first so the same instance can get the listener and be cast
        // for the field; the description names both field and method for the error message.
        view = Utils.findRequiredView(source, R.id.booked_parking_pass_detail_seeParkingAccessContainer, "field 'seeParkingAccessContainer' and method 'btnSeeParkingAccessClicked'");
        // castView fails if the view found is not a ViewGroup.
        target.seeParkingAccessContainer = Utils.castView(view, R.id.booked_parking_pass_detail_seeParkingAccessContainer, "field 'seeParkingAccessContainer'", ViewGroup.class);
        // Stored so unbind can clear this listener.
        view7f0900d0 = view;
        // DebouncingOnClickListener ignores further clicks on debounced views until the current
        // click has been handled. The anonymous class captures target, which is why unbind clears
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnSeeParkingAccessClicked();
            }
        });
        target.parkingTimetableView = Utils.findRequiredViewAsType(source, R.id.booked_parking_pass_detail_parkingTimetableView, "field 'parkingTimetableView'", ParkingTimetableCardView.class);
        view = Utils.findRequiredView(source, R.id.booked_parking_pass_detail_btnCancel, "field 'btnCancel' and method 'cancelParkingPassClicked'");
        target.btnCancel = Utils.castView(view, R.id.booked_parking_pass_detail_btnCancel, "field 'btnCancel'", ViewGroup.class);
        view7f0900bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancelParkingPassClicked();
            }
        });
        target.finishStayContainer = Utils.findRequiredViewAsType(source, R.id.booked_parking_pass_detail_finishStayContainer, "field 'finishStayContainer'", ViewGroup.class);
        target.currentStayInfoContainer = Utils.findRequiredViewAsType(source, R.id.booked_parking_pass_detail_currentStayInfoContainer, "field 'currentStayInfoContainer'", ViewGroup.class);
        target.lblCurrentStayStartDate = Utils.findRequiredViewAsType(source, R.id.booked_parking_pass_detail_lblCurrentStayStartDate, "field 'lblCurrentStayStartDate'", TextView.class);
        // This button has no field in the activity, only a click method, so only this binding's
        // field holds it.
        view = Utils.findRequiredView(source, R.id.booked_parking_pass_detail_btnSeeParkingDetail, "method 'btnSeeParkingDetailClicked'");
        view7f0900c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnSeeParkingDetailClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.booked_parking_pass_detail_btnContactWithParking, "method 'btnContactWithParkingClicked'");
        view7f0900c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnContactWithParkingClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.booked_parking_pass_detail_parkingTimetableContainer, "method 'parkingTimetableContainerClicked'");
        view7f0900cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.parkingTimetableContainerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.booked_parking_pass_detail_btnFinishStay, "method 'finishStayClicked'");
        view7f0900c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.finishStayClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BookedParkingPassDetailActivity target = this.target;
        // A second call finds target null and throws, so unbind may run only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later call fails the check above.
        this.target = null;

        // Nulling the activity's view fields lets the views be released while the activity object
        // lives on; code that uses them after unbind gets null.
        target.rootView = null;
        target.toolbar = null;
        target.scrollView = null;
        target.lblParkingName = null;
        target.viewParkingEntrances = null;
        target.lblNumAvaiblePasses = null;
        target.lblNumTotalPasses = null;
        target.lblVehicle = null;
        target.apertureMethodView = null;
        target.smallImageGalleryView = null;
        target.expandableTextView = null;
        target.lblTotalPrice = null;
        target.seeParkingAccessContainer = null;
        target.parkingTimetableView = null;
        target.btnCancel = null;
        target.finishStayContainer = null;
        target.currentStayInfoContainer = null;
        target.lblCurrentStayStartDate = null;

        // Removes each listener, which holds target, and then drops the view reference.
        view7f0900d0.setOnClickListener(null);
        view7f0900d0 = null;
        view7f0900bf.setOnClickListener(null);
        view7f0900bf = null;
        view7f0900c2.setOnClickListener(null);
        view7f0900c2 = null;
        view7f0900c0.setOnClickListener(null);
        view7f0900c0 = null;
        view7f0900cc.setOnClickListener(null);
        view7f0900cc = null;
        view7f0900c1.setOnClickListener(null);
        view7f0900c1 = null;
    }
}
