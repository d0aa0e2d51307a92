// Stand-in for the shop backend's carts, which cannot be had here: carts, their items and merchant selection kept
// in memory by the stand-in server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import server.ShopServer.Call;
import server.ShopServer.Fail;
import server.ShopServer.Reply;

final class Carts {

    private final ShopApi api;
    private final Map<String, Cart> carts = new LinkedHashMap<>();
    private int nextId = 1;

    private static final class Cart {
        final String id;
        final JsonObject attributes;
        final Map<String, Item> items = new LinkedHashMap<>();

        Cart(String id, JsonObject attributes) {
            this.id = id;
            this.attributes = attributes;
        }
    }

    private static final class Item {
        int quantity;
        boolean replaceable = true;
    }

    Carts(ShopApi api) {
        this.api = api;
    }

    void register(ShopServer server) {
        server.route("GET", "carts", c -> list());
        server.route("POST", "carts", this::create);
        server.route("GET", "carts/{cartId}", c -> Reply.ok(body(cart(c))));
        server.route("POST", "carts/{cartId}/items", this::addItem);
        server.route("PATCH", "carts/{cartId}/items/{sku}", this::changeQuantity);
        server.route("DELETE", "carts/{cartId}/items/{sku}", this::removeItem);
        server.route("PATCH", "carts/{cartId}/merchant-selections", this::selectMerchant);
        server.route("PATCH", "carts/{cartId}/item-substitutions", this::substitutions);
    }

    private synchronized Reply list() {
        JsonArray data = new JsonArray();
        carts.values().forEach(cart -> data.add(detail(cart)));
        return Reply.ok(ShopApi.wrap(data));
    }

    private synchronized Reply create(Call c) {
        JsonObject in = attributes(c.json(), "carts");
        JsonObject attributes = new JsonObject();
        String currency = string(in, "currency");
        try {
            Currency.getInstance(currency);
        } catch (IllegalArgumentException e) {
            throw Fail.invalid("Unknown currency '" + currency + "'");
        }
        attributes.addProperty("priceMode", string(in, "priceMode"));
        attributes.addProperty("currency", currency);
        attributes.addProperty("store", string(in, "store"));
        String serviceType = string(in, "serviceType");
        if (in.has("merchantReference") && !in.get("merchantReference").isJsonNull()) {
            String merchant = string(in, "merchantReference");
            known(merchant);
            attributes.addProperty("merchantReference", merchant);
        }
        JsonObject selection = new JsonObject();
        selection.addProperty("serviceType", serviceType);
        if (in.has("merchantFilterAddress") && in.get("merchantFilterAddress").isJsonObject()) {
            selection.add("merchantFilterAddress", in.get("merchantFilterAddress"));
        }
        attributes.add("merchantSelections", selection);
        Cart cart = new Cart("cart-" + nextId++, attributes);
        carts.put(cart.id, cart);
        return Reply.json(201, body(cart));
    }

    private synchronized Reply addItem(Call c) {
        Cart cart = cart(c);
        JsonObject in = attributes(c.json(), "items");
        String sku = string(in, "sku");
        JsonObject product = product(sku);
        int quantity = quantity(in);
        Item item = cart.items.computeIfAbsent(sku, k -> new Item());
        int total = item.quantity + quantity;
        if (total > max(product)) {
            if (item.quantity == 0) cart.items.remove(sku);
            throw Fail.invalid("At most " + max(product) + " of '" + sku + "' fit in a cart");
        }
        item.quantity = total;
        return Reply.json(201, body(cart));
    }

    private synchronized Reply changeQuantity(Call c) {
        Cart cart = cart(c);
        Item item = item(cart, c.param("sku"));
        int quantity = quantity(attributes(c.json(), "items"));
        int max = max(api.product(c.param("sku")));
        if (quantity > max) throw Fail.invalid("At most " + max + " of '" + c.param("sku") + "' fit in a cart");
        item.quantity = quantity;
        return Reply.ok(body(cart));
    }

    private synchronized Reply removeItem(Call c) {
        Cart cart = cart(c);
        item(cart, c.param("sku"));
        cart.items.remove(c.param("sku"));
        return Reply.noContent();
    }

    private synchronized Reply selectMerchant(Call c) {
        Cart cart = cart(c);
        JsonObject in = attributes(c.json(), "merchant-selections");
        String merchantId = string(in, "merchantReference");
        JsonObject merchant = known(merchantId);
        String serviceType = string(in, "serviceType");
        if (!serviceType.equals("pickup") && !serviceType.equals("curbside") && !serviceType.equals("delivery")) {
            throw Fail.invalid("serviceType must be 'pickup', 'curbside' or 'delivery'");
        }
        JsonObject address = ShopApi.address(merchant);
        if (in.has("merchantFilterAddress") && in.get("merchantFilterAddress").isJsonObject()) {
            in.getAsJsonObject("merchantFilterAddress").entrySet().forEach(e -> address.add(e.getKey(), e.getValue()));
        }
        JsonObject selection = new JsonObject();
        selection.addProperty("serviceType", serviceType);
        selection.add("merchantFilterAddress", address);
        cart.attributes.addProperty("merchantReference", merchantId);
        cart.attributes.add("merchantSelections", selection);
        return Reply.ok(body(cart));
    }

