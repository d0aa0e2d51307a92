/*
 * Holds a push topic's id, title and description as mapped from JSON. The JSON key "topicID" is
 * stored as topicId, and the other two keys match their field names.
 */
package com.melretro.app.webservice.model.push;

import com.google.gson.annotations.SerializedName;

public class TopicWebModel {

    @SerializedName("topicID")
    private  String topicId;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
