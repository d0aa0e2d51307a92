/*
 * Delegates to UrlHelper with the config's mapconsent page as the fallback base.
 */
package app.shared.core.web;

import app.shared.core.config.AppConfig;

/** Resolves the page a web screen loads from its content URL and path. */
public class WebContentLoader {

    private final AppConfig config;
    private final UrlHelper urlHelper;

    public WebContentLoader(AppConfig config, UrlHelper urlHelper) {
        this.config = config;
        this.urlHelper = urlHelper;
    }

    /** The content URL plus path; without either, the consent page. */
    public String buildUrl(String contentUrl, String contentPath) {
        // The fallback page URL is fetched on every call, even when a content URL is given.
        return urlHelper.join(config.pageUrl("mapconsent"), contentUrl, contentPath);
    }
}
