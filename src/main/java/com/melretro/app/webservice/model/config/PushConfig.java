/*
 * Wraps the push topic list read from the JSON key topics.
 */
package com.melretro.app.webservice.model.config;

import com.melretro.app.webservice.model.push.TopicWebModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PushConfig {

    @SerializedName("topics")
    private List<TopicWebModel> topicWebModelList;

    /**
     * Returns a new empty list when no topics were set, so callers can iterate without a null
     * check; items added to that empty list are not stored.
     */
    public List<TopicWebModel> getTopicList() {
        return topicWebModelList == null ? new ArrayList<>() : topicWebModelList;
    }
}
