package com.melretro.app.webservice.model.config;

import com.melretro.app.webservice.model.push.TopicWebModel;

import f.e.d.c0.b;

import java.util.ArrayList;
import java.util.List;

public class PushConfig {

    @b("topics")
    private List<TopicWebModel> topicWebModelList;

    public List<TopicWebModel> getTopicList() {
        // Never returns null; a missing topics field yields a fresh empty list, which is not
        // stored back.
        return topicWebModelList == null ? new ArrayList<>() : topicWebModelList;
    }
}
