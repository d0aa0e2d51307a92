/*
 * Turns each day and hours pair into one line, so Monday with 8-20 gives "Monday: 8-20"; a null
 * list gives an empty list.
 */
package app.core.main.common.data.store.model.mapper;

import java.util.ArrayList;
import java.util.List;

import app.core.main.common.data.store.model.StoreWeb;

/** Opening hours as "day: hours" lines. */
public class OpeningHoursMapper {

    public List<String> map(List<StoreWeb.OpeningHoursWeb> hours) {
        List<String> lines = new ArrayList<>();
        if (hours != null) {
            for (StoreWeb.OpeningHoursWeb h : hours) {
                lines.add(h.day + ": " + h.hours);
            }
        }
        return lines;
    }
}
