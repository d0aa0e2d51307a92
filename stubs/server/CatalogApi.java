package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import server.ShopServer.Fail;
import server.ShopServer.Reply;

/** Catalog screens: search facets and keyword redirects, the products of an on-sale date, the in-store page. */
final class CatalogApi {

    private static final JsonObject CATALOG = ShopServer.load("catalog.json").getAsJsonObject();

    private final ShopServer server;

    CatalogApi(ShopServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "promotions/{key}/products", c -> {
            JsonObject promotions = CATALOG.getAsJsonObject("promotionProducts");
            if (!promotions.has(c.param("key"))) throw Fail.notFound("Promotion", c.param("key"));
            JsonObject body = new JsonObject();
            body.add("data", promotions.get(c.param("key")));
            return Reply.ok(body);
        });
        server.route("GET", "instore", c -> {
            return new Reply(200, "text/html; charset=utf-8", ShopServer.file("catalog-instore.html"));
        });
    }

    /** The brand facet of search hits: one value per brand with its count; the active brand is selected. */
    static JsonObject brandFacet(List<JsonObject> hits, String active) {
        Map<String, Integer> counts = new TreeMap<>();
        for (JsonObject p : hits) if (p.has("brandName")) counts.merge(p.get("brandName").getAsString(), 1, Integer::sum);
        JsonArray values = new JsonArray();
        counts.forEach((brand, n) -> {
            JsonObject v = new JsonObject();
            v.addProperty("key", brand);
            v.addProperty("label", brand);
            v.addProperty("docCount", n);
            v.addProperty("isSelected", brand.equals(active));
            values.add(v);
        });
        JsonObject config = new JsonObject();
        config.addProperty("componentName", "brandName");
        config.addProperty("isMultiValue", false);
        config.addProperty("parameterName", "brandName");
        config.addProperty("type", "list");
        JsonObject facet = new JsonObject();
        facet.addProperty("name", "brandName");
        facet.addProperty("localizedName", "Brand");
        facet.addProperty("docCount", hits.size());
        facet.add("config", config);
        facet.add("values", values);
        JsonArray activeValue = new JsonArray();
        if (active != null) activeValue.add(active);
        facet.add("activeValue", activeValue);
        return facet;
    }

    /** The keyword redirect of a search query, or null. */
    static JsonElement redirect(String q) {
        JsonObject redirects = CATALOG.getAsJsonObject("keywordRedirects");
        String key = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
        return redirects.has(key) ? redirects.get(key) : null;
    }
}
