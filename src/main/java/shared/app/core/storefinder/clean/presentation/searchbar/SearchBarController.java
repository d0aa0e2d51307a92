/*
 * Wraps the search bar views, sends the keyboard's search action to the host, and shows or hides
 * the soft keyboard for the search field. active is a plain field for callers to set and read.
 */
package shared.app.core.storefinder.clean.presentation.searchbar;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.melretro.app.storefinder.clean.presentation.StorefinderOverviewActivity;

import shared.app.core.databinding.StorefinderOverviewActivityBinding;

/** The search bar over the list: the field replaces the list title; the keyboard's search key searches. */
public class SearchBarController {
    public boolean active;
    public final View searchLayout;
    public final View titleView;
    public final View clearButton;
    public final EditText searchField;

    public SearchBarController(StorefinderOverviewActivity host, StorefinderOverviewActivityBinding binding) {
        searchLayout = binding.searchviewLayout.getRoot();
        titleView = binding.sectionHeaderItemLayout.getRoot();
        clearButton = binding.searchBarShadow;
        searchField = binding.searchviewLayout.searchField;
        searchField.setOnEditorActionListener((view, actionId, event) -> {
            // Only the search action is consumed; returning false for any other action lets the
            // field's default handling run.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                host.onSearchClicked();
                return true;
            }
            return false;
        });
    }

    public void showKeyboard(boolean show) {
        InputMethodManager keyboard = searchField.getContext().getSystemService(InputMethodManager.class);
        if (show) {
            keyboard.showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Hiding uses the field's window token, so the keyboard is closed for that whole
            // window.
            keyboard.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
        }
    }
}
