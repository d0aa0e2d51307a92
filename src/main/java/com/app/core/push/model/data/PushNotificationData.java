/*
 * Gson fills each field from the JSON key named in its SerializedName. A missing key leaves
 * strings null, isVariantA false and notificationId 0.
 */
package com.app.core.push.model.data;

import com.google.gson.annotations.SerializedName;

/**
 * The data of a push message: what it points to, its texts and image.
 */
public class PushNotificationData {

    /**
     * NotificationBuilder uses type to choose the title, click action and target: product,
     * product_list, or any other value for a campaign.
     */
    @SerializedName("type")
    public String type;
    @SerializedName("productId")
    public String productId;
    @SerializedName("productName")
    public String productName;
    @SerializedName("productListId")
    public String productListId;
    @SerializedName("productListName")
    public String productListName;
    @SerializedName("campaignName")
    public String campaignName;
    @SerializedName("campaignUrl")
    public String campaignUrl;
    @SerializedName("isVariantA")
    public boolean isVariantA;
    @SerializedName("imageUrl")
    public String imageUrl;
    @SerializedName("notificationId")
    public int notificationId;
    @SerializedName("contentText")
    public String contentText;
}
