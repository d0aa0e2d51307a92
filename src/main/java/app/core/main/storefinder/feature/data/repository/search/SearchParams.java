/*
 * Holds a search term and filter; the set is kept by reference, not copied.
 */
package app.core.main.storefinder.feature.data.repository.search;

import java.util.Set;

/** A store search: the term and the features every store must have. */
public class SearchParams {
    public final String term;
    public final Set<String> filter;

    public SearchParams(String term, Set<String> filter) {
        this.term = term;
        this.filter = filter;
    }
}
