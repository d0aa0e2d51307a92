// Stand-in for the old app's feed server and its store-search/geocoding service, which cannot be had here: the XML
// feeds (offers overview, offers, links), the imprint page, product images and the POI/GIS answers, from data files.
package server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import server.ShopServer.Call;
import server.ShopServer.Fail;
import server.ShopServer.Reply;

final class OldAppFeeds {

    private final ShopServer server;

    OldAppFeeds(ShopServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "old/storesearch/Poi", this::poi);
        server.route("GET", "old/storesearch/GisService", c -> xml("oldapp-gis.xml"));
        server.route("GET", "old/{country}/offers.xml", c -> xml("oldapp-overview.xml"));
        server.route("GET", "old/{country}/links.xml", c -> xml("oldapp-links.xml"));
        server.route("GET", "old/{country}/impressum.html", c -> reply("oldapp-impressum.html", "text/html; charset=utf-8"));
        server.route("GET", "old/{country}/offers/{name}", c -> xml("oldapp-offer-" + c.param("name")));
        server.route("GET", "old/{country}/img/{name}", c -> reply("images/" + c.param("name"), "image/png"));
    }

    /**
     * A store search: the query (one encoded value) names Zip or Town, or LocY/LocX. A known zip or town, or a
     * location, gives the stores (in the asked country); an unknown town gives the place suggestions.
     */
    private Reply poi(Call call) {
        Map<String, String> query = new LinkedHashMap<>();
        for (String pair : call.required("Query").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        String stores = text("oldapp-poi.xml").replace("{ct}", query.getOrDefault("Country", ""));
        String place = !query.getOrDefault("Zip", "").isEmpty() ? query.get("Zip") : query.getOrDefault("Town", "");
        if (!place.isEmpty() && !stores.toLowerCase().contains(">" + place.toLowerCase() + "<")) {
            return xml("oldapp-geocoder.xml");
        }
        if (place.isEmpty() && query.getOrDefault("LocY", "").isEmpty()) {
            return new Reply(200, "text/xml", "<Result ResultType=\"NONE\"/>".getBytes(StandardCharsets.UTF_8));
        }
        return new Reply(200, "text/xml", stores.getBytes(StandardCharsets.UTF_8));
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
