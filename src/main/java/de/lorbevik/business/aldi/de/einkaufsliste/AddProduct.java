/*
 * Activity for entering a new own product, or editing one, as a name plus a price. A custom key
 * listener builds the price by shifting each typed digit in from the right into the input array,
 * then rebuilds the field text with the country's decimal and grouping separators, while value
 * keeps the string to return. If the active soft keyboard is on a blacklist, checkSaveMode
 * switches to a plain decimal field whose raw text becomes the price. The add button returns name,
 * price and flags with result code 1 and finishes.
 */
package de.lorbevik.business.aldi.de.einkaufsliste;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import de.lorbevik.business.aldi.ALDI;
import de.lorbevik.business.aldi.R;
import de.lorbevik.business.aldi.country.CountryInformation;
import de.lorbevik.business.aldi.model.Price;
import de.lorbevik.business.aldi.model.Product;
import de.lorbevik.business.aldi.utils.PriceFormatter;

public class AddProduct extends Activity {
    int pos = 2;
    /**
     * Entered price digits, right-aligned: three slots while count is 0 to 3, then one slot per
     * digit up to 7, padded with "0" on the left.
     */
    String[] input;
    Button add;
    EditText nameTextEdit;
    EditText priceTextEdit;
    /**
     * Number of price digits typed, kept between 0 and 7; old_count holds its value before the
     * current key so onKeyDown can tell a new digit from a deletion.
     */
    int count = 0;
    int old_count = 0;
    /**
     * Decimal separator taken from the country's price format; groupSeperator is only inserted in
     * the display once seven digits are entered.
     */
    String seperator = "";
    String groupSeperator = "";
    private Product product;

