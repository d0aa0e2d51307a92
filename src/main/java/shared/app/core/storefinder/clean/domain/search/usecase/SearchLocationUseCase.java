/*
 * Bundles the query mapper with a geocode use case; SearchStoresUseCase reads the public
 * queryMapper field directly to build its search term.
 */
package shared.app.core.storefinder.clean.domain.search.usecase;

/** The place a search names. */
public class SearchLocationUseCase {
    public final SearchQueryMapper queryMapper;
    private final GeocodeUseCase geocode;

    public SearchLocationUseCase(SearchQueryMapper queryMapper, GeocodeUseCase geocode) {
        this.queryMapper = queryMapper;
        this.geocode = geocode;
    }
}
