/*
 * Builds the relative search path. The trimmed term goes in q, and chosen features go in one
 * comma-joined parameter in the set's order, left out when there are none. Uri.Builder encodes
 * both values.
 */
package app.core.main.storefinder.feature.data.repository.search;

import android.net.Uri;
import android.text.TextUtils;

/** The server path of a store search. */
public class SearchRequestMapper {

    public String map(SearchParams params) {
        Uri.Builder uri = Uri.parse("legacy/stores").buildUpon().appendQueryParameter("q", params.term.trim());
        if (params.filter != null && !params.filter.isEmpty()) {
            uri.appendQueryParameter("features", TextUtils.join(",", params.filter));
        }
        return uri.build().toString();
    }
}
