/*
 * A horizontal LinearLayout that creates its own minus and plus Buttons in the constructor and
 * forwards their clicks to a single Listener as -1 or +1. Only the XML constructor exists, so the
 * view comes from layout inflation. Clicks before setListener, or after a null listener is set,
 * are ignored.
 */
package com.melretro.app.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

/** A minus and a plus button; the listener hears -1 or +1. */
public class PlusMinusButton extends LinearLayout {

    public interface Listener {
        void onChange(int delta);
    }

    private Listener listener;

    public PlusMinusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        addButton("-", -1);
        addButton("+", 1);
    }

    private void addButton(String label, int delta) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onChange(delta);
            }
        });
        addView(button);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
