/*
 * Lists the greenDAO column metadata for stored reminders, one Property per column with its
 * ordinal, Java type, field name, primary-key flag and column name.
 */
package com.melretro.app.persistence.v8;

import org.greenrobot.greendao.Property;

public class ReminderDao$Properties {
    /**
     * The primary key is the _id column; REMINDER_ID is an ordinary Integer column, separate from
     * it.
     */
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Email = new Property(1, String.class, "email", false, "EMAIL");
    public static final Property CmsInternalId = new Property(2, String.class, "cmsInternalId", false, "CMS_INTERNAL_ID");
    public static final Property ReminderId = new Property(3, Integer.class, "reminderId", false, "REMINDER_ID");
    public static final Property ReminderType = new Property(4, Integer.class, "reminderType", false, "REMINDER_TYPE");
    /**
     * The reminder date is typed as Long rather than Date, unlike the date columns of the product
     * table.
     */
    public static final Property ReminderDate = new Property(5, Long.class, "reminderDate", false, "REMINDER_DATE");
    public static final Property ProductId = new Property(6, String.class, "productId", false, "PRODUCT_ID");
    public static final Property ProductTitle = new Property(7, String.class, "productTitle", false, "PRODUCT_TITLE");
    public static final Property SectionHeader = new Property(8, String.class, "sectionHeader", false, "SECTION_HEADER");
    public static final Property Presented = new Property(9, Boolean.class, "presented", false, "PRESENTED");
}
