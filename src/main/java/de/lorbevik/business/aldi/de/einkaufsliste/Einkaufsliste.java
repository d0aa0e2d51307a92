/*
 * Shows a shopping list in a ListView, with a running item count and total price, and lets the
 * user open, add, edit and delete entries and change their quantities. An EinkaufslisteData
 * instance holds the products and writes them out through saveProducts. The EinkaufslisteCellItem
 * adapter renders that list. Each change follows the same order: change einkauf, save it, hand the
 * list to the adapter with setProducts, notify it, then call updateLayout to recompute the count
 * and total. editModus switches an option bar on and off, and takes the add-button entry out of
 * the data while the bar is shown and puts it back afterwards. Results from AddProduct (request
 * code 20) are parsed into a new or renamed own product with a price.
 */
package de.lorbevik.business.aldi.de.einkaufsliste;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import de.lorbevik.business.aldi.ALDI;
import de.lorbevik.business.aldi.Impressum;
import de.lorbevik.business.aldi.ProductDetail;
import de.lorbevik.business.aldi.R;
import de.lorbevik.business.aldi.StandardProductListCell;
import de.lorbevik.business.aldi.country.CountryInformation;
import de.lorbevik.business.aldi.menu.MenuActivity;
import de.lorbevik.business.aldi.model.Overview;
import de.lorbevik.business.aldi.model.Price;
import de.lorbevik.business.aldi.model.Product;
import de.lorbevik.business.aldi.utils.Constants;
import de.lorbevik.business.aldi.utils.PriceFormatter;
import de.lorbevik.business.aldi.utils.TextFormatter;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

/**
 * The activity handles its own list and button clicks, so onCreate registers it as the item-click
 * listener and as the click listener of every option-bar button.
 */
public class Einkaufsliste extends MenuActivity implements AdapterView.OnItemClickListener, View.OnClickListener {


    /**
     * Set to this at the end of onCreate and used as the Context inside dialog callbacks, where a
     * bare this would refer to the anonymous listener. onBackPressed also uses it to restore the
     * item-click listener.
     */
    private Einkaufsliste instance;

    /**
     * While true, the option bar is visible and showDetail ignores every row except the add-button
     * entry.
     */
    public boolean isEditModus = false;

    /**
     * Static, so it is shared by all instances of this activity and is reassigned on each
     * onCreate.
     */
    private static ListView lv;

    /**
     * Holds the product list that is shown. It is replaced by a new instance at the start of every
     * onActivityResult.
     */
    private EinkaufslisteData einkauf;

    EinkaufslisteCellItem cell;

