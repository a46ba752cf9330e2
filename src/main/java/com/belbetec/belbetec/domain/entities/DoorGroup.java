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

    private Type type;
    private List<Door> doorList;

    public DoorGroup(Type type, List<Door> doorList) {
        this.type = type;
        this.doorList = doorList;
    }

    public Type getType() {
        return type;
    }

    public List<Door> getDoorList() {
        return doorList;
    }
}
