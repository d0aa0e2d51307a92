// Stand-in for the old app's feed server and its store-search/geocoding service, which cannot be had here: the XML
// feeds (offers overview, offers, links), the imprint page, product images and the POI/GIS answers, from data files
// (the places with their points in oldapp-gis.xml, the stores in oldapp-poi.xml).
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.ShopServer.Call;
import server.ShopServer.Fail;
import server.ShopServer.Reply;

final class OldAppFeeds {

    /** How far from the asked point stores are found, in km. */
    private static final double RANGE_KM = 50;
    private static final Pattern PLACE = Pattern.compile("<Para Val=\"(\\d+) ([^\"]+)\"><GeoItm><X>(\\d+)</X><Y>(\\d+)</Y></GeoItm></Para>");
    private static final Pattern POI = Pattern.compile("(?s)\\s*<Poi>.*?</Poi>");
    private static final Pattern POINT = Pattern.compile("X=\"(\\d+)\" Y=\"(\\d+)\"");

    private final ShopServer server;

    OldAppFeeds(ShopServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "old/storesearch/Poi", this::poi);
        server.route("GET", "old/storesearch/GisService", this::gis);
        server.route("GET", "old/{country}/offers.xml", c -> xml("oldapp-overview.xml"));
        server.route("GET", "old/{country}/links.xml", c -> xml("oldapp-links.xml"));
        server.route("GET", "old/{country}/impressum.html", c -> reply("oldapp-impressum.html", "text/html; charset=utf-8"));
        server.route("GET", "old/{country}/offers/{name}", c -> xml("oldapp-offer-" + c.param("name")));
        server.route("GET", "old/{country}/img/{name}", c -> reply("images/" + c.param("name"), "image/png"));
    }

    /** The query: one encoded value of name=value pairs. */
    private static Map<String, String> query(Call call) {
        Map<String, String> query = new LinkedHashMap<>();
        for (String pair : call.required("Query").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return query;
    }

    /** The asked Zip, else the asked Town; empty for none. */
    private static String asked(Map<String, String> query) {
        return !query.getOrDefault("Zip", "").isEmpty() ? query.get("Zip") : query.getOrDefault("Town", "");
    }

    /** The place of the data named by its zip, its town or both ("80331 München"), null if there is none. */
    private static Matcher place(String asked) {
        Matcher place = PLACE.matcher(text("oldapp-gis.xml"));
        while (place.find()) {
            String zip = place.group(1), town = place.group(2);
            if (asked.equalsIgnoreCase(zip) || asked.equalsIgnoreCase(town) || asked.equalsIgnoreCase(zip + " " + town)) {
                return place;
            }
        }
        return null;
    }

    /** The places of the data whose zip or town begins with the asked text, as suggestions; NONE when none does. */
    private static Reply suggestions(String asked) {
        StringBuilder paras = new StringBuilder();
        Matcher place = PLACE.matcher(text("oldapp-gis.xml"));
        while (place.find()) {
            String zip = place.group(1), town = place.group(2);
            if (zip.regionMatches(true, 0, asked, 0, asked.length()) || town.regionMatches(true, 0, asked, 0, asked.length())) {
                paras.append("<Para Val=\"").append(zip).append(' ').append(town).append("\"/>");
            }
        }
        if (paras.length() == 0) return none();
        return xmlText("<Result ResultType=\"GEOCODER_LIST\"><GeocoderList><Paras>" + paras + "</Paras></GeocoderList></Result>");
    }

    /** Geocoding: the asked place with its point (X, Y as degrees x 1e5), NONE for an unknown place. */
    private Reply gis(Call call) {
        Matcher place = place(asked(query(call)));
        if (place == null) return none();
        String gis = text("oldapp-gis.xml");
        int paras = gis.indexOf("<Paras>") + "<Paras>".length();
        return xmlText(gis.substring(0, paras) + "\n  " + place.group() + "\n" + gis.substring(gis.indexOf("</Paras>")));
    }

    /**
     * A store search: the query names Zip or Town, or LocY/LocX. A known place, or a location, gives the stores within
     * range of its point, nearest first (in the asked country); an unknown place gives the places that begin with the asked text.
     */
    private Reply poi(Call call) {
        Map<String, String> query = query(call);
        String x = query.getOrDefault("LocX", ""), y = query.getOrDefault("LocY", "");
        if (x.isEmpty() || y.isEmpty()) {
            String asked = asked(query);
            if (asked.isEmpty()) return none();
            Matcher place = place(asked);
            if (place == null) return suggestions(asked);
            x = place.group(3);
            y = place.group(4);
        }
        try {
            return near(text("oldapp-poi.xml").replace("{ct}", query.getOrDefault("Country", "")),
                    Double.parseDouble(x), Double.parseDouble(y));
        } catch (NumberFormatException e) {
            throw Fail.badRequest("LocX and LocY must be numbers");
        }
    }

    /** The stores within range of the point (degrees x 1e5), nearest first, each with its distance in km. */
    private static Reply near(String stores, double x, double y) {
        List<Map.Entry<Double, String>> found = new ArrayList<>();
        Matcher poi = POI.matcher(stores);
        int start = -1, end = -1;
        while (poi.find()) {
            if (start < 0) start = poi.start();
            end = poi.end();
            Matcher point = POINT.matcher(poi.group());
            if (!point.find()) continue;
            double km = km(y, x, Double.parseDouble(point.group(2)), Double.parseDouble(point.group(1)));
            if (km <= RANGE_KM) {
                found.add(Map.entry(km, poi.group().replace("{dist}", String.format(Locale.ROOT, "%.2f", km))));
            }
        }
        if (found.isEmpty()) return none();
        found.sort(Comparator.comparingDouble(Map.Entry::getKey));
        StringBuilder list = new StringBuilder(stores.substring(0, start));
        for (Map.Entry<Double, String> store : found) list.append(store.getValue());
        return xmlText(list.append(stores.substring(end)).toString());
    }

    /** The great-circle distance in km between two points given in degrees x 1e5. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1 / 1e5), p2 = Math.toRadians(lat2 / 1e5);
        double dLat = p2 - p1, dLng = Math.toRadians((lng2 - lng1) / 1e5);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static Reply none() {
        return xmlText("<Result ResultType=\"NONE\"/>");
    }

    private static Reply xmlText(String xml) {
        return new Reply(200, "text/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static String text(String name) {
        byte[] body = ShopServer.file(name);
        if (body == null) throw new Fail(404, "not-found", "No resource " + name);
        return new String(body, StandardCharsets.UTF_8);
    }

    private static Reply xml(String name) {
        return reply(name, "text/xml");
    }

    private static Reply reply(String name, String type) {
        byte[] body = ShopServer.file(name);
        if (body == null) throw new Fail(404, "not-found", "No resource " + name);
        if (type.startsWith("text/")) body = new String(body, StandardCharsets.ISO_8859_1).replace("{base}", ShopServer.BASE)
                .getBytes(StandardCharsets.ISO_8859_1);
        return new Reply(200, type, body);
    }
}