    private synchronized Reply substitutions(Call c) {
        Cart cart = cart(c);
        JsonObject in = attributes(c.json(), "item-substitutions");
        if (!in.has("cartItems") || !in.get("cartItems").isJsonArray()) {
            throw Fail.badRequest("attributes.cartItems must be a list");
        }
        Map<Item, Boolean> changes = new LinkedHashMap<>();
        for (JsonElement e : in.getAsJsonArray("cartItems")) {
            if (!e.isJsonObject()) throw Fail.badRequest("cartItems must hold objects");
            JsonObject change = e.getAsJsonObject();
            Item item = cart.items.get(string(change, "sku"));
            if (item == null) throw Fail.invalid("'" + string(change, "sku") + "' is not in the cart");
            JsonElement replaceable = change.get("isReplaceable");
            if (replaceable != null && !(replaceable.isJsonPrimitive() && replaceable.getAsJsonPrimitive().isBoolean())) {
                throw Fail.badRequest("isReplaceable must be true or false");
            }
            changes.put(item, replaceable == null || replaceable.getAsBoolean());
        }
        changes.forEach((item, value) -> item.replaceable = value);
        return Reply.ok(body(cart));
    }

    // ---- validation

    /** body.data.attributes, after checking body.data.type. */
    private static JsonObject attributes(JsonObject body, String type) {
        if (!body.has("data") || !body.get("data").isJsonObject()) throw Fail.badRequest("'data' must be an object");
        JsonObject data = body.getAsJsonObject("data");
        if (!data.has("type") || !data.get("type").isJsonPrimitive() || !data.get("type").getAsString().equals(type)) {
            throw Fail.badRequest("data.type must be '" + type + "'");
        }
        if (!data.has("attributes") || !data.get("attributes").isJsonObject()) {
            throw Fail.badRequest("data.attributes must be an object");
        }
        return data.getAsJsonObject("attributes");
    }

    static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString() || e.getAsString().isBlank()) {
            throw Fail.badRequest("'" + key + "' must be a non-empty string");
        }
        return e.getAsString();
    }

    private static int quantity(JsonObject o) {
        JsonElement e = o.get("quantity");
        if (e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber()) {
            throw Fail.badRequest("'quantity' must be a number");
        }
        double q = e.getAsDouble();
        if (q != Math.rint(q) || q < 1) throw Fail.invalid("'quantity' must be a whole number of at least 1");
        return (int) q;
    }

    private Cart cart(Call c) {
        Cart cart = carts.get(c.param("cartId"));
        if (cart == null) throw Fail.notFound("Cart", c.param("cartId"));
        return cart;
    }

    private static Item item(Cart cart, String sku) {
        Item item = cart.items.get(sku);
        if (item == null) throw Fail.notFound("Cart item", sku);
        return item;
    }

    private JsonObject product(String sku) {
        try {
            return api.product(sku);
        } catch (Fail notFound) {
            throw Fail.invalid("Unknown sku '" + sku + "'");
        }
    }

    private JsonObject known(String merchantId) {
        try {
            return api.merchant(merchantId);
        } catch (Fail notFound) {
            throw Fail.invalid("Unknown merchant '" + merchantId + "'");
        }
    }

    private static int max(JsonObject product) {
        return product.has("quantityMax") ? product.get("quantityMax").getAsInt() : Integer.MAX_VALUE;
    }

    // ---- answers

    /** CartItemOperationResponseDto: the cart and its items. */
    private JsonObject body(Cart cart) {
        JsonArray included = new JsonArray();
        cart.items.forEach((sku, item) -> included.add(included(sku, item, symbol(cart))));
        JsonObject body = new JsonObject();
        body.add("data", detail(cart));
        body.add("included", included);
        return body;
    }

    private JsonObject detail(Cart cart) {
        JsonObject attributes = cart.attributes.deepCopy();
        int quantity = 0;
        int subtotal = 0;
        for (Map.Entry<String, Item> e : cart.items.entrySet()) {
            quantity += e.getValue().quantity;
            subtotal += e.getValue().quantity * unitPrice(api.product(e.getKey()));
        }
        attributes.addProperty("totalQuantityOfItems", quantity);
        attributes.addProperty("totalUniqueItems", cart.items.size());
        JsonObject totals = new JsonObject();
        totals.addProperty("formattedSubtotal", money(symbol(cart), subtotal));
        attributes.add("totals", totals);
        attributes.add("thresholds", new JsonArray());
        JsonObject detail = new JsonObject();
        detail.addProperty("id", cart.id);
        detail.add("attributes", attributes);
        return detail;
    }

    private JsonObject included(String sku, Item item, String symbol) {
        JsonObject product = api.product(sku);
        int unit = unitPrice(product);
        JsonObject calculations = new JsonObject();
        calculations.addProperty("unitPrice", unit);
        calculations.addProperty("formattedUnitPrice", money(symbol, unit));
        calculations.addProperty("formattedSumPrice", money(symbol, unit * item.quantity));
        JsonObject attributes = new JsonObject();
        attributes.addProperty("sku", sku);
        attributes.addProperty("quantity", String.valueOf(item.quantity));
        attributes.addProperty("groupKey", sku);
        attributes.add("name", product.get("name"));
        for (String key : new String[] {"quantityMin", "quantityMax", "quantityInterval"}) {
            if (product.has(key)) attributes.addProperty(key, product.get(key).getAsInt());
        }
        attributes.add("calculations", calculations);
        attributes.addProperty("randomWeightType", product.get("weightType").getAsInt());
        attributes.add("urlSlugText", product.get("urlSlugText"));
        attributes.add("isReplaceable", new JsonPrimitive(item.replaceable));
        JsonObject included = new JsonObject();
        included.addProperty("type", "items");
        included.addProperty("id", sku);
        included.add("attributes", attributes);
        return included;
    }

    private static int unitPrice(JsonObject product) {
        return product.getAsJsonObject("price").get("amountRelevant").getAsInt();
    }

    private static String symbol(Cart cart) {
        return Currency.getInstance(cart.attributes.get("currency").getAsString()).getSymbol(Locale.US);
    }

    private static String money(String symbol, int cents) {
        return String.format(Locale.US, "%s%d.%02d", symbol, cents / 100, cents % 100);
    }
}
