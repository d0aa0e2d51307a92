package com.melretro.app.webservice.model;

import android.content.Context;
import android.text.TextUtils;

import de.lorbevik.business.android.aldi_us.R;

import f.a.a.l0.StringLookup;

/**
 * Navigation item metadata: fixed local items, dynamic item types and dynamic functions, each with
 * its tracking action and icon resource.
 */
public interface NavigationItemModel {

    /**
     * Marks an absent title, tracking or icon resource; buildTitle treats it as "no title" and
     * returns an empty string.
     */
    int INVALID_RES_ID = 0;

    /**
     * Navigation items that are filled with static values.
     */
    enum LocalItem {
        /**
         * The first five items pass no title base, so buildTitle returns an empty string for them
         * whatever title id is given.
         */
        SPECIAL_OFFERS(R.string.HOME_NAV_SPECIALOFFERS, R.string.tracking_action_featured, R.drawable.ic_drawer_aldi_a),
        STORE_LOCATOR(R.string.HOME_NAV_STORELOCATOR, R.string.tracking_action_storelocator, R.drawable.ic_drawer_location_a),
        SHOPPING_LIST(R.string.HOME_NAV_SHOPPINGLIST, R.string.tracking_action_shoppinglist, R.drawable.ic_drawer_checkbox_a),
        /**
         * Both travel items share one title and tracking action and differ only in their icon.
         */
        TRAVEL_HOFER(R.string.HOME_NAV_TRAVEL, R.string.tracking_action_travel, R.drawable.icon_drawer_hoferreisen),
        TRAVEL_SUISSE(R.string.HOME_NAV_TRAVEL, R.string.tracking_action_travel, R.drawable.icon_drawer_aldisuissetours),
        /**
         * Map consent has no fixed title; its title is built from the title base plus an
         * uppercased resource string passed to buildTitle.
         */
        MAP_CONSENT(INVALID_RES_ID, R.string.tracking_action_function_mapconsent, R.drawable.ic_drawer_info_active, "STORELOCATOR_POLICY_MORE_TITLE_"),
        /**
         * Push settings, like map consent, has no fixed title and relies on buildTitle.
         */
        PUSH_SETTINGS(INVALID_RES_ID, R.string.tracking_action_function_push_settings, R.drawable.ic_drawer_reminder_a, "MORE_PUSH_SETTINGS_");

        /**
         * The title resource id of the item
         */
        private final int titleResId;
        /**
         * The tracking action id of the item (used for tracking an item click)
         */
        private final int navItemTrackingAction;
        /**
         * The drawable resource id of the item's icon
         */
        private final int navItemIconResId;
        /**
         * If a title base is added, it will be used to calculate the item's title.
         * This is used for map consent and push settings.
         */
        private final String titleBase;

        /**
         * Constructor of this enum.
         *
         * @param titleResId           The title resource id of the item
         * @param navItemTrackingAction The tracking action id of the item (used for tracking an item click)
         * @param navItemIconResId     The drawable resource id of the item's icon
         */
        private LocalItem(final int titleResId, final int navItemTrackingAction, final int navItemIconResId) {
            // A null title base makes buildTitle return an empty string for this item.
            this(titleResId, navItemTrackingAction, navItemIconResId, null);
        }

        /**
         * Constructor of this enum.
         *
         * @param titleResId           The title resource id of the item
         * @param navItemTrackingAction The tracking action id of the item (used for tracking an item click)
         * @param navItemIconResId     The drawable resource id of the item's icon
         * @param titleBase            If a title base is added, it will be used to calculate the item's title.
         *                             This is used for map consent and push settings.
         */
        private LocalItem(final int titleResId, final int navItemTrackingAction, final int navItemIconResId, final
        String titleBase) {
            this.titleResId = titleResId;
            this.navItemTrackingAction = navItemTrackingAction;
            this.navItemIconResId = navItemIconResId;
            this.titleBase = titleBase;
        }

        /**
         * Returns the title resource id of the item.
         *
         * @return The title resource id of the item
         */
        public int getTitleResId() {
            return titleResId;
        }

        /**
         * Returns the tracking action id of the item.
         *
         * @return The tracking action id of the item
         */
        public int getNavItemTrackingAction() {
            return navItemTrackingAction;
        }

        /**
         * Returns the drawable resource id of the item's icon.
         *
         * @return The drawable resource id of the item's icon
         */
        public int getNavItemIconResId() {
            return navItemIconResId;
        }

        /**
         * Builds the title by using the item's {@code titleBase} in combination with the item's real title.
         *
         * @param context The context used to get the string resource
         * @param titleResId The title resource id of the item
         * @return The title created by the item's {@code titleBase} in combination with the item's real title, if
         * present, otherwise an empty string
         */
        public String buildTitle(final Context context, final int titleResId) {
            // Both the passed id and this item's title base must be set; otherwise the result is
            // an empty string, never null.
            if (titleResId != INVALID_RES_ID && !TextUtils.isEmpty(titleBase)) {
                // The key is the title base followed by the uppercased resource string, and StringLookup.byName
                // resolves that key with the context.
                return StringLookup.byName(context, titleBase + context.getString(titleResId).toUpperCase());
            }
            return "";
        }
    }

