package app.core.main.common.data.store.model;

import java.util.ArrayList;
import java.util.List;

/** A store: name, address, position, phone, opening hours and features. */
public class Store {
    public String id;
    public String name;
    public String street;
    public String zip;
    public String city;
    public String phone;
    public double latitude;
    public double longitude;
    public List<String> openingHours = new ArrayList<>();
    public List<String> features = new ArrayList<>();

    public String getAddress() {
        return street + ", " + zip + " " + city;
    }
}
