/*
 * Wraps a Door and an Android Context so screens can read display-ready values. The getters read
 * the wrapped door each time they are called; only the nearby flag is stored here, and it decides
 * which section header text the Context resolves.
 */
package com.belbetec.belbetec.presentation.modules.common.viewmodels;

import android.content.Context;
import android.graphics.Color;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.domain.entities.Media;

import java.io.Serializable;

public class DoorViewModel implements Serializable {
    private static final int DEFAULT_COLOR = 0;
    private static final String DEFAULT_ID_COLOR = "";
    private Context context;
    private Door door;
    private boolean isNearbyDoor = false;

    public DoorViewModel(Context context, Door door) {
        this.context = context;
        this.door = door;
    }

    public DoorViewModel(Context context, Door door, boolean isNear) {
        this(context, door);
        this.isNearbyDoor = isNear;
    }

    public String getName() {
        return door.getName();
    }

    public Long getDoorId() {
        return door.getIdd();
    }

    /**
     * Prefixes the door's color string with "#" before parsing. Any parse failure falls back to 0,
     * including a malformed string or a null color, which becomes "#null".
     */
    public int getColor() {
        int color = DEFAULT_COLOR;
        try {
            color = Color.parseColor("#" + door.getColor());
        } catch (Exception e) {
            // ignore exception
        }
        return color;
    }

    public String getIdColor() {
        String idColor = DEFAULT_ID_COLOR;
        if (door.getIdColor() != null) {
            idColor = String.valueOf(door.getIdColor());
        }
        return idColor;
    }

    /**
     * Uses the regular-size URL of the first media item only, and returns null when the door has
     * no media.
     */
    public String getImageUrl() {
        String imageUrl = null;
        if (door.getMediaList().size() > 0) {
            Media m = door.getMediaList().get(0);
            imageUrl = m.getRegularSizeUrl();
        }
        return imageUrl;
    }

    public boolean isNearbyDoor() {
        return isNearbyDoor;
    }

    /**
     * With the two-argument constructor the flag stays false, so such doors get the "other doors"
     * header.
     */
    public String getHeaderDesambiguateTitle() {
        int resId;
        if (isNearbyDoor) {
            resId = R.string.nearby_doors;
        } else {
            resId = R.string.other_doors;
        }
        return context.getString(resId);
    }
}