    /**
     * Enumeration of all available types of dynamic items.
     */
    enum DynamicItemType {
        ANALYTICS("analytics", R.string.tracking_action_analytics, R.drawable.ic_drawer_info_active),
        EXTERNAL_LINK("externalLink", R.string.tracking_action_external_link, R.drawable.ic_drawer_external_a),
        /**
         * Function items take their tracking action and icon from DynamicFunctionItem, so both are
         * unset here.
         */
        FUNCTION("function", INVALID_RES_ID, INVALID_RES_ID),
        IMPRINT("imprint", R.string.tracking_action_show_imprint, R.drawable.ic_drawer_info_active),
        INTERNAL_LINK("internalLink", R.string.tracking_action_internal_link, R.drawable.ic_drawer_external_a),
        /**
         * Product, product list and slider have a tracking action but no icon.
         */
        PRODUCT("product", R.string.tracking_action_product, INVALID_RES_ID),
        PRODUCT_LIST("productList", R.string.tracking_action_product_list, INVALID_RES_ID),
        SLIDER("slider", R.string.tracking_action_slider_select, INVALID_RES_ID),
        /**
         * Unlinked content has neither a tracking action nor an icon.
         */
        UNLINKED_CONTENT("unlinkedContent", INVALID_RES_ID, INVALID_RES_ID);

        /**
         * The dynamic type of the dynamic item
         */
        private final String itemType;
        /**
         * The tracking action id of the dynamic item (used for tracking an item click)
         */
        private final int navItemTrackingAction;
        /**
         * The drawable resource id of the dynamic item's icon
         */
        private final int navItemIconResId;

        /**
         * Constructor of this enum.
         *
         * @param itemType             The dynamic type of the dynamic item
         * @param navItemTrackingAction The tracking action id of the dynamic item (used for tracking an item
         *                             click)
         * @param navItemIconResId     The drawable resource id of the dynamic item's icon
         */
        DynamicItemType(final String itemType, final int navItemTrackingAction, final int navItemIconResId) {
            this.itemType = itemType;
            this.navItemTrackingAction = navItemTrackingAction;
            this.navItemIconResId = navItemIconResId;
        }

        /**
         * Returns the dynamic item type of the dynamic item.
         *
         * @return The dynamic item type of the dynamic item
         */
        public String getItemType() {
            return itemType;
        }

        /**
         * Returns the tracking action id of the dynamic item.
         *
         * @return The tracking action id of the dynamic item
         */
        public int getNavItemTrackingAction() {
            return navItemTrackingAction;
        }

        /**
         * Returns the drawable resource id of the dynamic item's icon.
         *
         * @return The drawable resource id of the dynamic item's icon
         */
        public int getNavItemIconResId() {
            return navItemIconResId;
        }

        /**
         * Returns the appropriate enum for the given dynamic type name.
         *
         * @param itemType The dynamic type to return the enum of
         * @return The appropriate enum for the given dynamic type name if found, {@code NULL} otherwise
         */
        public static DynamicItemType forName(final String itemType) {
            // Linear scan over all values; a null name matches no entry, because every item type
            // is non-null.
            for (final DynamicItemType item : DynamicItemType.values()) {
                // The comparison is exact and case-sensitive, so "ExternalLink" does not match
                // "externalLink".
                if (TextUtils.equals(item.getItemType(), itemType)) {
                    return item;
                }
            }
            // Callers must handle null for unknown or absent type names.
            return null;
        }
    }

    /**
     * Enumeration of all available functions used in the navigation.
     */
    enum DynamicFunctionItem {
        CHOOSE_COUNTRY("function_choose_country", R.string.tracking_action_choose_country, R.drawable.ic_drawer_globe_a),
        /**
         * The QR code reader's function name does not follow its constant name; lookups must use
         * the function name.
         */
        QR_CODE_READER("function_ftrace", R.string.tracking_action_qrcode_reader, R.drawable.ic_drawer_scanner_a),
        REMINDER_OVERVIEW("function_reminder_overview", R.string.tracking_action_reminder_overview, R.drawable
                .ic_drawer_reminder_a),
        SHARE("function_share", R.string.tracking_action_share, R.drawable.ic_drawer_share_a);

        /**
         * The function name of the dynamic item
         */
        private final String functionName;
        /**
         * The tracking action id of the dynamic item  (used for tracking an item click)
         */
        private final int navItemTrackingAction;
        /**
         * The drawable resource id of the dynamic item's icon
         */
        private final int navItemIconResId;

        /**
         * Constructor of this enum.
         *
         * @param functionName         The function name of the dynamic item
         * @param navItemTrackingAction The tracking action id of the dynamic item (used for tracking an item
         *                             click)
         * @param navItemIconResId     The drawable resource id of the dynamic item's icon
         */
        DynamicFunctionItem(final String functionName, final int navItemTrackingAction, final int navItemIconResId) {
            this.functionName = functionName;
            this.navItemTrackingAction = navItemTrackingAction;
            this.navItemIconResId = navItemIconResId;
        }

        /**
         * Returns the function name of the dynamic item.
         *
         * @return The function name of the dynamic item
         */
        public String getFunctionName() {
            return functionName;
        }

        /**
         * Returns the tracking action id of the dynamic item.
         *
         * @return The tracking action id of the dynamic item
         */
        public int getNavItemTrackingAction() {
            return navItemTrackingAction;
        }

        /**
         * Returns the drawable resource id of the dynamic item's icon.
         *
         * @return The drawable resource id of the dynamic item's icon
         */
        public int getNavItemIconResId() {
            return navItemIconResId;
        }

        /**
         * Returns the appropriate enum for the given function name.
         *
         * @param functionName The function name to return the enum of
         * @return The appropriate enum for the given function name if found, {@code NULL} otherwise
         */
        public static DynamicFunctionItem forName(final String functionName) {
            // Same exact, case-sensitive match as DynamicItemType.forName; a null or unknown name
            // gives null.
            for (final DynamicFunctionItem item : DynamicFunctionItem.values()) {
                if (TextUtils.equals(item.getFunctionName(), functionName)) {
                    return item;
                }
            }
            return null;
        }
    }
}
