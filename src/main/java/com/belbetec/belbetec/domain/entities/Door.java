package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.List;

/**
 * A door, gate or barrier of a parking that the app can open.
 */
public class Door implements Serializable {

    public enum Type {
        ENTRANCE, EXIT, INTERMEDIATE
    }

    public Long idd;
    public String name;
    public Type type;
    /** Hex colour without the leading '#'. */
    public String color;
    public Integer idColor;
    public List<Media> mediaList;

    public Long getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public String getColor() {
        return color;
    }

    public Integer getIdColor() {
        return idColor;
    }

    public List<Media> getMediaList() {
        return mediaList;
    }
}
