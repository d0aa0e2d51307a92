// Stand-in for the shop's sign-in service, which cannot be had here: a plain code exchange, user info, favourite
// store, sign-in cookies and token refresh for the users in stubs/server/data/users.json, on the stand-in server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import server.ShopServer.Call;
import server.ShopServer.Fail;
import server.ShopServer.Reply;

final class SignIn {

    private final ShopApi api;
    private final JsonArray users = ShopServer.load("users.json").getAsJsonArray();
    private final Map<String, JsonObject> accessTokens = new HashMap<>();
    private final Map<String, JsonObject> refreshTokens = new HashMap<>();
    private final Map<String, JsonObject> idTokens = new HashMap<>();

    SignIn(ShopApi api) {
        this.api = api;
    }

    void register(ShopServer server) {
        server.route("POST", "auth/token", this::exchange);
        server.route("GET", "auth/userinfo", c -> Reply.ok(userInfo(user(c))));
        server.route("PATCH", "auth/userinfo/favourite-store", this::favouriteStore);
        server.route("POST", "auth/cookies", this::cookies);
        server.route("POST", "auth/refresh", this::refresh);
    }

    /** The signed-in user of a call with `Authorization: Bearer <access token>`, or 401. */
    synchronized JsonObject user(Call c) {
        String auth = c.authorization;
        JsonObject user = auth != null && auth.startsWith("Bearer ") ? accessTokens.get(auth.substring(7)) : null;
        if (user == null) throw new Fail(401, "unauthorized", "A valid access token is required");
        return user;
    }

    JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        info.add("given_name", user.get("firstName"));
        info.add("family_name", user.get("lastName"));
        info.addProperty("name", user.get("firstName").getAsString() + " " + user.get("lastName").getAsString());
        info.add("email", user.get("email"));
        return info;
    }

    private synchronized Reply exchange(Call c) {
        String code = c.required("code");
        for (JsonElement e : users) {
            JsonObject user = e.getAsJsonObject();
            if (!user.get("code").getAsString().equals(code)) continue;
            JsonObject body = new JsonObject();
            body.addProperty("access_token", issue(accessTokens, "at-", user));
            body.addProperty("refresh_token", issue(refreshTokens, "rt-", user));
            body.addProperty("id_token", issue(idTokens, "it-", user));
            return Reply.ok(body);
        }
        throw new Fail(400, "invalid-grant", "Unknown authorization code");
    }

    private synchronized Reply favouriteStore(Call c) {
        JsonObject user = user(c);
        JsonElement store = c.json().get("CIAM_Favorite_Store__r");
        if (store == null || !store.isJsonObject()) throw Fail.badRequest("'CIAM_Favorite_Store__r' must be an object");
        String id = Carts.string(store.getAsJsonObject(), "CORE_External_Store_ID__c");
        try {
            api.merchant(id);
        } catch (Fail notFound) {
            throw Fail.invalid("Unknown store '" + id + "'");
        }
        user.addProperty("favouriteStore", id);
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        return Reply.ok(body);
    }

    private synchronized Reply cookies(Call c) {
        JsonElement data = c.json().get("data");
        if (data == null || !data.isJsonObject() || !data.getAsJsonObject().has("attributes")
                || !data.getAsJsonObject().get("attributes").isJsonObject()) {
            throw Fail.badRequest("data.attributes must be an object");
        }
        if (!"login-frontdoor".equals(Carts.string(data.getAsJsonObject(), "type"))) {
            throw Fail.badRequest("data.type must be 'login-frontdoor'");
        }
        JsonObject in = data.getAsJsonObject().getAsJsonObject("attributes");
        String access = Carts.string(in, "accessToken");
        String refresh = Carts.string(in, "refreshToken");
        String id = Carts.string(in, "idToken");
        JsonObject user = accessTokens.get(access);
        if (user == null || refreshTokens.get(refresh) != user || idTokens.get(id) != user) {
            throw new Fail(401, "unauthorized", "The tokens do not belong to one signed-in user");
        }
        JsonObject attributes = in.deepCopy();
        attributes.addProperty("redirectUrl", ShopServer.BASE + "cart");
        JsonObject body = new JsonObject();
        body.addProperty("type", "login-frontdoor");
        body.add("attributes", attributes);
        return Reply.ok(body)
                .header("Set-Cookie", "shop_session=" + UUID.randomUUID() + "; Path=/; HttpOnly")
                .header("Set-Cookie", "shop_signed_in=1; Path=/");
    }

    private synchronized Reply refresh(Call c) {
        String token = Carts.string(c.json(), "refresh_token");
        JsonObject user = refreshTokens.get(token);
        if (user == null) throw new Fail(401, "invalid-grant", "Unknown refresh token");
        JsonObject body = new JsonObject();
        body.addProperty("access_token", issue(accessTokens, "at-", user));
        body.addProperty("id_token", issue(idTokens, "it-", user));
        return Reply.ok(body);
    }

    private static String issue(Map<String, JsonObject> tokens, String prefix, JsonObject user) {
        String token = prefix + UUID.randomUUID();
        tokens.put(token, user);
        return token;
    }
}
