/*
 * Store fields as the server names them, with coordinates as lat and lng and opening hours as day
 * and hours pairs for the mappers to convert.
 */
package app.core.main.common.data.store.model;

import java.util.List;

/** A store as the server sends it. */
public class StoreWeb {
    public String id;
    public String name;
    public String street;
    public String zip;
    public String city;
    public String phone;
    public double lat;
    public double lng;
    public List<OpeningHoursWeb> openingHours;
    public List<String> features;

    public static class OpeningHoursWeb {
        public String day;
        public String hours;
    }
}
