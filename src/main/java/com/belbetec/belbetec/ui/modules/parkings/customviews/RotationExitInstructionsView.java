/*
 * Displays exit instructions for a rotation parking: an icon and description from the view model,
 * plus three sections that are shown or hidden by its flags. A disclosure button toggles an extra
 * details panel independently of fillData. The constructors inflate the layout and bind the views,
 * so fillData and the toggle work only after construction.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.RotationExitInstructionsViewModel;

public class RotationExitInstructionsView extends RelativeLayout {
    @BindView(R.id.customview_rotation_exit_instructions_moreInfoOpenWithCam) View viewDetailedInfoOpenWithCam;
    @BindView(R.id.customview_rotation_exit_instructions_viewMoreInfoOpenWithCamDisclosure) View viewDetailedInfoOpenWithCamDisclosure;
    @BindView(R.id.rototion_exit_with_app_custom_view) LinearLayout rotationExitWithAppCustomView;
    @BindView(R.id.rototion_exit_with_cam_custom_view) LinearLayout rotationExitWithCamCustomView;
    @BindView(R.id.rotation_exit_instructions_icon) ImageView imgIconGoAndPark;
    @BindView(R.id.rotation_exit_instructions_title) TextView lblGoAndParkType;

    /**
     * Keeps the last view model passed to fillData.
     */
    private RotationExitInstructionsViewModel rotationExitInstructionsViewModel;

    public RotationExitInstructionsView(Context context) {
        super(context);
        initView();
    }

    public RotationExitInstructionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RotationExitInstructionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates with getContext() rather than a passed-in context. Binding must follow so that
        // the views exist to be found.
        inflate(getContext(), R.layout.customview_rotation_exit_instructions, this);
        ButterKnife.bind(this);
    }

    /**
     * Each section's visibility is recomputed on every call, so calling again with a new model
     * replaces the previous state. Hidden sections use GONE, so they take up no layout space.
     */
    public void fillData(RotationExitInstructionsViewModel rotationExitInstructionsViewModel) {
        this.rotationExitInstructionsViewModel = rotationExitInstructionsViewModel;

        imgIconGoAndPark.setImageResource(rotationExitInstructionsViewModel.getGoAndParkIconDrawable());
        lblGoAndParkType.setText(rotationExitInstructionsViewModel.getGoAndParkDescription());
        // The camera details view follows showOpenWithAppCombo, while the two rotation exit blocks
        // follow their own flags.
        viewDetailedInfoOpenWithCam.setVisibility(rotationExitInstructionsViewModel.showOpenWithAppCombo() ? VISIBLE : GONE);
        rotationExitWithAppCustomView.setVisibility(rotationExitInstructionsViewModel.showRotationExitWithApp() ? VISIBLE : GONE);
        rotationExitWithCamCustomView.setVisibility(rotationExitInstructionsViewModel.showRotationExitWithCam() ? VISIBLE : GONE);
    }

    @OnClick(R.id.customview_rotation_exit_instructions_moreInfoOpenBtnDisclosure)
    public void clickedBtnOpenWithCamDisclosure() {
        // Only GONE counts as hidden here: a view that is INVISIBLE is switched to GONE on a tap,
        // not shown.
        if(viewDetailedInfoOpenWithCamDisclosure.getVisibility() == GONE) {
            viewDetailedInfoOpenWithCamDisclosure.setVisibility(VISIBLE);
        } else {
            viewDetailedInfoOpenWithCamDisclosure.setVisibility(GONE);
        }
    }
}
