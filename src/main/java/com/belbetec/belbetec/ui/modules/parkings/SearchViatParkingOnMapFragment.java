package com.belbetec.belbetec.ui.modules.parkings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belbetec.belbetec.R;

/**
 * Overlay for the parkings of a Via-T search on a map. The map itself is a renderer this build
 * does not carry, so the overlay only states which search it would draw; its close button asks
 * the listener to finish it.
 */
public class SearchViatParkingOnMapFragment extends Fragment {

    private static final String PARAM_SEARCH_ID = "param_search_id";

    public interface Listener {
        void finish();
    }

    /**
     * May be null (after recreation, until the activity binds it again).
     */
    private Listener listener;

    public static SearchViatParkingOnMapFragment newInstance(Long searchId) {
        SearchViatParkingOnMapFragment fragment = new SearchViatParkingOnMapFragment();
        Bundle arguments = new Bundle();
        if (searchId != null) {
            arguments.putLong(PARAM_SEARCH_ID, searchId);
        }
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Null when the fragment was made without a search id.
     */
    private Long getSearchId() {
        Bundle arguments = getArguments();
        if (arguments == null || !arguments.containsKey(PARAM_SEARCH_ID)) {
            return null;
        }
        return arguments.getLong(PARAM_SEARCH_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_viat_parking_on_map, container, false);
        TextView lblDescription = view.findViewById(R.id.fragment_search_viat_parking_on_map_lblDescription);
        Long searchId = getSearchId();
        lblDescription.setText(searchId == null
                ? getString(R.string.misc2_search_viat_parking_on_map_no_search)
                : getString(R.string.misc2_search_viat_parking_on_map_search, searchId));
        view.findViewById(R.id.fragment_search_viat_parking_on_map_btnClose).setOnClickListener(v -> {
            if (listener != null) {
                listener.finish();
            }
        });
        return view;
    }
}
