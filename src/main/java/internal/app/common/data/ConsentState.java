/*
 * Plain holder for the consent page's url and path and the accepted decision, filled by
 * ConsentRepository.
 */
package internal.app.common.data;

/** The map consent page (URL and path) and the user's stored decision. */
public class ConsentState {

    public String url;
    public String path;
    public Boolean accepted;
}
