package app.core.main.viewstate;

import java.io.IOException;

import de.lorbevik.business.android.aldi_us.R;

/** The message of a failed load: offline or a server error. */
public class ErrorStateMapper {

    public int message(Throwable error) {
        return error instanceof IOException && !(error instanceof com.melretro.app.webservice.WebService.WebServiceException)
                ? R.string.storefinder_error_offline : R.string.storefinder_error_server;
    }
}
