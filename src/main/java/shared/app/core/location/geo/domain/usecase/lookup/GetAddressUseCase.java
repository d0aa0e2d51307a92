/*
 * Brings together a context, the geocoder data source and the store settings repository, held as
 * regionRepository; all three are fixed at construction.
 */
package shared.app.core.location.geo.domain.usecase.lookup;

import android.content.Context;
import app.core.main.common.data.store.StoreSettingsRepository;
import shared.app.core.location.geo.data.source.remote.GeocoderDataSource;

/** The address of a position. */
public class GetAddressUseCase {
    private final Context context;
    private final GeocoderDataSource dataSource;
    private final StoreSettingsRepository regionRepository;

    public GetAddressUseCase(Context context, GeocoderDataSource dataSource, StoreSettingsRepository regionRepository) {
        this.context = context;
        this.dataSource = dataSource;
        this.regionRepository = regionRepository;
    }
}
