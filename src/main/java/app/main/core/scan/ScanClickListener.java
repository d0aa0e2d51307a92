package app.main.core.scan;

import android.app.Activity;
import android.view.View;

import com.google.zxing.integration.android.IntentIntegrator;

/** Starts the code scanner; its result comes back to the activity with IntentIntegrator's request code. */
public class ScanClickListener implements View.OnClickListener {

    private final Activity activity;

    public ScanClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new IntentIntegrator(activity).setDesiredBarcodeFormats(IntentIntegrator.QR_CODE).setBeepEnabled(false)
                .initiateScan();
    }
}
