/*
 * Carries one WebService as a public final field, set once at construction.
 */
package app.shared.core.web;

import com.melretro.app.webservice.WebService;

/** The web settings the browser screens share. */
public class WebModule {

    public final WebService webService;

    public WebModule(WebService webService) {
        this.webService = webService;
    }
}
