/*
 * Turns a page name into a server address by asking the web service for legacy/pages/ plus the
 * name, so "mapconsent" becomes legacy/pages/mapconsent.
 */
package app.shared.core.config;

import com.melretro.app.webservice.WebService;

/** Where the Java app's pages are found on the server. */
public class AppConfig {

    private final WebService webService;

    public AppConfig(WebService webService) {
        this.webService = webService;
    }

    /** The page with the given name, for example "mapconsent". */
    public String pageUrl(String name) {
        return webService.url("legacy/pages/" + name);
    }
}
