// Stand-in for the web shop's pages (cart, checkout, orders, leaflets, payment methods, help), its order amendments and the
// sign-in service's sign-in page, which cannot be had here: plain HTML pages from stubs/server/data/shop_*.html on the
// stand-in server, amendments kept in memory.
// Their scripts read the JSON API of this server and talk to the app through its `AppBridge` interface.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import server.ShopServer.Call;
import server.ShopServer.Fail;
import server.ShopServer.Reply;

final class ShopWebApi {

    void register(ShopServer server) {
        server.route("GET", "auth/authorize", this::signInPage);
        page(server, "cart", "shop_cart.html");
        page(server, "web/checkout", "shop_checkout.html");
        page(server, "web/checkout/confirmation", "shop_confirmation.html");
        page(server, "web/orders", "shop_orders.html");
        page(server, "web/orders/{reference}", "shop_orders.html");
        page(server, "web/leaflets", "shop_leaflets.html");
        page(server, "web/leaflets/{name}", "shop_leaflets.html");
        page(server, "web/payment-methods", "shop_payment_methods.html");
        page(server, "pages/help", "shop_help.html");
        page(server, "pages/contact", "shop_contact.html");
        server.route("POST", "orders/{reference}/amendments", this::amend);
        server.route("GET", "orders/{reference}/check-in", this::checkInPage);
    }

    private final Map<String, JsonObject> amendments = new HashMap<>();

    /** Records the new item quantities (query: item -> quantity) of an amendable order. */
    private synchronized Reply amend(Call c) {
        String reference = c.param("reference");
        JsonObject details = details(reference);
        if (!details.get("isAmendable").getAsBoolean()) throw Fail.invalid("Order '" + reference + "' can no longer be changed");
        JsonObject quantities = new JsonObject();
        c.query.forEach((item, quantity) -> quantities.addProperty(item, Integer.parseInt(quantity)));
        JsonObject body = new JsonObject();
        body.addProperty("orderReference", reference);
        body.add("quantities", quantities);
        amendments.put(reference, body);
        return Reply.json(201, body);
    }

    private static JsonObject details(String reference) {
        for (JsonElement e : ShopServer.load("orders.json").getAsJsonArray()) {
            if (e.getAsJsonObject().getAsJsonObject("order").get("reference").getAsString().equals(reference)) {
                return e.getAsJsonObject().getAsJsonObject("details");
            }
        }
        throw Fail.notFound("Order", reference);
    }

    /** The check-in page of an order that has one: its reference, pickup code and time slot. */
    private Reply checkInPage(Call c) {
        String reference = c.param("reference");
        JsonObject details = details(reference);
        if (!details.has("checkInUrl")) throw Fail.notFound("Check-in of order", reference);
        JsonObject slot = details.getAsJsonObject("timeslot");
        return html("<!DOCTYPE html><html><head><title>Check in</title></head><body><h1>Check in: " + escape(reference) + "</h1>\n"
                + "<p>Pickup code " + escape(details.get("pickupCodeDisplay").getAsString()) + "</p>\n<p>"
                + escape(slot.get("dateDisplay").getAsString() + " " + slot.get("timeIntervalDisplay").getAsString()) + "</p></body></html>");
    }

    private static void page(ShopServer server, String path, String file) {
        server.route("GET", path, c -> html(new String(ShopServer.file(file), StandardCharsets.UTF_8)));
    }

    static Reply html(String text) {
        return new Reply(200, "text/html; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** One link per user of users.json: the redirect URI with that user's code and the given state. */
    private Reply signInPage(Call c) {
        String redirect = c.required("redirect_uri");
        String state = c.required("state");
        if (redirect.startsWith("http") || redirect.startsWith("javascript")) throw Fail.badRequest("redirect_uri must be the app's scheme");
        StringBuilder links = new StringBuilder();
        for (JsonElement e : ShopServer.load("users.json").getAsJsonArray()) {
            JsonObject user = e.getAsJsonObject();
            String href = redirect + "?code=" + encode(user.get("code").getAsString()) + "&state=" + encode(state);
            links.append("<p><a href=\"").append(href).append("\">Sign in as ")
                    .append(escape(user.get("firstName").getAsString() + " " + user.get("lastName").getAsString()))
                    .append("</a></p>\n");
        }
        return html("<!DOCTYPE html><html><head><title>Sign in</title></head><body><h1>Sign in</h1>\n" + links + "</body></html>");
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
