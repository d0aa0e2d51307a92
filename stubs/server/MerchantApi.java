// Stand-in for the shop backend's store search, which cannot be had here: stores around a place (coordinates, or a
// zip code / city of the known stores and addresses) within a radius, from the stand-in server's data files.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import server.ShopServer.Call;
import server.ShopServer.Reply;

final class MerchantApi {

    private final ShopServer server;
    private final JsonArray merchants = ShopServer.load("merchants.json").getAsJsonArray();
    private final JsonArray addresses = ShopServer.load("addresses.json").getAsJsonArray();

    MerchantApi(ShopServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "merchant-search", this::search);
    }

    /**
     * MerchantsDto of the stores offering `type` (delivery: only delivering stores) within `radius` miles (default 25,
     * "all": every store, also without a place) of lat/lng, else of the first known store or address with `zipCode` or
     * `city`; nearest first when a place is given.
     */
    private Reply search(Call c) {
        double[] at = c.query.containsKey("lat") ? new double[] {c.number("lat"), c.number("lng")} : place(c);
        String radius = c.query.getOrDefault("radius", "25");
        boolean all = radius.equals("all");
        boolean delivery = "delivery".equals(c.query.get("type"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : merchants) {
            JsonObject m = e.getAsJsonObject();
            if (delivery && !"delivery".equals(m.get("type").getAsString())) continue;
            if (!all && (at == null || miles(m, at) > Double.parseDouble(radius))) continue;
            found.add(m);
        }
        if (at != null) found.sort(Comparator.comparingDouble(m -> miles(m, at)));
        JsonArray data = new JsonArray();
        for (JsonObject m : found) {
            JsonObject item = new JsonObject();
            item.add("id", m.get("id"));
            item.add("address", ShopApi.address(m));
            if (at != null) item.addProperty("distance", String.format(Locale.US, "%.1f mi", miles(m, at)));
            data.add(item);
        }
        return Reply.ok(ShopApi.wrap(data));
    }

    private double[] place(Call c) {
        String zip = c.query.getOrDefault("zipCode", "");
        String city = c.query.getOrDefault("city", "");
        for (JsonArray list : List.of(merchants, addresses)) {
            for (JsonElement e : list) {
                JsonObject p = e.getAsJsonObject();
                if ((!zip.isEmpty() && zip.equals(p.get("zipCode").getAsString())) || (!city.isEmpty() && city.equalsIgnoreCase(p.get("city").getAsString()))) {
                    return new double[] {p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble()};
                }
            }
        }
        return null;
    }

    private static double miles(JsonObject m, double[] at) {
        double lat1 = Math.toRadians(m.get("latitude").getAsDouble()), lat2 = Math.toRadians(at[0]);
        double dLat = lat2 - lat1, dLng = Math.toRadians(at[1] - m.get("longitude").getAsDouble());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 3958.8 * Math.asin(Math.sqrt(h));
    }
}
