/*
 * A shared, mutable list that PushSettingsPresenter clears and refills on each config load.
 */
package com.app.core.ui;

import com.melretro.app.push.model.TopicViewModel;

import java.util.ArrayList;
import java.util.List;

/** The topic rows the settings screen shows. */
public class TopicCache {

    public final List<TopicViewModel> topics = new ArrayList<>();
}
