/*
 * Acts as a pass-through screen. It reads a ShareObject from its launching intent, asks the
 * ShareIntentFactory for the matching intent, starts it and finishes at once, so it does not stay
 * on the back stack.
 */
package com.melretro.app.sharing;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import e.m.AppHelpers;

import app.main.core.sharing.ShareIntentFactory;
import app.main.core.sharing.ShareObject;

public class SharingHelperActivity extends AppCompatActivity {
  public ShareIntentFactory shareIntentFactory;

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    shareIntentFactory =
        AppHelpers.shareIntentFactory(AppHelpers.component.sharingModule);
    final Intent receivedIntent = getIntent();
    // A missing launching intent passes a null share object to the factory.
    final ShareObject shareObject = (receivedIntent != null)
        ? receivedIntent.getParcelableExtra("intent.share_object")
        : null;
    final Intent intentToStart = shareIntentFactory.createIntent(this, shareObject);
    startActivity(intentToStart);
    finish();
  }
}
