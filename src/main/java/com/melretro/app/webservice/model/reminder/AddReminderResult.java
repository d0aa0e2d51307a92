/*
 * Holds the reply to an add-reminder request: a return code, a whitelist state and the new
 * reminder's id. Its native getters turn missing values into fixed sentinels, and implementing
 * ReminderCodes lets code here use the Error and Success constants without qualifying them.
 */
package com.melretro.app.webservice.model.reminder;

public class AddReminderResult implements ReminderCodes {

    /**
     * Possible whitelist states; a missing status is reported as -1 by getWhiteListStateNative
     * rather than as any of these.
     */
    public static final int WHITELIST_STATE_NO_ENTRY = 0;
    public static final int WHITELIST_STATE_PENDING = 1;
    public static final int WHITELIST_STATE_CONFIRMED = 2;

    private Integer returnCode;
    private Integer whitelistStatus;
    private String reminderId;

    public String getReminderId() {
        return reminderId;
    }

    public Integer getReturnCode() {
        return returnCode;
    }

    public int getReturnCodeNative() {

        // A missing code unboxes to 0, which matches no Error or Success constant.
        return returnCode == null ? 0 : returnCode;
    }

    public int getWhiteListStateNative() {

        // Uses -1 rather than 0 so an absent status is not mistaken for WHITELIST_STATE_NO_ENTRY.
        return whitelistStatus == null ? -1 : whitelistStatus;
    }

    public Integer getWhitelistStatus() {
        return whitelistStatus;
    }

    public void setReminderId(String reminderId) {
        this.reminderId = reminderId;
    }

    public void setReturnCode(Integer returnCode) {
        this.returnCode = returnCode;
    }

    public void setWhitelistStatus(Integer whitelistStatus) {
        this.whitelistStatus = whitelistStatus;
    }
}
