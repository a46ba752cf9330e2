/*
 * Holds one parking door as a value set entirely by the constructor and read back through getters.
 * There are no setters, so describing a changed door means building a new object.
 */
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

    private Long idd;
    private String name;
    private Type type;
    /** Hex colour without the leading '#'. */
    private String color;
    private Integer idColor;
    private List<Media> mediaList;

    /**
     * The media list is stored as passed in, not copied, so getMediaList hands out that same list
     * object and any change to it shows through.
     */
    public Door(Long idd, String name, Type type, String color, Integer idColor,
                List<Media> mediaList) {
        this.idd = idd;
        this.name = name;
        this.type = type;
        this.color = color;
        this.idColor = idColor;
        this.mediaList = mediaList;
    }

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
