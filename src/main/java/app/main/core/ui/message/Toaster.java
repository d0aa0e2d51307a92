package app.main.core.ui.message;

import android.view.View;
import android.widget.Toast;

public class Toaster {

    public void show(View view, int messageRes) {
        Toast.makeText(view.getContext(), messageRes, Toast.LENGTH_LONG).show();
    }
}
