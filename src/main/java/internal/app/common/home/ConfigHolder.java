/*
 * A BehaviorSubject replays its latest configs to each new subscriber; before the first value,
 * subscribers receive nothing.
 */
package internal.app.common.home;

import com.melretro.app.webservice.model.config.Configs;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The configs loaded last, for whoever listens to them. */
public class ConfigHolder {

    public final BehaviorSubject<Configs> configSubject = BehaviorSubject.create();
}
