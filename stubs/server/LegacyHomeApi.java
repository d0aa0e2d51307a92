// Stand-in for the shop backend, which cannot be had here: the Java app's configs, home items, map consent state and
// web pages (consent, privacy, share terms, a plain page for the in-app browser), from data/legacyhome_*.json.
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import server.ShopServer.Fail;
import server.ShopServer.Reply;

final class LegacyHomeApi {

    private final ShopServer server;
    private final JsonObject configs = ShopServer.load("legacyhome_configs.json").getAsJsonObject();
    private final JsonObject home = ShopServer.load("legacyhome_home.json").getAsJsonObject();
    private final JsonObject pages = ShopServer.load("legacyhome_pages.json").getAsJsonObject();

    LegacyHomeApi(ShopServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "legacy/configs", c -> Reply.ok(configs));
        server.route("GET", "legacy/markets/{market}/home", c -> {
            JsonObject items = home.getAsJsonObject(c.param("market").toLowerCase());
            if (items == null) throw new Fail(404, "not-found", "No home data for market " + c.param("market"));
            return Reply.ok(items);
        });
        server.route("GET", "legacy/consent", c -> {
            JsonObject state = new JsonObject();
            state.addProperty("url", ShopServer.BASE + "legacy/pages/mapconsent");
            return Reply.ok(state);
        });
        server.route("GET", "legacy/pages/{name}", c -> {
            JsonObject page = pages.getAsJsonObject(c.param("name"));
            if (page == null) throw new Fail(404, "not-found", "No page " + c.param("name"));
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.get("title").getAsString()
                    + "</title></head><body><h1>" + page.get("title").getAsString() + "</h1>"
                    + page.get("body").getAsString() + "</body></html>";
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }
}
