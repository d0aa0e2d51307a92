// Stand-in for the shop backend, which cannot be had here: the Java app's push config (a market's topics), from
// data/push.json.
package server;

import com.google.gson.JsonObject;

import server.ShopServer.Fail;
import server.ShopServer.Reply;

final class PushApi {

    private final ShopServer server;
    private final JsonObject configs = ShopServer.load("push.json").getAsJsonObject();

    PushApi(ShopServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "legacy/markets/{market}/push-config", c -> {
            JsonObject config = configs.getAsJsonObject(c.param("market").toLowerCase());
            if (config == null) throw new Fail(404, "not-found", "No push config for market " + c.param("market"));
            return Reply.ok(config);
        });
    }
}
