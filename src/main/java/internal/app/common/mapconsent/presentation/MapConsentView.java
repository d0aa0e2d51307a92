package internal.app.common.mapconsent.presentation;

public interface MapConsentView {

    void showConsentPage(String url, String path);

    void onConsentSaved(boolean accepted);

    void onConsentLoaded(Boolean value);
}
