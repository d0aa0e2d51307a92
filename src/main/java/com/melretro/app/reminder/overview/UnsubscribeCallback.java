/*
 * One-method callback; implementors decide what happens in onInvalidEmail.
 */
package com.melretro.app.reminder.overview;

interface UnsubscribeCallback {
    void onInvalidEmail();
}
