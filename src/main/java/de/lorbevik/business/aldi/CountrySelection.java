/*
 * Shows the productdetail layout as a screen built on MenuActivity, with no further setup.
 */
package de.lorbevik.business.aldi;

import android.os.Bundle;

import de.lorbevik.business.aldi.menu.MenuActivity;

public class CountrySelection extends MenuActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.productdetail);

		
	}	
	
}
