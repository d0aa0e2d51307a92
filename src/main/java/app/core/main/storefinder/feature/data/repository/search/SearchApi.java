/*
 * Fetches the stores at a server path as an array and wraps them as a fixed-size list over that
 * array.
 */
package app.core.main.storefinder.feature.data.repository.search;

import com.melretro.app.webservice.WebService;

import java.util.Arrays;
import java.util.List;

import app.core.main.common.data.store.model.StoreWeb;
import io.reactivex.rxjava3.core.Single;

/** Store search on the server. */
public class SearchApi {
    private final WebService webService;

    public SearchApi(WebService webService) {
        this.webService = webService;
    }

    public Single<List<StoreWeb>> search(String path) {
        return webService.get(path, StoreWeb[].class).map(Arrays::asList);
    }
}
