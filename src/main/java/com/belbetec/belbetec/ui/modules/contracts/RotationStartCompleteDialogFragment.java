/*
 * Bottom sheet whose text comes from a parking name stored in the arguments, while the tracker and
 * the delegate are handed over as plain fields in newInstance. The screen view is sent once the
 * view exists, but only if a tracker was given.
 */
package com.belbetec.belbetec.ui.modules.contracts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.util.trackers.AnalyticsTracker;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet telling the user a parking stay has started in the named parking. "See in my
 * parkings" tells the delegate and closes; close only closes. The tracker gets the screen view
 * when the sheet opens.
 */
public class RotationStartCompleteDialogFragment extends BottomSheetDialogFragment {

    private static final String PARAM_PARKING_NAME = "param_parking_name";

    public interface RotationStartedCompleteDelegate {
        void seeInParkingsClicked();
    }

    @BindView(R.id.dialog_fragment_rotation_start_complete_lblDescription)
    TextView lblDescription;

    /**
     * The tracker and the delegate are not kept in the arguments, so a fragment re-created by the
     * system has neither.
     */
    private AnalyticsTracker analyticsTracker;
    private RotationStartedCompleteDelegate rotationStartedCompleteDelegate;

    public static RotationStartCompleteDialogFragment newInstance(AnalyticsTracker analyticsTracker, String parkingName,
                                                                  RotationStartedCompleteDelegate rotationStartedCompleteDelegate) {
        Bundle args = new Bundle();
        // Only the name goes into the arguments; a null name is stored as it is and later shown as
        // empty text.
        args.putString(PARAM_PARKING_NAME, parkingName);
        RotationStartCompleteDialogFragment fragment = new RotationStartCompleteDialogFragment();
        fragment.setArguments(args);
        fragment.analyticsTracker = analyticsTracker;
        // Set directly on the new instance and not through the Bundle, so these two are lost if
        // the system re-creates the fragment.
        fragment.rotationStartedCompleteDelegate = rotationStartedCompleteDelegate;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_rotation_start_complete, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments or a null name both become an empty string in the formatted
        // description.
        String parkingName = getArguments() == null ? null : getArguments().getString(PARAM_PARKING_NAME);
        lblDescription.setText(getString(R.string.rotation_start_complete_description, parkingName == null ? "" : parkingName));
        // Skipped when there is no tracker, as in a fragment re-created by the system.
        if (analyticsTracker != null) {
            analyticsTracker.sendScreenView(getActivity(), R.string.analytics_name_rotation_start_complete);
        }
    }

    @OnClick(R.id.dialog_fragment_rotation_start_complete_btnSeeInParkings)
    void clickedSeeInParkings() {
        if (rotationStartedCompleteDelegate != null) {
            // Without a delegate, as after re-creation, this button only closes the sheet.
            rotationStartedCompleteDelegate.seeInParkingsClicked();
        }
        dismiss();
    }

    @OnClick(R.id.dialog_fragment_rotation_start_complete_btnClose)
    void clickedClose() {
        dismiss();
    }
}
