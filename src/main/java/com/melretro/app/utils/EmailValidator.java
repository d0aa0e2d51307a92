/*
 * Checks an address against Android's Patterns.EMAIL_ADDRESS after trimming, so surrounding spaces
 * still pass; null or empty input is invalid.
 */
package com.melretro.app.utils;

import android.text.TextUtils;
import android.util.Patterns;

public final class EmailValidator {

    private EmailValidator() {
    }

    public static boolean isValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }
}
