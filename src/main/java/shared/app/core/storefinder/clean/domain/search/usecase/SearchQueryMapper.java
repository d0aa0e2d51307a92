/*
 * Converts a typed character sequence to a string with leading and trailing whitespace stripped,
 * and keeps no state between calls.
 */
package shared.app.core.storefinder.clean.domain.search.usecase;

/** A typed search as the server's term: trimmed, none for blank. */
public class SearchQueryMapper {

    public String map(CharSequence query) {
        // Example: "  Main St " becomes "Main St"; null never reaches toString.
        return query == null ? "" : query.toString().trim();
    }
}
