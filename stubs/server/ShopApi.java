// Stand-in for the shop backend, which cannot be had here: the catalogue, store, content and account routes of the
// stand-in server, answering from the data files in the shapes the app's DTO adapters read.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import server.ShopServer.Call;
import server.ShopServer.Fail;
import server.ShopServer.Reply;

final class ShopApi {

    private static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

    private final ShopServer server;
    final JsonArray products = ShopServer.load("products.json").getAsJsonArray();
    final JsonArray merchants = ShopServer.load("merchants.json").getAsJsonArray();
    private final JsonObject categories = ShopServer.load("categories.json").getAsJsonObject();
    private final JsonArray orders = ShopServer.load("orders.json").getAsJsonArray();
    private final JsonArray addresses = ShopServer.load("addresses.json").getAsJsonArray();
    private final JsonObject aem = ShopServer.load("aem.json").getAsJsonObject();
    private final JsonObject target = ShopServer.load("target.json").getAsJsonObject();
    private final JsonObject app = ShopServer.load("app.json").getAsJsonObject();
    private final SignIn signIn = new SignIn(this);

    ShopApi(ShopServer server) {
        this.server = server;
    }

    void register() {
        new Carts(this).register(server);
        signIn.register(server);
        server.route("GET", "categories", c -> Reply.ok(categories));
        server.route("GET", "categories/{key}", this::category);
        server.route("GET", "search/suggestions", this::suggestions);
        server.route("GET", "search/products", this::searchV1);
        server.route("GET", "catalog-search/products", this::searchV2);
        server.route("GET", "products/{sku}", c -> Reply.ok(wrap(product(c.param("sku")))));
        server.route("GET", "products/{sku}/stock", this::stock);
        server.route("GET", "merchants", this::merchantList);
        server.route("GET", "merchants/{id}", this::merchantById);
        server.route("GET", "merchants/{id}/unavailable-products", this::unavailable);
        server.route("GET", "stores", this::stores);
        server.route("GET", "default-merchant", c -> Reply.ok(app.get("default-merchant")));
        server.route("GET", "supported-stores", c -> Reply.ok(app.get("supported-stores")));
        server.route("GET", "store-locator", this::storeLocator);
        server.route("GET", "orders", this::orderList);
        server.route("GET", "orders/{reference}", this::order);
        server.route("GET", "aem/home", c -> Reply.ok(aem.get("home")));
        server.route("GET", "aem/pages/{name}", c -> Reply.ok(entry(aem.getAsJsonObject("pages"), "Page", c.param("name"))));
        server.route("GET", "aem/marketing-tiles", c -> Reply.ok(aem.get("marketing-tiles")));
        server.route("GET", "aem/more-menu", c -> Reply.ok(aem.get("more-menu")));
        server.route("GET", "content/index", c -> Reply.ok(aem.get("index")));
        server.route("GET", "content/countries/{country}",
                c -> Reply.ok(entry(aem.getAsJsonObject("countries"), "Country", c.param("country"))));
        server.route("GET", "promotions/on-sale-dates", c -> Reply.ok(ShopServer.load("promotions.json")));
        server.route("GET", "target/offers/{name}", c -> Reply.ok(entry(target, "Offer", c.param("name"))));
        server.route("GET", "delivery-addresses/suggestions", this::addressSuggestions);
        server.route("GET", "delivery-addresses/{id}", this::deliveryAddress);
        server.route("GET", "user-location", this::userLocation);
        for (String name : List.of("force-update", "soft-update", "maintenance", "aem-root-folder")) {
            server.route("GET", "app/" + name, c -> Reply.ok(app.get(name)));
        }
        server.route("GET", "customer", this::customer);
        server.route("GET", "customer/info", c -> Reply.ok(signIn.userInfo(signIn.user(c))));
        server.route("GET", "customer/bought-products", this::boughtProducts);
        server.route("GET", "onboarding", c -> Reply.ok(ShopServer.load("onboarding.json")));
        server.route("GET", "images/{name}", this::image);
    }

    // ---- lookups shared with Carts and SignIn

    /** The product's ProductDataDto, or 404. */
    JsonObject product(String sku) {
        return entryOf(sku).getAsJsonObject("product");
    }

    JsonObject entryOf(String sku) {
        for (JsonElement e : products) {
            if (e.getAsJsonObject().getAsJsonObject("product").get("sku").getAsString().equals(sku)) return e.getAsJsonObject();
        }
        throw Fail.notFound("Product", sku);
    }

