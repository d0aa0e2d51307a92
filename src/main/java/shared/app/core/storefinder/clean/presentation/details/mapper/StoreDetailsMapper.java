package shared.app.core.storefinder.clean.presentation.details.mapper;

/** Store details as shown. */
public class StoreDetailsMapper {
}
