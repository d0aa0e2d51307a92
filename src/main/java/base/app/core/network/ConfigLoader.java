/*
 * Builds a deferred request for a market's push config path. When executed, it fetches the config
 * through the web service and wraps the parsed body in a Response. Service errors keep their code.
 * I/O failures become ProductFetchException with code 0, since no server code exists for them.
 */
package base.app.core.network;

import com.melretro.app.webservice.WebService;
import com.melretro.app.webservice.model.config.PushConfig;

import java.io.IOException;

import shop.app.core.network.error.ProductFetchException;

/** Loads a market's push config (its topics) from the server. */
public class ConfigLoader {

    private final WebService webService;

    public ConfigLoader(WebService webService) {
        this.webService = webService;
    }

    /**
     * No request is made here; only the path is built. For example, market "x" gives
     * legacy/markets/x/push-config.
     */
    public Call load(String marketId) {
        return new Call("legacy/markets/" + marketId + "/push-config");
    }

    public class Call {
        private final String path;

        Call(String path) {
            this.path = path;
        }

        /**
         * Returns only after the fetch completes, so call it from a background thread.
         */
        public Response execute() throws ProductFetchException {
            try {
                return new Response(webService.fetch(path, PushConfig.class));
            } catch (WebService.WebServiceException e) {
                throw new ProductFetchException(e.code, e.getMessage());
            } catch (IOException e) {
                throw new ProductFetchException(0, e.getMessage());
            }
        }
    }

    public static class Response {
        private final PushConfig body;

        Response(PushConfig body) {
            this.body = body;
        }

        public PushConfig body() {
            return body;
        }
    }
}
