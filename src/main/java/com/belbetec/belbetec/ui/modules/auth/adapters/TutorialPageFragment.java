/*
 * Builds a tutorial page whose title, text and logo visibility are fixed at creation in the
 * fragment's arguments bundle, and reads them back when the view is created.
 */
package com.belbetec.belbetec.ui.modules.auth.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belbetec.belbetec.R;

/**
 * One page of the welcome tutorial.
 */
public class TutorialPageFragment extends Fragment {

    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_DESCRIPTION = "ARG_DESCRIPTION";
    private static final String ARG_SHOW_PARTNER_LOGO = "ARG_SHOW_PARTNER_LOGO";

    /**
     * The values go in arguments rather than fields because the framework keeps arguments when it
     * recreates the fragment, and fields would be lost.
     */
    public static TutorialPageFragment newInstance(int titleResource, int descriptionResource, boolean showPartnerLogo) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_TITLE, titleResource);
        arguments.putInt(ARG_DESCRIPTION, descriptionResource);
        arguments.putBoolean(ARG_SHOW_PARTNER_LOGO, showPartnerLogo);
        TutorialPageFragment fragment = new TutorialPageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial_page, container, false);
        // requireArguments throws if the fragment was made without newInstance and so has no
        // arguments.
        Bundle arguments = requireArguments();
        ((TextView) view.findViewById(R.id.lblTutorialTitle)).setText(arguments.getInt(ARG_TITLE));
        ((TextView) view.findViewById(R.id.lblTutorialDescription)).setText(arguments.getInt(ARG_DESCRIPTION));
        // GONE rather than INVISIBLE, so a hidden logo takes no space in the layout.
        view.findViewById(R.id.lblPartnerLogo)
                .setVisibility(arguments.getBoolean(ARG_SHOW_PARTNER_LOGO) ? View.VISIBLE : View.GONE);
        return view;
    }
}
