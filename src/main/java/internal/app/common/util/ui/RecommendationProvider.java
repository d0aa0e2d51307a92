package internal.app.common.util.ui;

import android.content.Context;
import android.content.Intent;

/** Recommends the app to others: a plain share of the app's page. */
public class RecommendationProvider {

    private final Context context;

    public RecommendationProvider(Context context) {
        this.context = context;
    }

    public Intent createRecommendation(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(intent, null);
    }
}
