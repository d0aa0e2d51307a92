package server;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import server.ShopServer.Fail;
import server.ShopServer.Reply;

/** The launch checks of a server in another state (under maintenance, requiring an update): the same app
 *  routes below variants/{variant}/, from launch.json, falling back to app.json for what a variant leaves as is;
 *  and the legal pages the settings link to. */
final class LaunchApi {

    private final ShopServer server;
    private final JsonObject variants = ShopServer.load("launch.json").getAsJsonObject();
    private final JsonObject app = ShopServer.load("app.json").getAsJsonObject();

    LaunchApi(ShopServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "variants/{variant}/app/{name}", c -> {
            JsonObject variant = variants.getAsJsonObject(c.param("variant"));
            if (variant == null) throw new Fail(404, "not-found", "No variant " + c.param("variant"));
            String name = c.param("name");
            if (variant.has(name)) return Reply.ok(variant.get(name));
            if (app.has(name)) return Reply.ok(app.get(name));
            throw new Fail(404, "not-found", "No app setting " + name);
        });
        server.route("GET", "legal/{name}", c -> {
            JsonObject legal = variants.getAsJsonObject("legal");
            if (!legal.has(c.param("name"))) throw new Fail(404, "not-found", "No page " + c.param("name"));
            return new Reply(200, "text/html; charset=utf-8", legal.get(c.param("name")).getAsString().getBytes(StandardCharsets.UTF_8));
        });
    }
}
