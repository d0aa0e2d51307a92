/*
 * Wraps a single return code and reads success for deletion or whitelisting from it.
 */
package com.melretro.app.webservice.model.reminder;

/**
 * Result of a reminder deletion or whitelisting request.
 */
public class ReminderResult implements ReminderCodes {

    private Integer returnCode;

    public Integer getReturnCode() {
        return returnCode;
    }

    public int getReturnCodeNative() {

        return returnCode == null ? 0 : returnCode;
    }

    public boolean isDeletionSuccessful() {

        // Only REMINDER_DELETED counts; a missing code becomes 0 and yields false.
        return getReturnCodeNative() == Success.REMINDER_DELETED;
    }

    public boolean isWhitelistingSuccessful() {

        int returnCode = getReturnCodeNative();

        // Either an existing whitelist entry or a sent whitelist mail counts as success.
        return (returnCode == Success.WHITELIST_EXIST || returnCode == Success.WHITELIST_MAIL_SEND);
    }

    public void setReturnCode(Integer returnCode) {
        this.returnCode = returnCode;
    }
}