    JsonObject merchant(String id) {
        for (JsonElement e : merchants) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw Fail.notFound("Merchant", id);
    }

    /** A merchant's address as AddressDto. */
    static JsonObject address(JsonObject merchant) {
        JsonObject a = new JsonObject();
        for (String key : List.of("address1", "city", "zipCode", "countryIsoCode", "regionIsoCode", "latitude", "longitude")) {
            a.add(key, merchant.get(key));
        }
        return a;
    }

    // ---- categories

    private Reply category(Call c) {
        JsonObject found = findCategory(categories.getAsJsonArray("data"), c.param("key"));
        if (found == null) throw Fail.notFound("Category", c.param("key"));
        return Reply.ok(wrap(array(found)));
    }

    private static JsonObject findCategory(JsonArray nodes, String key) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (node.get("key").getAsString().equals(key)) return node;
            JsonObject child = findCategory(node.getAsJsonArray("children"), key);
            if (child != null) return child;
        }
        return null;
    }

    // ---- search

    /** Products whose name, brand, description or categories hold every word of the query. */
    private List<JsonObject> search(Call c) {
        String[] words = c.required("q").toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject().getAsJsonObject("product");
            StringBuilder text = new StringBuilder(p.get("name").getAsString());
            for (String key : List.of("brandName", "description")) {
                if (p.has(key)) text.append(' ').append(p.get(key).getAsString());
            }
            for (JsonElement cat : p.getAsJsonArray("categories")) {
                text.append(' ').append(cat.getAsJsonObject().get("name").getAsString());
            }
            String haystack = text.toString().toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) all &= haystack.contains(w);
            String brand = c.query.get("brandName");
            if (all && (brand == null || p.has("brandName") && brand.equals(p.get("brandName").getAsString()))) hits.add(p);
        }
        String order = c.query.getOrDefault("sort", "relevance");
        if (!order.equals("relevance")) {
            hits.sort(Comparator.comparingInt(p -> p.getAsJsonObject("price").get("amountRelevant").getAsInt()));
            if (order.equals("price_desc")) java.util.Collections.reverse(hits);
        }
        return hits;
    }

    private Reply suggestions(Call c) {
        List<JsonObject> hits = search(c);
        JsonArray completions = new JsonArray();
        Set<String> keys = new TreeSet<>();
        JsonArray cats = new JsonArray();
        for (JsonObject p : hits) {
            completions.add(p.get("name").getAsString().toLowerCase(Locale.ROOT));
            for (JsonElement e : p.getAsJsonArray("categories")) {
                JsonObject cat = e.getAsJsonObject();
                if (keys.add(cat.get("id").getAsString())) {
                    JsonObject s = new JsonObject();
                    s.add("name", cat.get("name"));
                    s.add("categoryKey", cat.get("id"));
                    cats.add(s);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("completions", completions);
        data.add("categories", cats);
        return Reply.ok(wrap(data));
    }

    private Reply searchV1(Call c) {
        return Reply.ok(page(c, search(c), p -> p));
    }

    private Reply searchV2(Call c) {
        return Reply.ok(page(c, search(c), p -> {
            JsonObject price = p.getAsJsonObject("price");
            JsonObject item = new JsonObject();
            item.add("name", p.get("name"));
            item.add("productConcreteSku", p.get("sku"));
            item.add("urlSlugText", p.get("urlSlugText"));
            item.addProperty("randomWeightType", p.get("weightType").getAsInt());
            item.add("brandName", p.get("brandName"));
            JsonObject image = new JsonObject();
            image.add("externalUrlLarge", p.getAsJsonArray("assets").get(0).getAsJsonObject().get("url"));
            item.add("image", image);
            JsonObject itemPrice = new JsonObject();
            itemPrice.add("formattedPrice", price.get("amountRelevantDisplay"));
            itemPrice.add("formattedPerUnit", price.get("perUnitDisplay"));
            itemPrice.add("wasPriceDisplay", price.get("wasPriceDisplay"));
            JsonObject currency = new JsonObject();
            currency.add("symbol", price.get("currencySymbol"));
            itemPrice.add("currency", currency);
            item.add("price", itemPrice);
            for (String key : List.of("quantityMin", "quantityMax", "quantityInterval")) {
                if (p.has(key)) item.addProperty(key, p.get(key).getAsInt());
            }
            return item;
        }));
    }

    private static JsonObject page(Call c, List<JsonObject> hits, java.util.function.Function<JsonObject, JsonObject> shape) {
        int limit = c.integer("limit", 12);
        int offset = c.integer("offset", 0);
        JsonArray data = new JsonArray();
        hits.stream().skip(offset).limit(limit).map(shape).forEach(data::add);
        JsonArray sorts = new JsonArray();
        for (String[] s : new String[][]{{"relevance", "Relevance"}, {"price_asc", "Price low to high"}, {"price_desc", "Price high to low"}}) {
            JsonObject sort = new JsonObject();
            sort.addProperty("parameterName", "sort");
            sort.addProperty("parameterValue", s[0]);
            sort.addProperty("localizedName", s[1]);
            sort.addProperty("isActive", s[0].equals(c.query.getOrDefault("sort", "relevance")));
            sorts.add(sort);
        }
        JsonObject meta = new JsonObject();
        meta.add("facets", array(CatalogApi.brandFacet(hits, c.query.get("brandName"))));
        meta.add("pagination", pagination(limit, offset, hits.size()));
        meta.add("sort", sorts);
        JsonElement redirect = CatalogApi.redirect(c.query.get("q"));
        if (redirect != null) meta.add("keywordRedirect", redirect);
        JsonObject body = wrap(data);
        body.add("meta", meta);
        return body;
    }

    // ---- stock and unavailable products

    private Reply stock(Call c) {
        JsonObject stock = entryOf(c.param("sku")).getAsJsonObject("stock");
        JsonArray data = new JsonArray();
        for (JsonElement e : merchants) {
            JsonObject m = e.getAsJsonObject();
            JsonObject address = address(m);
            address.add("countryName", m.get("countryName"));
            JsonObject point = new JsonObject();
            point.add("servicePointReference", m.get("id"));
            point.add("servicePointName", m.get("name"));
            point.addProperty("availabilityTrafficLight", stock.has(m.get("id").getAsString())
                    ? stock.get(m.get("id").getAsString()).getAsString() : "red");
            point.add("address", address);
            data.add(point);
        }
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination(data.size(), 0, data.size()));
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        body.add("data", data);
        return Reply.ok(body);
    }

    /** Of the given SKUs, those the merchant has not in stock. */
    private Reply unavailable(Call c) {
        String id = merchant(c.param("id")).get("id").getAsString();
        JsonArray data = new JsonArray();
        for (String sku : c.required("skus").split(",")) {
            JsonObject stock = entryOf(sku.trim()).getAsJsonObject("stock");
            if (stock.has(id) && !stock.get(id).getAsString().equals("red")) continue;
            JsonObject attributes = new JsonObject();
            attributes.addProperty("sku", sku.trim());
            JsonObject item = new JsonObject();
            item.add("attributes", attributes);
            data.add(item);
        }
        return Reply.ok(wrap(data));
    }

    // ---- merchants and store locator

    private List<JsonObject> byDistance(double lat, double lng) {
        List<JsonObject> list = new ArrayList<>();
        merchants.forEach(e -> list.add(e.getAsJsonObject()));
        list.sort(Comparator.comparingDouble(m -> km(m, lat, lng)));
        return list;
    }

    private Reply merchantList(Call c) {
        boolean near = c.query.containsKey("lat") || c.query.containsKey("lng");
        double lat = near ? c.number("lat") : 0;
        double lng = near ? c.number("lng") : 0;
        JsonArray data = new JsonArray();
        List<JsonObject> list = near ? byDistance(lat, lng) : byDistance(0, 0).stream()
                .sorted(Comparator.comparing(m -> m.get("id").getAsString())).toList();
        for (JsonObject m : list) {
            JsonObject item = new JsonObject();
            item.add("id", m.get("id"));
            item.add("address", address(m));
            if (near) item.addProperty("distance", String.format(Locale.US, "%.1f mi", km(m, lat, lng) / 1.609344));
            data.add(item);
        }
        return Reply.ok(wrap(data));
    }

    private Reply merchantById(Call c) {
        JsonObject m = merchant(c.param("id"));
        JsonObject attributes = new JsonObject();
        attributes.add("addresses", array(address(m)));
        JsonObject item = new JsonObject();
        item.add("id", m.get("id"));
        item.add("attributes", attributes);
        return Reply.ok(wrap(array(item)));
    }

    /** Every merchant as MerchantDto. */
    private Reply stores(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : merchants) {
            JsonObject m = e.getAsJsonObject();
            JsonObject store = new JsonObject();
            store.add("id", m.get("id"));
            store.add("address", m.get("address1"));
            for (String key : List.of("latitude", "longitude", "city", "countryIsoCode", "regionIsoCode", "zipCode", "type")) {
                store.add(key, m.get(key));
            }
            list.add(store);
        }
        return Reply.ok(list);
    }

    /** Stores within `radius` miles (default 50) of lat/lng, nearest first, as a geosearch answer. */
    private Reply storeLocator(Call c) {
        double lat = c.number("lat");
        double lng = c.number("lng");
        double radius = c.query.containsKey("radius") ? c.number("radius") : 50;
        JsonArray entities = new JsonArray();
        JsonArray distances = new JsonArray();
        for (JsonObject m : byDistance(lat, lng)) {
            double km = km(m, lat, lng);
            if (km / 1.609344 > radius) continue;
            entities.add(locatorEntity(m));
            JsonObject d = new JsonObject();
            d.add("id", m.get("id"));
            d.addProperty("distanceMiles", Math.round(km / 1.609344 * 10) / 10.0);
            d.addProperty("distanceKilometers", Math.round(km * 10) / 10.0);
            distances.add(d);
        }
        JsonObject coordinate = coordinate(lat, lng);
        JsonObject geo = new JsonObject();
        geo.add("coordinate", coordinate);
        JsonObject response = new JsonObject();
        response.addProperty("count", entities.size());
        response.add("entities", entities);
        response.add("distances", distances);
        response.add("geo", geo);
        JsonObject meta = new JsonObject();
        meta.addProperty("uuid", java.util.UUID.randomUUID().toString());
        meta.add("errors", new JsonArray());
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        body.add("response", response);
        return Reply.ok(body);
    }

    private static JsonObject locatorEntity(JsonObject m) {
        JsonObject address = new JsonObject();
        address.add("line1", m.get("address1"));
        address.add("city", m.get("city"));
        address.add("region", m.get("regionIsoCode"));
        address.add("postalCode", m.get("zipCode"));
        address.add("countryCode", m.get("countryIsoCode"));
        JsonObject hours = new JsonObject();
        JsonObject h = m.getAsJsonObject("hours");
        for (String day : DAYS) {
            JsonObject d = new JsonObject();
            boolean closed = h.getAsJsonArray("closedOn").contains(new JsonPrimitive(day));
            JsonObject interval = new JsonObject();
            interval.add("start", h.get("open"));
            interval.add("end", h.get("close"));
            d.add("openIntervals", closed ? new JsonArray() : array(interval));
            d.addProperty("isClosed", closed);
            hours.add(day, d);
        }
        JsonObject meta = new JsonObject();
        meta.add("uid", m.get("id"));
        JsonObject e = new JsonObject();
        e.add("address", address);
        e.add("hours", hours);
        e.add("c_locationName", m.get("name"));
        e.add("yextDisplayCoordinate", coordinate(m.get("latitude").getAsDouble(), m.get("longitude").getAsDouble()));
        e.add("categoryIds", m.get("categories"));
        e.add("c_locatorFilterUS", m.get("categories"));
        e.add("meta", meta);
        e.add("mainPhone", m.get("phone"));
        return e;
    }

    private static JsonObject coordinate(double lat, double lng) {
        JsonObject c = new JsonObject();
        c.addProperty("latitude", lat);
        c.addProperty("longitude", lng);
        return c;
    }

    private static double km(JsonObject place, double lat, double lng) {
        return km(place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble(), lat, lng);
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(a));
    }

    // ---- orders

    private Reply orderList(Call c) {
        int limit = c.integer("limit", 10);
        int offset = c.integer("offset", 0);
        JsonArray data = new JsonArray();
        for (int i = offset; i < Math.min(orders.size(), offset + limit); i++) {
            data.add(orders.get(i).getAsJsonObject().get("order"));
        }
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination(limit, offset, orders.size()));
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        body.add("data", data);
        return Reply.ok(body);
    }

    private Reply order(Call c) {
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            if (o.getAsJsonObject("order").get("reference").getAsString().equals(c.param("reference"))) {
                return Reply.ok(wrap(o.get("details")));
            }
        }
        throw Fail.notFound("Order", c.param("reference"));
    }

    // ---- delivery addresses and user location

    private Reply addressSuggestions(Call c) {
        String q = c.required("q").toLowerCase(Locale.ROOT).trim();
        JsonArray suggestions = new JsonArray();
        for (JsonElement e : addresses) {
            JsonObject a = e.getAsJsonObject();
            String text = a.get("streetNumber").getAsString() + " " + a.get("streetName").getAsString();
            String description = a.get("city").getAsString() + ", " + a.get("state").getAsString() + " "
                    + a.get("zipCode").getAsString();
            int at = (text + ", " + description).toLowerCase(Locale.ROOT).indexOf(q);
            if (at < 0) continue;
            JsonObject s = new JsonObject();
            s.add("id", a.get("id"));
            s.addProperty("type", "Address");
            s.addProperty("text", text);
            s.addProperty("highlight", at + "-" + (at + q.length()));
            s.addProperty("description", description);
            suggestions.add(s);
        }
        JsonObject attributes = new JsonObject();
        attributes.add("addressSuggestions", suggestions);
        JsonObject item = new JsonObject();
        item.add("attributes", attributes);
        return Reply.ok(wrap(array(item)));
    }

    private JsonObject addressEntry(String id) {
        for (JsonElement e : addresses) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw Fail.notFound("Address", id);
    }

    private Reply deliveryAddress(Call c) {
        JsonObject a = addressEntry(c.param("id"));
        JsonObject attributes = new JsonObject();
        attributes.add("id", a.get("id"));
        attributes.addProperty("addressLine1", a.get("streetNumber").getAsString() + " " + a.get("streetName").getAsString());
        attributes.add("city", a.get("city"));
        attributes.add("state", a.get("state"));
        attributes.add("zipCode", a.get("zipCode"));
        attributes.add("country", a.get("country"));
        attributes.addProperty("latitude", a.get("latitude").getAsString());
        attributes.addProperty("longitude", a.get("longitude").getAsString());
        JsonObject item = new JsonObject();
        item.add("attributes", attributes);
        return Reply.ok(wrap(array(item)));
    }

    /** The known address nearest to lat/lng. */
    private Reply userLocation(Call c) {
        double lat = c.number("lat");
        double lng = c.number("lng");
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) throw Fail.badRequest("lat/lng out of range");
        JsonObject nearest = null;
        for (JsonElement e : addresses) {
            if (nearest == null || km(e.getAsJsonObject(), lat, lng) < km(nearest, lat, lng)) nearest = e.getAsJsonObject();
        }
        JsonObject attributes = new JsonObject();
        attributes.add("streetNumber", nearest.get("streetNumber"));
        attributes.add("streetName", nearest.get("streetName"));
        attributes.add("city", nearest.get("city"));
        attributes.add("province", nearest.get("state"));
        attributes.add("postalCode", nearest.get("zipCode"));
        attributes.add("countryCode", nearest.get("country"));
        attributes.addProperty("distance", String.format(Locale.US, "%.2f", km(nearest, lat, lng)));
        attributes.add("latitude", nearest.get("latitude"));
        attributes.add("longitude", nearest.get("longitude"));
        JsonObject item = new JsonObject();
        item.addProperty("type", "user-location");
        item.add("id", nearest.get("id"));
        item.add("attributes", attributes);
        return Reply.ok(wrap(array(item)));
    }

    // ---- customer and images

    private Reply customer(Call c) {
        JsonObject user = signIn.user(c);
        JsonObject attributes = new JsonObject();
        attributes.add("firstName", user.get("firstName"));
        attributes.add("lastName", user.get("lastName"));
        attributes.add("email", user.get("email"));
        JsonObject data = new JsonObject();
        data.add("attributes", attributes);
        return Reply.ok(wrap(data));
    }

    private Reply boughtProducts(Call c) {
        JsonArray data = new JsonArray();
        for (JsonElement sku : signIn.user(c).getAsJsonArray("boughtSkus")) {
            JsonObject item = new JsonObject();
            item.add("sku", sku);
            data.add(item);
        }
        return Reply.ok(wrap(data));
    }

    private Reply image(Call c) {
        byte[] bytes = ShopServer.file("images/" + c.param("name"));
        if (bytes == null) throw Fail.notFound("Image", c.param("name"));
        return new Reply(200, "image/png", bytes);
    }

    // ---- helpers

    private static JsonElement entry(JsonObject map, String what, String key) {
        if (!map.has(key)) throw Fail.notFound(what, key);
        return map.get(key);
    }

    static JsonObject wrap(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }

    static JsonArray array(JsonElement... elements) {
        JsonArray array = new JsonArray();
        for (JsonElement e : elements) array.add(e);
        return array;
    }

    private static JsonObject pagination(int limit, int offset, int total) {
        JsonObject p = new JsonObject();
        p.addProperty("limit", limit);
        p.addProperty("offset", offset);
        p.addProperty("totalCount", total);
        return p;
    }
}
