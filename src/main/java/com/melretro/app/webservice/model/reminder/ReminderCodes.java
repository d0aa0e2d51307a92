/*
 * Groups the numeric reply codes of reminder requests into Error and Success constants, which the
 * result classes compare against.
 */
package com.melretro.app.webservice.model.reminder;

public interface ReminderCodes {

    interface Error {

        int NO_WHITELIST_ENTRY = 203;
        int NO_EMAIL = 110;
        int EMAIL_UNSUBSCRIBED = 170;
    }

    interface Success {

        int ADDDED_TO_WHITELIST = 210;
        int REMINDER_UPDATED = 211;
        int REMINDER_DELETED = 212;

        int WHITELIST_EXIST = 202;
        int WHITELIST_MAIL_SEND = 201;

        int EMAIL_UNSUBSCRIBE = 220;
    }
}
