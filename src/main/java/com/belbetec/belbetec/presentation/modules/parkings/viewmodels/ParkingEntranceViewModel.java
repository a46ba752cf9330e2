/*
 * Presents one parking entrance for display: its location, an optional distance formatted by the
 * collaborator, and an address line with its leading prefix highlighted through HTML.
 */
package com.belbetec.belbetec.presentation.modules.parkings.viewmodels;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.ParkingEntrance;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ConvertDimensionToStringColaborator;
import com.belbetec.belbetec.util.StringUtils;

public class ParkingEntranceViewModel {


    private ParkingEntrance parkingEntrance;

    /**
     * Null when the distance is unknown; showDistance reports this so callers can skip
     * getDistance.
     */
    private final Float distance;
    private ConvertDimensionToStringColaborator convertDimensionToStringColaborator;


    private Context context;

    public ParkingEntranceViewModel(ParkingEntrance parkingEntrance, Float distance, ConvertDimensionToStringColaborator convertDimensionToStringColaborator, Context context) {
        this.parkingEntrance = parkingEntrance;
        this.distance = distance;
        this.convertDimensionToStringColaborator = convertDimensionToStringColaborator;
        this.context = context;
    }


    public Location getLocation() {
        return parkingEntrance.getLocation();
    }

    public boolean showDistance() {
        return distance != null;
    }

    public String getDistance() {
        return convertDimensionToStringColaborator.convertDistanteToString(distance);
    }

    /**
     * For prefix P and address A the text is "P A"; StringUtils.getStringHighlighted marks P
     * within it and Html.fromHtml turns that markup into styled text. A null address makes concat
     * throw NullPointerException.
     */
    public Spanned getAccessAtAddress() {
        String prefix = context.getString(R.string.access_at_address_prefix);
        String text = prefix.concat(" ").concat(parkingEntrance.getAddress());
        Spanned styledText = Html.fromHtml(StringUtils.getStringHighlighted(text, prefix));
        return styledText;
    }
}
