package app.main.core.sharing;

/** Provides the sharing helpers. */
public class SharingModule {

    public ShareIntentFactory provideShareIntentFactory() {
        return new ShareIntentFactory();
    }
}
