package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Doors of a parking of the same kind (e.g. its lifts or its toilets).
 */
public class DoorGroup implements Serializable {

    public enum Type {
        DOOR, WC, PEDESTRIAN_ENTRANCE, TAILGATE, ELEVATOR
    }

    public Type type;
    public List<Door> doorList;

    public Type getType() {
        return type;
    }

    public List<Door> getDoorList() {
        return doorList;
    }
}