    /**
     * Adapter position of the own product last opened in AddProduct. It stays -1 until then and is
     * read back when AddProduct returns in edit mode.
     */
    private int productIndex = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.einkaufsliste);
        setCurrentActivity(R.id.einkaufsliste);
        if(ALDI._appReference==null) {
            this.finish();
        } else {

            einkauf = new EinkaufslisteData(this);
            // Adds the add-button entry before the first save. Later counting and deletion code
            // recognises it through isAddButton() and skips it.
            einkauf.addButtonDummyItem();
            try {
                einkauf.saveProducts((this.getApplicationContext()));
            } catch (IOException e) {
                e.printStackTrace();
            }


            lv = (ListView) findViewById(R.id.listView1);

            cell = new  EinkaufslisteCellItem(this, lv);

            cell.setProducts(einkauf.getProdukte());

            einkauf.getProductsForCart();

            lv.setOnItemClickListener(this);

            lv.setAdapter(cell);

            // Besides rebinding the adapter, this fills in the item count and total price views.
            updateLayout();

            // A long press on a row leads to onCreateContextMenu and onContextItemSelected.
            registerForContextMenu(lv);

            instance = this;

            // Despite its id, this button calls triggerEdit and toggles edit mode; it does not
            // delete.
            Button deleteSingle = (Button) findViewById(R.id.btn_singleDelete);
            deleteSingle.setOnClickListener(this);
            ImageButton deleteAll = (ImageButton) findViewById(R.id.btn_allDelete);
            deleteAll.setOnClickListener(this);

            // Deletes whichever row is currently checked in single-choice mode.
            Button delete = (Button) findViewById(R.id.button1);
            delete.setOnClickListener(this);

            // The increment and decrement buttons change the buy count of the checked row by +1
            // and -1.
            ImageButton incbutton = (ImageButton) findViewById(R.id.buttonInc);
            incbutton.setOnClickListener(this);


            ImageButton decbutton = (ImageButton) findViewById(R.id.buttonDec);
            decbutton.setOnClickListener(this);

        }
    }

    /**
     * einkauf is rebuilt and the layout refreshed before any request code is checked, so every
     * branch below works on the new instance.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)  {

        einkauf = new EinkaufslisteData(this);
        einkauf.addButtonDummyItem();
        updateLayout();
        // finish() does not return, so the request-code checks below still run after the
        // country-changed result is passed on.
        if(resultCode == Constants.COUNTRY_CHANGED_MESSAGE)  {
            setResult(Constants.COUNTRY_CHANGED_MESSAGE);
            this.finish();
        }

        if(requestCode == 5 && resultCode == 10) {
            cell.setProducts(einkauf.getProdukte());
            cell.notifyDataSetChanged();
        }
        // Request code 20 is the one showDetail uses to start AddProduct. The extras carry the
        // entered name and price text plus two flags that select how they are applied.
        if(requestCode==20 && resultCode==1) {


            String name = data.getExtras().getString("name");
            String price = data.getExtras().getString("price");
            Boolean saveKeyboardMode = data.getExtras().getBoolean("saveKeyboardMode");
            Boolean editMode = data.getExtras().getBoolean("editMode");
            Product p = null;

            Price pr = new Price();

            // A new entry is created as an own product under the own-product header title. In edit
            // mode, the product at productIndex is renamed in place.
            if(editMode==false) {
                p = new Product();
                Overview o = new Overview();
                o.setTitle(this.getString(R.string.ownProductHeaderTitle));
                p.setOverview(o);
                p.setTitle(name);
                p.setOwnProduct(true);
                pr.setDisplayAsterix("no");
                einkauf.addProduktWithoutCheck(p);
            } else {
                p = cell.getProductForPosition(productIndex);
                p.setTitle(name);
            }




            // Keyboard mode: the price is split on '.', and only digits are kept from each part.
            // For example, " 12a.5 " splits into "12a" and "5", giving a pre-decimal of "12" and a
            // decimal of "5", which is then padded to "50".
            if(saveKeyboardMode) {
                String[] components = price.trim().split("\\.");




                if(components.length>1) {
                    String preDec = filterNumbersOnly(components[0]);
                    String dec = filterNumbersOnly(components[1]);


                    // Both parts are capped in length: "1234567890.999" becomes "123456789" and
                    // "99".
                    if (preDec.length() > 9)
                        preDec = preDec.substring(0, 9);


                    if (dec.length() > 2)
                        dec = dec.substring(0, 2);


                    // Pads a single decimal digit to two, so "5" becomes "50". An empty decimal
                    // becomes "0".
                    if (dec.length() < 2)
                        dec = dec + "0";

                    // When the current country code is "H", the decimal part is dropped entirely.
                    if(CountryInformation.getInstance().getActualCountry().getCode().equals("H"))
                        dec = "";

                    Log.v("", "Setting decimal: '"+dec+"'");

                    pr.setPreDecimal(preDec);
                    pr.setDecimal(dec);



                } else {
                    // No '.' was found, so all digits go to the pre-decimal. "3." also lands here,
                    // because split drops the trailing empty part; both "7" and "3." give "7" or
                    // "3" with an empty decimal.
                    String preDec = filterNumbersOnly(components[0]);


                    if(preDec.length()>9)
                        preDec = preDec.substring(0,9);


                    pr.setPreDecimal(preDec);
                    pr.setDecimal("");
                }
            } else {
                // Other mode: '.' is the separator if the text contains one, otherwise ','.
                String seperator;

                if (price.indexOf(".") != -1) {
                    seperator = ".";
                } else {
                    seperator = ",";

                }

                String preDec;
                String dec;

                if (price.equals("0")) {
                    preDec = "0";
                    dec = "0";
                    pr.setPreDecimal(preDec);
                    pr.setDecimal(dec);
                } else if (CountryInformation.getInstance().getActualCountry().getId().equals("HU"))
                {
                    price = price.replace(" ", "");
                    pr.setPreDecimal(price);
                    pr.setDecimal("0");

                } else {
                    // Splits at the first separator: "2,49" gives "2" and "49".
                    preDec = price.substring(0, price.indexOf(seperator));
                    dec = price.substring(price.indexOf(seperator) + 1, price.length());
                    pr.setPreDecimal(preDec);

                    Log.v("", "Setting decimal2: '"+dec+"'");


                    pr.setDecimal(dec);
                }



                // The amount is cleared only on this non-keyboard path.
                pr.setAmount("");
            }

            // The price is attached only after parsing, then saved and shown through the usual
            // save, rebind and updateLayout sequence.
            p.setPrice(pr);
            try {
                einkauf.saveProducts((this.getApplicationContext()));
            } catch (IOException e) {
                e.printStackTrace();
            }

            cell.setProducts(einkauf.getProdukte());
            cell.notifyDataSetChanged();
            updateLayout();
        }



        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Keeps only the characters 0 to 9, in their original order: "1a2" gives "12". Empty or
     * digit-free input gives "".
     */
    private String filterNumbersOnly(String in) {
        String out = "";

        for(int i=0; i<in.length();i++) {
            String c = in.substring(i,i+1);
            if(c.equals("0")||c.equals("1")||c.equals("2")||c.equals("3")||c.equals("4")||c.equals("5")||c.equals("6")||c.equals("7")||c.equals("8")||c.equals("9")) {
                out += c;
            }

        }
        return out;
    }


    /**
     * Closes with the same country-changed result that onActivityResult passes on, so the calling
     * activity sees it either way.
     */
    @Override
    public void changeCountry()  {
        setResult(Constants.COUNTRY_CHANGED_MESSAGE);
        this.finish();
    }


    /**
     * Returns null because the dialogs here are built and shown directly in showAlertBoxNoItems
     * and deleteAll.
     */
    @Override
    protected Dialog onCreateDialog(int id) {

        return null;
    }

    /**
     * Rebinds the adapter so changes made while the activity was in the background are shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cell.setProducts(einkauf.getProdukte());
        cell.notifyDataSetChanged();
    }

    /**
     * The count is the sum of getBuyCount over all entries except the add-button entry: buy counts
     * of 2 and 3 show "5".
     */
    public void updateLayout() {

        cell.setProducts(einkauf.getProdukte());
        cell.notifyDataSetChanged();

        TextView anzahl = (TextView) findViewById(R.id.anzahl);

        int count = 0;
        for(Product prod : einkauf.getProdukte()) {
            if(!prod.isAddButton())
                count += prod.getBuyCount();
        }
        anzahl.setText(""+count);

        TextView gesamtpreis = (TextView) findViewById(R.id.gesamtpreis);

        Price price = new Price();
        // "#.00" always produces two decimals, using the locale's separator. A sum of 12.5 formats
        // as "12,50" or "12.50", and both split into "12" and "50". A sum of 0.5 gives ".50", so
        // the pre-decimal becomes "".
        DecimalFormat format = new DecimalFormat("#.00");


        String value = format.format(einkauf.getSum());
        String sep = ",";
        // split takes a regular expression, so '.' has to be escaped, while ',' does not.
        if(!value.contains(sep))
            sep = "\\.";


        String[] components = value.split(sep);


        price.setPreDecimal(components[0]);

        if(components.length>=2) {
            price.setDecimal(components[1]);
        } else
            price.setDecimal("0");


        // When getPriceValue is not positive, the total shows a plain "0" instead of a formatted
        // price.
        if(price.getPriceValue()>0) {
            gesamtpreis.setText(PriceFormatter.getInstance().priceFormatWithAsterixAndAmount(price));
        } else
            gesamtpreis.setText("0");
    }





    /*
     *  Event Klick Methoden
     *
     */



    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        showDetail( arg2);
    }

    /**
     * In edit mode, only the add-button entry reacts: it first leaves edit mode, which puts the
     * placeholder back and saves, and then opens AddProduct. In normal mode, section headers are
     * ignored. Own products and the add-button entry open AddProduct with request code 20. Every
     * other product opens ProductDetail.
     */
    private void showDetail(int position) {
        if(isEditModus) {
            Product prod = cell.getProductForPosition(position);
            if(prod.isAddButton()) {
                editModus();

                Intent in = new Intent(this, AddProduct.class);
                startActivityForResult(in, 20);
            }
        } else {
            if (!cell.isSectionHeader(position)) {

                Product prod = cell.getProductForPosition(position);

                if (prod.isOwnProduct()) {

                    Intent in = new Intent(this, AddProduct.class);
                    in.putExtra("ownProduct", prod);
                    // Remembered so that the edit-mode result from AddProduct renames and reprices
                    // this same row.
                    productIndex = position;
                    startActivityForResult(in, 20);
                } else {
                    if (prod.isAddButton()) {
                        Intent in = new Intent(this, AddProduct.class);
                        startActivityForResult(in, 20);

                    } else {

                        Intent prodDetails = new Intent(this, ProductDetail.class);
                        prodDetails.putExtra("ProductDetail", prod);
                        prodDetails.putExtra("einkaufsliste", "yes");

                        this.startActivityForResult(prodDetails, 0);
                    }
                }
            }
        }
    }




	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// Ermitteln des Views, auf dem der LongClick geschehen ist
		View targetView = ((AdapterView.AdapterContextMenuInfo) menuInfo).targetView;

		// Nur im falle des Klicks auf ein Item (wenn dort ein tag gesetzt wurde)
		if(targetView.getTag() != null)  {
			super.onCreateContextMenu(menu, v, menuInfo);
			this.getMenuInflater().inflate(R.menu.einkaufslistemenu, menu);
			menu.setHeaderTitle(TextFormatter.stripForTitle(cell.getProductForPosition(((AdapterView.AdapterContextMenuInfo) menuInfo).position).getTitle()));

			StandardProductListCell.ViewHolder view = (StandardProductListCell.ViewHolder) targetView.getTag();

			// Checken des Views, ob der EditButton nötig ist
			if(view != null && view.isOwnProduct) {
				// Hiding the first item depends on the item order in R.menu.einkaufslistemenu.
				MenuItem item = menu.getItem(0);
				item.setEnabled(false);
				item.setVisible(false);
			}
		}
	}

    /**
     * In edit mode, back leaves edit mode instead of closing the activity. It repeats editModus's
     * exit branch and also restores this activity as the item-click listener.
     */
    public void onBackPressed() {
        if(isEditModus) {
            LinearLayout optionbar = (LinearLayout) findViewById(R.id.optionBar);

            isEditModus = false;
            cell.setCurrentModus(0);
            cell.notifyDataSetChanged();
            lv.setOnItemClickListener(instance);
            optionbar.setVisibility(LinearLayout.GONE);
            Button editButton = (Button) findViewById(R.id.btn_singleDelete);

            editButton.setText(this.getString(R.string.edit));

            einkauf.addButtonDummyItem();


            try {
                einkauf.saveProducts((this.getApplicationContext()));
            } catch (IOException e) {
                e.printStackTrace();
            }

            updateLayout();
        } else {
            super.onBackPressed();
        }
    }

	/**
	 * Long presses on section headers go straight to the superclass. On other rows, the menu id
	 * chooses detail, edit, delete or delete-all.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		boolean geklickt = true;

		// Nur wenn es sich nicht um einen Section Header handelt kann etwas selektiert werden
		if(!cell.isSectionHeader(menuInfo.position)) {
			switch (item.getItemId()) {
				// Product anzeigen
				case R.id.detail:
					// Sets positionForce on the adapter before opening the row through showDetail.
					cell.positionForce = menuInfo.position;
					showDetail(menuInfo.position);
					geklickt = true;
					break;

				// Product editieren
				case R.id.edit:
					// editModus toggles, so choosing this item while already in edit mode leaves
					// it. Checking the row lets the option-bar buttons act on it.
					editModus();
					lv.setItemChecked(menuInfo.position, true);
					geklickt = true;
					break;

				case R.id.delete:
					deletePosition(menuInfo.position);
					geklickt = true;
					break;

				// Liste löschen
				case R.id.deleteall:
					deleteAll();
					geklickt = true;
					break;

				default:
					geklickt = super.onContextItemSelected(item);
					break;
			}
		}
		else geklickt = super.onContextItemSelected(item);

		return geklickt;
	}

    /**
     * A position of -1 means no row is checked, and nothing is deleted. Selecting the add-button
     * entry only clears the selection. If the list is empty after a deletion in edit mode, edit
     * mode is left, which puts the placeholder back.
     */
    public void deletePosition(int deletePosition) {
        if(deletePosition!=-1) {

            Product deleteProd = cell.getProductForPosition(deletePosition);


            if(deleteProd.isAddButton()) {
                deselectCheckedItem();
                return;
            }

            einkauf.deleteProdukt(deleteProd, instance);

            try {
                einkauf.saveProducts(instance);
            } catch (IOException e) {
                e.printStackTrace();
            }

            cell.notifyDataSetChanged();
            updateLayout();
        }

        if(isEditModus) {
            if(einkauf.getProdukte().size()==0){
                editModus();
            }
        }

        deselectCheckedItem();
    }

    public void showImpressum(View v) {
        Intent impressum = new Intent(this,Impressum.class);
        this.startActivity(impressum);
    }

    /**
     * The delete, increment and decrement buttons read the checked position, which is -1 when no
     * row is checked.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {

            case R.id.btn_allDelete:
                deleteAll();
                break;
            case R.id.btn_singleDelete:
                triggerEdit();
                break;

            case R.id.button1:
                int deletePosition = lv.getCheckedItemPosition();
                deletePosition(deletePosition);
                break;

            case R.id.buttonInc:
                int position = lv.getCheckedItemPosition();
                modifyAmount(position,1);
                break;

            case R.id.buttonDec:
                int positionDec = lv.getCheckedItemPosition();
                modifyAmount(positionDec,-1);
                break;


        }
    }


    /**
     * Groups come from getProductsForCart. If there are no groups, or only the own-product group
     * holding a single add-button entry, the list counts as empty and an alert is shown. Otherwise
     * edit mode is toggled.
     */
    private void triggerEdit() {
        Map<String, ArrayList<Product>> map = einkauf.getProductsForCart();


        if(map.size()>0) {
            if(map.size()==1) {
                ArrayList<Product> al = map.get(this.getString(R.string.ownProductHeaderTitle));
                if(al!=null&&al.size()==1) {
                    if(checkForAddButton(al)) {

                        showAlertBoxNoItems();
                        return;
                    }
                }
            }

            editModus();
        } else {
            showAlertBoxNoItems();
        }


    }

    /**
     * Returns true as soon as any product in the list is the add-button entry.
     */
    private boolean checkForAddButton(ArrayList<Product> al) {
        for(Product p : al) {
            if(p.isAddButton())
                return true;
        }

        return false;

    }

    /**
     * Informs the user that the list is empty; the OK button only dismisses the alert.
     */
    private void showAlertBoxNoItems() {

        String title = this.getResources().getString(R.string.WarenkorbLeerTitle);
        String text = this.getResources().getString(R.string.WarenkorbLeerMessage);
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(R.string.AlertOKButton,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        })
                .show();
    }




    /**
     * Asks for confirmation, and the dialog cannot be cancelled by tapping outside it. On yes,
     * each product's bitmaps are deleted while the products can still be reached, then the
     * adapter's list is cleared, the placeholder is added back and the list is saved. Edit mode is
     * then left if it was on.
     */
    private void deleteAll() {
        AlertDialog.Builder builder = new AlertDialog.Builder(instance);
        builder.setMessage(R.string.PurgeShoppingListConfirmation)
                .setCancelable(false)
                .setPositiveButton(R.string.AlertYesButton, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        for(Product prod : einkauf.getProdukte()) {
                            prod.deleteBitmaps(instance);
                        }

                        cell.products.clear();
                        einkauf.addButtonDummyItem();


                        try {
                            einkauf.saveProducts((instance));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        cell.notifyDataSetChanged();
                        cell.notifyDataSetInvalidated();

                        if(isEditModus)
                            editModus();

                        updateLayout();
                    }
                })
                .setNegativeButton(R.string.AlertNoButton, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();

        alert.show();
    }


    /**
     * Toggles edit mode. Leaving it puts the add-button entry back, saves and refreshes. Entering
     * it shows the option bar and switches to single choice, so that one row can be checked. It
     * then removes the add-button entry from the data and saves.
     */
    private void editModus() {
        LinearLayout optionbar = (LinearLayout) findViewById(R.id.optionBar);
        if(isEditModus) {
            isEditModus = false;
            cell.setCurrentModus(0);
            cell.notifyDataSetChanged();
            optionbar.setVisibility(LinearLayout.GONE);
            Button editButton = (Button) findViewById(R.id.btn_singleDelete);

            editButton.setText(this.getString(R.string.edit));
            einkauf.addButtonDummyItem();

            try {
                einkauf.saveProducts((this.getApplicationContext()));
            } catch (IOException e) {
                e.printStackTrace();
            }

            updateLayout();

        } else {
            lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lv.setFocusable(true);
            optionbar.setVisibility(LinearLayout.VISIBLE);
            cell.setCurrentModus(1);
            cell.notifyDataSetChanged();
            isEditModus = true;
            Button editButton = (Button) findViewById(R.id.btn_singleDelete);

            editButton.setText(this.getString(R.string.finish));
            deselectCheckedItem();

            // Outside the US version, the add-button entry is taken to be the last row, or the
            // second-to-last when the asterix row is visible. For example, 6 rows with the asterix
            // row showing give position 4.
            int count = lv.getCount()-1;
            if(cell.asterixVisible)
                count = lv.getCount()-2;

            Product deleteProd = null;

            // In the US version, rows are scanned from the top and the first add-button entry
            // found is removed.
            if(CountryInformation.isVersionUS) {
                count = lv.getCount();

                for(int i=0; i<count; i++) {
                    Product prod = cell.getProductForPosition(i);

                    if(prod!=null&&prod.isAddButton()) {
                        deleteProd = prod;
                        break;
                    }

                }
            } else {
               deleteProd = cell.getProductForPosition(count);
            }

            if(deleteProd!=null){
                einkauf.deleteProdukt(deleteProd, instance);

                try {
                    einkauf.saveProducts(instance);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            updateLayout();
        }
    }

    /**
     * Clears the check mark only if a row is checked, since getCheckedItemPosition returns -1
     * otherwise.
     */
    private void deselectCheckedItem() {
        if(lv.getCheckedItemPosition()!=-1){
            lv.setItemChecked(lv.getCheckedItemPosition(), false);
        }
    }


	/**
	 * Adds amount to the buy count of the row at position: a count of 2 with -1 becomes 1.
	 * Position -1 and the add-button entry are ignored. The new count is saved, and the total is
	 * recomputed.
	 */
	public void modifyAmount(int position, int amount) {

		if(position!=-1) {
				Product prodDec = cell.getProductForPosition(position);

				if(!prodDec.isAddButton()) {
				    prodDec.setBuyCount(prodDec.getBuyCount()+(amount));

					try {
						einkauf.saveProducts(instance);
					} catch (IOException e) {
						e.printStackTrace();
					}

					updateLayout();
				}

		}
	}
}
