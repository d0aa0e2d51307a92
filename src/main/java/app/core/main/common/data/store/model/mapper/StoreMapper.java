/*
 * Copies a server store into a Store field by field. It renames lat and lng to latitude and
 * longitude and converts opening hours through the given mapper. Features stay empty when the
 * server sends none.
 */
package app.core.main.common.data.store.model.mapper;

import app.core.main.common.data.store.model.Store;
import app.core.main.common.data.store.model.StoreWeb;

public class StoreMapper {

    public Store map(StoreWeb web, OpeningHoursMapper hoursMapper) {
        Store store = new Store();
        store.id = web.id;
        store.name = web.name;
        store.street = web.street;
        store.zip = web.zip;
        store.city = web.city;
        store.phone = web.phone;
        store.latitude = web.lat;
        store.longitude = web.lng;
        store.openingHours = hoursMapper.map(web.openingHours);
        if (web.features != null) {
            store.features.addAll(web.features);
        }
        return store;
    }
}
