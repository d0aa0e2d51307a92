/*
 * What the home presenter's observers call on the screen; showError receives a string resource id
 * in HomeDataObserver.
 */
package internal.app.common.home;

import java.util.List;

import internal.app.common.data.HomeItem;

public interface HomeActivityPresenterView {

    void showItems(List<HomeItem> items);

    void showError(int code);

    void updateRateAppDialog(boolean shouldShowDialog, boolean startTimer);
}
