/*
 * Holds map settings for the parkings search: a default zoom, the minimum zoom at which a search
 * runs, a search radius in meters, and separate zoom and radius values for aero parking. The
 * three-argument constructor copies the general zoom and radius into the aero fields, while the
 * five-argument one takes them explicitly. All five fields feed equals and hashCode.
 */
package com.belbetec.belbetec.domain.model;

public class ParkingsMapConfig {

    private float defaultZoomLevel;
    private float minZoomToSearch;
    private int searchRadiusInMeters;
    private float defaultZoomLevelForAeroParking;
    /**
     * Stored as float although the general radius is an int. The three-argument constructor widens
     * the int, so 25000 becomes 25000.0f.
     */
    private float searchRadiusInMetersForAeroParking;

    public ParkingsMapConfig(float defaultZoomLevel, float minZoomToSearch,
                             int searchRadiusInMeters) {
        this.defaultZoomLevel = defaultZoomLevel;
        this.minZoomToSearch = minZoomToSearch;
        this.searchRadiusInMeters = searchRadiusInMeters;

        // The aero defaults mirror the general values, so new ParkingsMapConfig(10.5f, 9, 25000)
        // equals new ParkingsMapConfig(10.5f, 9, 25000, 10.5f, 25000f).
        this.defaultZoomLevelForAeroParking = defaultZoomLevel;
        this.searchRadiusInMetersForAeroParking = searchRadiusInMeters;
    }

  public ParkingsMapConfig(float defaultZoomLevel, float minZoomToSearch,
                           int searchRadiusInMeters,
                           float defaultZoomLevelForAeroParking,
                           float searchRadiusInMetersForAeroParking) {
    this.defaultZoomLevel = defaultZoomLevel;
    this.minZoomToSearch = minZoomToSearch;
    this.searchRadiusInMeters = searchRadiusInMeters;

    this.defaultZoomLevelForAeroParking = defaultZoomLevelForAeroParking;
    this.searchRadiusInMetersForAeroParking = searchRadiusInMetersForAeroParking;
  }

  public float getDefaultZoomLevel() {
        return defaultZoomLevel;
    }

    public float getMinZoomToSearch() {
        return minZoomToSearch;
    }

    public int getSearchRadiusInMeters() {
        return searchRadiusInMeters;
    }

  public float getDefaultZoomLevelForAeroParking() {
    return defaultZoomLevelForAeroParking;
  }

  public float getSearchRadiusInMetersForAeroParking() {
    return searchRadiusInMetersForAeroParking;
  }

  @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ParkingsMapConfig)) return false;

        ParkingsMapConfig that = (ParkingsMapConfig) o;

        if (Float.compare(that.defaultZoomLevel, defaultZoomLevel) != 0) return false;
        if (Float.compare(that.minZoomToSearch, minZoomToSearch) != 0) return false;
        // The int radius is compared with != because it has no NaN or signed zero to handle.
        if (searchRadiusInMeters != that.searchRadiusInMeters) return false;
        if (Float.compare(that.defaultZoomLevelForAeroParking, defaultZoomLevelForAeroParking) != 0)
          return false;
        return Float.compare(that.searchRadiusInMetersForAeroParking,
                             searchRadiusInMetersForAeroParking) == 0;

    }

    @Override
    public int hashCode() {
        // Each float adds its Float.floatToIntBits value, with 0.0f and -0.0f both mapped to 0,
        // and the int radius is added as it is. With both zooms 0.0f and a radius of 25000, the
        // first three steps give 0, 0 and 25000. The aero steps then start from 31 * 25000 =
        // 775000.
        int result = (defaultZoomLevel != +0.0f ? Float.floatToIntBits(defaultZoomLevel) : 0);
        result = 31 * result + (minZoomToSearch != +0.0f ? Float.floatToIntBits(minZoomToSearch) : 0);
        result = 31 * result + searchRadiusInMeters;
        result =
            31 * result + (defaultZoomLevelForAeroParking != +0.0f ? Float.floatToIntBits(defaultZoomLevelForAeroParking) : 0);
        result =
            31 * result + (searchRadiusInMetersForAeroParking != +0.0f ? Float.floatToIntBits(searchRadiusInMetersForAeroParking) : 0);
        return result;
    }
}
