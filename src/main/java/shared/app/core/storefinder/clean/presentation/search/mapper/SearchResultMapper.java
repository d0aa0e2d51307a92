package shared.app.core.storefinder.clean.presentation.search.mapper;

/** Search results as shown. */
public class SearchResultMapper {
}
