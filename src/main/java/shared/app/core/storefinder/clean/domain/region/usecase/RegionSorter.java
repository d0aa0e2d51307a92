package shared.app.core.storefinder.clean.domain.region.usecase;

/** Orders regions. */
public class RegionSorter {
}
