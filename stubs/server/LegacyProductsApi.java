// Stand-in for the older app's product and store backend, which cannot be had here: product lists, products by id,
// reminder deletion and store search, from data/legacyproducts.json and data/legacystores.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.ShopServer.Call;
import server.ShopServer.Fail;
import server.ShopServer.Reply;

final class LegacyProductsApi {

    private final JsonObject products;
    private final JsonObject lists;
    private final JsonArray stores = ShopServer.load("legacystores.json").getAsJsonArray();

    LegacyProductsApi() {
        JsonObject data = ShopServer.load("legacyproducts.json").getAsJsonObject();
        products = data.getAsJsonObject("products");
        lists = data.getAsJsonObject("lists");
    }

    void register(ShopServer server) {
        server.route("GET", "legacy/products/{id}", c -> Reply.ok(product(c.param("id"))));
        server.route("GET", "legacy/product-lists/{key}", this::list);
        server.route("DELETE", "legacy/reminders/{productId}", this::deleteReminder);
        server.route("GET", "legacy/stores", this::searchStores);
        server.route("POST", "legacy/reminders/unsubscribe", this::unsubscribe);
    }

    private JsonObject product(String id) {
        JsonElement product = products.get(id);
        if (product == null) throw Fail.notFound("Product", id);
        return product.getAsJsonObject();
    }

    /** The list with each content entry's product id replaced by the product. */
    private Reply list(Call c) {
        JsonElement list = lists.get(c.param("key"));
        if (list == null) throw Fail.notFound("Product list", c.param("key"));
        JsonObject result = list.getAsJsonObject().deepCopy();
        for (JsonElement entry : result.getAsJsonArray("content")) {
            JsonObject content = entry.getAsJsonObject();
            if (content.has("product")) content.add("product", product(content.get("product").getAsString()));
        }
        return Reply.ok(result);
    }

    private Reply deleteReminder(Call c) {
        product(c.param("productId"));
        JsonObject result = new JsonObject();
        result.addProperty("returnCode", 212);
        return Reply.ok(result);
    }

    private Reply unsubscribe(Call c) {
        String email = c.required("email");
        if (!email.contains("@")) throw Fail.invalid("Not an e-mail address: " + email);
        JsonObject result = new JsonObject();
        result.addProperty("returnCode", 220);
        return Reply.ok(result);
    }

    /** Stores whose name, street, zip or city contains the term, having every feature asked for. */
    private Reply searchStores(Call c) {
        String term = c.query.getOrDefault("q", "").trim().toLowerCase(java.util.Locale.ROOT);
        String features = c.query.getOrDefault("features", "");
        JsonArray found = new JsonArray();
        for (JsonElement e : stores) {
            JsonObject store = e.getAsJsonObject();
            String text = (store.get("name").getAsString() + " " + store.get("street").getAsString() + " "
                    + store.get("zip").getAsString() + " " + store.get("city").getAsString()).toLowerCase(java.util.Locale.ROOT);
            boolean hasFeatures = true;
            for (String feature : features.split(",")) {
                if (!feature.isEmpty() && !store.getAsJsonArray("features").contains(new com.google.gson.JsonPrimitive(feature))) {
                    hasFeatures = false;
                }
            }
            if (text.contains(term) && hasFeatures) found.add(store);
        }
        return Reply.ok(found);
    }
}
