/*
 * One public field holding an intent; it is null until assigned.
 */
package shop.app.core.common.snackbar;

import android.content.Intent;

/** The last share intent handed to the system. */
public class ResultHolder {
    public Intent lastIntent;
}