    /**
     * Price string handed back to the caller; it stays "0" when nothing is typed.
     */
    String value = "0";
    Context context;
    /**
     * Set once by checkSaveMode when a blacklisted keyboard is active; from then on the custom key
     * handling is bypassed and the field text is used as the price.
     */
    boolean keyboardSaveMode = false;
    boolean editMode = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.addownproduct);

        context = this.getApplicationContext();

        // Without the application reference the activity closes at once and none of the views
        // below are wired.
        if (ALDI._appReference == null) {
            this.finish();
        } else {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // A product in the "ownProduct" extra turns on edit mode: the button reads Save,
                // the name is prefilled and the old price becomes the price hint.
                product = (Product) extras.get("ownProduct");
            }
            if (product != null) {
                editMode = true;
            }
            nameTextEdit = (EditText) findViewById(R.id.edit1);
            priceTextEdit = (EditText) findViewById(R.id.edit2);
            add = (Button) findViewById(R.id.add);

            if (editMode) {
                add.setText(R.string.save);
            }

            nameTextEdit.setSingleLine();
            priceTextEdit.setSingleLine();

            if (editMode) {
                nameTextEdit.setText(product.getTitle());
            }

            input = new String[3];
            input[0] = "0";
            input[1] = "0";
            input[2] = "0";

            // Uses "." if the country's decimal price pattern contains one, otherwise ","; HU gets
            // a whole-number hint because its prices are entered without decimals.
            seperator = CountryInformation.getInstance().getActualCountry().getPriceBiggerOneWithDecimalFormat().indexOf(".") != -1 ? "." : ",";
            groupSeperator = "" + CountryInformation.getInstance().getActualCountry().getCurrencyGroupingSeparator();
            if (CountryInformation.getInstance().getActualCountry().getId().equals("HU")) {
                priceTextEdit.setHint("0 Ft");
            } else {
                priceTextEdit.setHint("0" + seperator + "00");
            }
            if (editMode) {
                priceTextEdit.setHint(PriceFormatter.getInstance().priceFormatWithAsterixAndAmount(product));
            }


            // Focus and touch both run checkSaveMode, so the keyboard check happens on the first
            // interaction with the price field; on touch, a switch to save mode consumes the
            // ACTION_DOWN.
            priceTextEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        checkSaveMode();
                    }
                }
            });

            priceTextEdit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        return checkSaveMode();
                    }
                    return false;
                }
            });

            // ENTER hides the soft keyboard and moves focus to the add button, which must be made
            // focusable in touch mode first for requestFocus to take effect there.
            priceTextEdit.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(priceTextEdit.getWindowToken(), 0);
                        add.setFocusableInTouchMode(true);
                        add.requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            // Digits are shifted in from the right, the separators are placed by the digit count
            priceTextEdit.setKeyListener(new KeyListener() {

                @Override
                public int getInputType() {
                    // Asks the soft keyboard for a phone-number keypad.
                    return InputType.TYPE_CLASS_PHONE;
                }

                @Override
                public boolean onKeyOther(View view, Editable text, KeyEvent event) {
                    return false;
                }

                @Override
                public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {

                    // In save mode every key except BACK is consumed here without effect.
                    if (keyboardSaveMode && keyCode != KeyEvent.KEYCODE_BACK) {
                        return true;
                    }

                    try {
                        // BACK zeroes count but leaves the input array and text as they are, and
                        // returns false so the system still handles the key.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            count = 0;
                            return false;
                        } else if (keyCode == KeyEvent.KEYCODE_DEL) {

                            old_count = count;
                            count--;

                        } else {
                            old_count = count;
                            count++;
                        }


                        if ((keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) || keyCode == KeyEvent.KEYCODE_DEL) {
                            // Deleting with no digits left resets the counters and ignores the
                            // key; an eighth digit is dropped and count is held at 7.
                            if (count < 0) {
                                count = old_count = 0;

                                return true;
                            }
                            if (count > 7) {
                                count = 7;
                                old_count = 6;
                                return true;
                            }

                            // New digit: adjustArray first grows the array by one once more than
                            // three digits exist, then every entry moves one place left and the
                            // key's label fills the last slot; e.g. with [0,5,2], typing 3 gives
                            // [5,2,3], shown as 5,23.
                            if (count > old_count) {
                                adjustArray();
                                System.arraycopy(input, 1, input, 0, input.length - 1);
                                input[input.length - 1] = "" + event.getDisplayLabel();
                            } else if (count < 3) {
                                System.arraycopy(input, 0, input, 1, input.length - 1);
                                if (count == 2) {
                                    input[0] = "0";
                                }
                                if (count == 1) {
                                    input[1] = "0";
                                }
                                if (count == 0) {
                                    input[2] = "0";
                                }
                            } else {
                                // Deletion leaving three or more digits truncates the array to
                                // count entries, dropping the last digit.
                                adjustArrayNegative();
                            }

                            // For HU the price has no decimal part: up to three digits are shown
                            // without leading zeros ("005" becomes "5", "052" becomes "52", "000"
                            // becomes "0"), and longer amounts are grouped in threes by spaces,
                            // which also stay in value.
                            if (CountryInformation.getInstance().getActualCountry().getId().equals("HU")) {
                                if (count <= 3) {
                                    priceTextEdit.setText(input[0] + input[1] + input[2]);
                                    String val = priceTextEdit.getText().toString();
                                    if (val.startsWith("0") && !val.startsWith("00")) {
                                        val = val.substring(1);
                                    }
                                    if (val.startsWith("00")) {
                                        val = val.substring(2);
                                    }
                                    priceTextEdit.setText(val);
                                }
                                if (count == 4) {
                                    priceTextEdit.setText(input[0] + " " + input[1] + input[2] + input[3]);
                                }
                                if (count == 5) {
                                    priceTextEdit.setText(input[0] + input[1] + " " + input[2] + input[3] + input[4]);
                                }
                                if (count == 6) {
                                    priceTextEdit.setText(input[0] + input[1] + input[2] + " " + input[3] + input[4] + input[5]);
                                }
                                if (count == 7) { // 1 000 000
                                    priceTextEdit.setText(input[0] + " " + input[1] + input[2] + input[3] + " " + input[4] + input[5] + input[6]);
                                }
                                value = priceTextEdit.getText().toString();
                            } else {

                                // Other countries always show two decimals; e.g. digits 1,2,3,4
                                // give 12,34 with a comma separator. value is reset to null so
                                // that, except at seven digits, it is copied from the displayed
                                // text.
                                value = null;
                                if (count <= 3) {
                                    priceTextEdit.setText(input[0] + seperator + input[1] + input[2]);
                                }
                                if (count == 4) {
                                    priceTextEdit.setText(input[0] + input[1] + seperator + input[2] + input[3]);
                                }
                                if (count == 5) {
                                    priceTextEdit.setText(input[0] + input[1] + input[2] + seperator + input[3] + input[4]);
                                }
                                if (count == 6) {
                                    priceTextEdit.setText(input[0] + input[1] + input[2] + input[3] + seperator + input[4] + input[5]);
                                }
                                // At seven digits the display adds the grouping separator but
                                // value does not: 1234567 shows as 12.345,67 with "." grouping and
                                // "," decimals, while value is 12345,67.
                                if (count == 7) {
                                    priceTextEdit.setText(input[0] + input[1] + groupSeperator + input[2] + input[3] + input[4] + seperator + input[5] + input[6]);
                                    value = input[0] + input[1] + input[2] + input[3] + input[4] + seperator + input[5] + input[6];
                                }
                                if (value == null) {
                                    value = priceTextEdit.getText().toString();
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("", "" + e.toString());
                        resetField();
                    }
                    return true;
                }

                @Override
                public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
                    return false;
                }

                @Override
                public void clearMetaKeyState(View view, Editable content, int states) {
                }
            });
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An empty name shows an alert and keeps the activity open; longer names are
                    // cut to 60 characters.
                    String name = nameTextEdit.getText().toString().trim();
                    if (name.equals("")) {
                        nameTextEdit.requestFocus();
                        showAlertView(getString(R.string.ownProductAlert));
                    } else {
                        if (name.length() > 60) {
                            name = name.substring(0, 60);
                        }
                        // In save mode the typed text is the price as it stands, with an empty
                        // field meaning 0.
                        if (keyboardSaveMode) {
                            value = priceTextEdit.getText().toString().trim();
                            if (value.equals("")) {
                                value = "0";
                            }
                        }
                        Intent result = new Intent();
                        // Editing with an empty price field keeps the old price, rebuilt as
                        // pre-decimal "." decimal, or just the pre-decimal part for HU; this
                        // overrides the save-mode value.
                        if (editMode) {
                            if (priceTextEdit.getText().toString().trim().equals("")) {
                                Price price = product.getPrice();
                                if (!CountryInformation.getInstance().getActualCountry().getId().equals("HU")) {
                                    value = price.getPreDecimal() + "." + price.getDecimal();
                                } else {
                                    value = price.getPreDecimal();
                                }
                            }
                            result.putExtra("editMode", true);
                        }
                        if (value == null) {
                            value = "0";
                        }

                        // Result code 1 carries name, price and saveKeyboardMode, plus editMode
                        // only when an existing product was edited.
                        result.putExtra("name", name);
                        result.putExtra("price", value);
                        result.putExtra("saveKeyboardMode", keyboardSaveMode);
                        setResult(1, result);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Only called with count 3 or more after a deletion: copies the first count digits into a new
     * array, dropping the last one, e.g. [5,2,3,4] with count 3 becomes [5,2,3].
     */
    private void adjustArrayNegative() {
        if (count == 6) {
            String[] t = {"0", "0", "0", "0", "0", "0"};
            t[0] = input[0];
            t[1] = input[1];
            t[2] = input[2];
            t[3] = input[3];
            t[4] = input[4];
            t[5] = input[5];
            input = t;
        }
        if (count == 5) {
            String[] t = {"0", "0", "0", "0", "0",};
            t[0] = input[0];
            t[1] = input[1];
            t[2] = input[2];
            t[3] = input[3];
            t[4] = input[4];
            input = t;
        }
        if (count == 4) {
            String[] t = {"0", "0", "0", "0"};
            t[0] = input[0];
            t[1] = input[1];
            t[2] = input[2];
            t[3] = input[3];
            input = t;
        }
        if (count == 3) {
            String[] t = {"0", "0", "0",};
            t[0] = input[0];
            t[1] = input[1];
            t[2] = input[2];
            input = t;
        }
        if (count == 2) {

        }
    }

    /**
     * Before a new digit is shifted in, grows the array for counts 4 to 7 by placing a "0" in
     * front of the old digits, so the left shift that follows drops that zero; e.g. [5,2,3] at
     * count 4 becomes [0,5,2,3] and then [5,2,3,4]. Counts up to 3 keep the three-slot array.
     */
    private void adjustArray() {
        if (count == 4) {
            String[] t = {"0", "0", "0", "0"};
            t[1] = input[0];
            t[2] = input[1];
            t[3] = input[2];
            input = t;
        }
        if (count == 5) {
            String[] t = {"0", "0", "0", "0", "0",};
            t[1] = input[0];
            t[2] = input[1];
            t[3] = input[2];
            t[4] = input[3];
            input = t;
        }
        if (count == 6) {
            String[] t = {"0", "0", "0", "0", "0", "0"};
            t[1] = input[0];
            t[2] = input[1];
            t[3] = input[2];
            t[4] = input[3];
            t[5] = input[4];
            input = t;
        }
        if (count == 7) {
            String[] t = {"0", "0", "0", "0", "0", "0", "0"};
            t[1] = input[0];
            t[2] = input[1];
            t[3] = input[2];
            t[4] = input[3];
            t[5] = input[4];
            t[6] = input[5];
            input = t;
        }

    }

    /**
     * Clears digits, counters and value; the visible text is only set to 0 outside save mode, so
     * text typed in the plain decimal field is kept.
     */
    private void resetField() {
        count = 0;
        old_count = 0;
        input = new String[3];
        input[0] = "0";
        input[1] = "0";
        input[2] = "0";
        if (!keyboardSaveMode) {
            priceTextEdit.setText("0");
        }
        value = "0";
    }


    /**
     * Shows a hint dialog whose OK button just dismisses it; any failure building or showing it is
     * only printed.
     */
    public void showAlertView(String s) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(s);
            builder.setTitle(getString(R.string.HintAlertTitle));
            builder.setNeutralButton(getString(R.string.AlertOKButton), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the lowercased ID of the current default input method with each comma-separated
     * entry of the blacklist resource. A substring match switches to save mode once: the field is
     * reset, turned into a plain decimal number field and loses the ENTER listener, and true is
     * returned. Later calls return false without checking.
     */
    private boolean checkSaveMode() {
        if (!keyboardSaveMode) {
            String blacklist = getString(R.string.blacklist_keyboards).toLowerCase();
            String current_active = android.provider.Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.DEFAULT_INPUT_METHOD);
            current_active = current_active.toLowerCase();
            String[] blackListArray = blacklist.split(",");
            for (int i = 0; i < blackListArray.length; i++) {
                if (current_active.indexOf(blackListArray[i]) != -1) {
                    // active keyboard is blacklisted, fall back to plain decimal input
                    keyboardSaveMode = true;
                    resetField();
                    priceTextEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    priceTextEdit.setOnKeyListener(null);
                    return true;
                }
            }
        }
        return false;
    }

}
