/*
 * Runs the host activity's navigation drawer: it fills the NavigationView menu with primary items
 * plus a "More" submenu whose items arrive through a callback from
 * MenuRepository.getMoreMenuItems, and checks the item that matches the launch intent. The
 * activity calls restoreState, then resumeDrawer, which rebuilds the whole menu, then pauseDrawer,
 * which captures the selection that saveState writes. Ids come from the counter menuIndex shared
 * by both groups, so an item's id equals its index in menuItems, and the static selectedPosition
 * holds the checked id across instances.
 */
package com.melretro.app.navigation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppComponent;
import com.melretro.app.HostActivity;
import com.melretro.app.InsetsHelper;
import com.melretro.app.market.MarketConfig;
import com.melretro.app.market.MarketInfo;
import com.melretro.app.tracking.ItemViewTracker;
import com.melretro.app.tracking.TrackingEvent;
import com.melretro.app.tracking.Tracker;
import com.melretro.app.utils.DimensProvider;
import com.melretro.app.utils.DrawerContract;
import com.melretro.app.utils.EditIntentFactory;
import com.melretro.app.utils.LoadResult;
import com.melretro.app.utils.view.ViewInsetsHelper;
import com.google.android.material.navigation.NavigationView;

import de.lorbevik.business.android.aldi_us.R;

import f.a.b.a_2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import m.a.b_2;

public class NavigationDrawerController implements DrawerContract
{
	final static Long buildTimestamp = 1552985299405L;
	final HostActivity activity;
	private final a_2 disposables;

	@BindView(R.id.drawer_layout)
	DrawerLayout drawerLayout;

	private final InsetsHelper insetsHelper;

	@BindView(R.id.inset_anchor_space)
	Space insetAnchorSpace;

	@BindView(R.id.navigation_view)
	NavigationView navigationView;

	/**
	 * Mirrors the "navigation_drawer_learned" preference; false until markDrawerLearned stores
	 * true.
	 */
	boolean drawerLearned;

	@Inject
	MarketConfig marketSelector;
	@Inject
	MenuRepository menuRepository;
	@Inject
	DimensProvider themeUtils;
	@Inject
	Tracker tracker;
	@Inject
	SharedPreferences preferences;
	/**
	 * Next id and order passed to menu.add, reset to 0 on every reload: three primary items get
	 * ids 0 to 2 and the first More item gets 3.
	 */
	private int menuIndex = 0;
	// selection restored from saved state, used when the launch intent matches no item
	private int previousPosition;
	private Intent launchIntent;
	/**
	 * Set only at the end of resumeDrawer, so the first reload after a fresh start sees
	 * sessionActive false unless restoreState found saved data.
	 */
	private boolean resumed;
	private boolean restoredFromState = false;
	/**
	 * Primary items followed by More items, in id order; placeholder rows are never added to this
	 * list.
	 */
	private List<HomeItem> menuItems;
	// id of the selected menu item (counts top items and submenu items)
	private static int selectedPosition;
	// selected position captured on pause, written to the saved state
	private int pendingPosition;
	private final float itemHeight;

	public NavigationDrawerController(HostActivity activity, InsetsHelper insetsHelper)
	{
		// Injection and binding come first because loadLearnedFlag reads the injected preferences
		// and setupDrawer uses the bound views.
		AppComponent.getInstance().inject(this);
		ButterKnife.bind(this, activity);
		this.activity = activity;
		this.insetsHelper = insetsHelper;
		this.disposables = new a_2();

		loadLearnedFlag();

		itemHeight = DimensProvider.resolveDimension(activity, android.R.attr.listPreferredItemHeightSmall);

		setupDrawer();
	}

	/**
	 * Returns the market's header image resource id, or 0 when no MarketInfo exists; callers read
	 * 0 as "no header image".
	 */
	private int countForMarket(String marketIdentifier)
	{
		MarketInfo info = MarketInfo.forMarket(activity, marketIdentifier);

		if (info == null)
		{
			return 0;
		}

		return info.getHeaderImageRes();
	}

	/**
	 * find the index based on passed in intent
	 */
	private int findIntentPosition(List<HomeItem> menuItems, Intent startIntent)
	{
		// filterEquals ignores extras; items without an intent are skipped and the first match
		// wins.
		for (int i = 0; i < menuItems.size(); i++)
		{
			HomeItem menuItem = menuItems.get(i);

			Intent menuIntent = menuItem.getIntent();

			if (menuIntent != null && startIntent.filterEquals(menuIntent))
			{
				return i;
			}
		}
		return -1;
	}

	private void addMenuItem(int groupId, int position, int order, Menu menu, HomeItem homeItem)
	{
		MenuItem menuItem = menu.add(groupId, position, order, homeItem.getTitle());

		menuItem.setIcon(homeItem.getIcon());

		menuItem.setOnMenuItemClickListener(menuItem1 ->
		{
			// Clicking the already selected item only closes the drawer; this listener never
			// updates selectedPosition.
			if (selectedPosition == menuItem1.getItemId())
			{
				closeDrawer();
				return false;
			}

			menuItem1.setChecked(true);

			tracker.track(TrackingEvent.fromMenuItem(homeItem));

			// Closing and navigation run 200 ms later on a Handler for the current thread's
			// looper; a null intent only closes the drawer.
			new Handler().postDelayed(() ->
			{
				closeDrawer();

				final Intent homeIntent = homeItem.getIntent();
				if (homeIntent != null)
				{
					EditIntentFactory.startIntent(activity, homeIntent);
				}
			}, 200);
			return true;
		});
	}

	private void makeGroupCheckable(Menu menu, int groupId)
	{
		// Exclusive checking: checking one item unchecks the others in the same group.
		menu.setGroupCheckable(groupId, true, true);
	}

	private void observeInsets(final SubMenu submenu)
	{
		// The placeholder item count is derived from the bottom insets.
		insetsHelper.addInsetsListener(insetAnchorSpace, insets ->
				addPlaceholderItems(submenu, insets.getBottom()), true);
	}

	/**
	 * A zero bottom inset adds nothing. The blank rows reuse menuIndex as id and order without
	 * advancing it, so they all share the id after the last real item.
	 */
	private void addPlaceholderItems(final SubMenu submenu, int bottomInsets)
	{
		if (bottomInsets == 0)
		{
			return;
		}

		int itemCount;
		if (itemHeight == 0)
		{
			// if we don't know the item height, add one blank item
			addMenuItem(200, menuIndex, menuIndex, submenu, new HomeItem());
			return;
		} else
		{
			// Rounds up so a partial row still counts: a 100 px inset with 48 px rows gives 2.08,
			// so 3 rows.
			itemCount = (int) Math.ceil(bottomInsets / itemHeight);
		}

		b_2.a("Adding %d number of fake items to more menu", itemCount);

		for (int i = 0; i < itemCount; i++)
		{
			addMenuItem(200, menuIndex, menuIndex, submenu, new HomeItem());
		}
	}

	/**
	 * Selection runs only after the More items are appended, so a launch intent that points into
	 * the submenu can match; on error the loading row stays in place.
	 */
	private void onMenuLoaded(LoadResult<List<HomeItem>> result, boolean sessionActive)
	{
		if (result.hasError())
		{
			return; // loading failed
		}
		final List<HomeItem> homeItems = result.getData();
		menuItems.addAll(homeItems);

		// populate submenu's children
		Menu menu = navigationView.getMenu();
		// 150 is the id addMoreSubmenu gives the More submenu; clearing it drops the loading row.
		SubMenu item = menu.findItem(150).getSubMenu();
		item.clear();
		addItemsToMenu(homeItems, item);
		observeInsets(item);
		selectCurrentItem(sessionActive);

		trackItemShown(findAnalyticsItem());
	}

	static void onMenuError(final Throwable throwable) throws Exception
	{
		b_2.a(throwable);
		// crash hard!
		throw new RuntimeException("Error while fetching More menu items", throwable);
	}

	private void addItemsToMenu(List<HomeItem> items, Menu item)
	{
		if (items == null)
		{
			return;
		}
		item.clear();

		for (HomeItem homeItem : items)
		{
			addMenuItem(200, menuIndex, menuIndex, item, homeItem);
			menuIndex++;
		}
		makeGroupCheckable(item, 200);
	}

	private void loadMenu(boolean sessionActive)
	{
		disposables.b(menuRepository.getMoreMenuItems()
				.a(f.a.a.b.b_2.a())
				.a(moreMenuItems -> onMenuLoaded(moreMenuItems, sessionActive),
						NavigationDrawerController::onMenuError));
	}

	private void trackItemShown(HomeItem item)
	{
		if (item == null)
		{
			return;
		}

		new ItemViewTracker(activity, item).track();
	}

	private void reloadMenu(boolean sessionActive)
	{
		// The counter and list reset first so ids restart at 0; primary items fill menuItems
		// before the callback-delivered More items are appended.
		menuIndex = 0;
		menuItems = new ArrayList<>();

		addPrimaryItems();
		addMoreSubmenu();

		// populate submenu item
		loadMenu(sessionActive);
	}

	private void selectCurrentItem(boolean sessionActive)
	{
		if (launchIntent == null || menuItems == null)
		{
			return;
		}
		boolean found = false;
		if (EditIntentFactory.isHomeIntent(launchIntent))
		{
			found = true;
			selectedPosition = 0;
			// Home and default intents select id 0, or id 1 when MenuConfig.hasExtraTopItem() is
			// true.
			if (MenuConfig.hasExtraTopItem())
			{
				selectedPosition++;
			}
		} else if (EditIntentFactory.isDefaultIntent(launchIntent))
		{
			found = true;
			selectedPosition = 0;
			if (MenuConfig.hasExtraTopItem())
			{
				selectedPosition++;
			}
		} else
		{
			int intentPosition = findIntentPosition(menuItems, launchIntent);
			if (intentPosition != -1)
			{
				found = true;
				selectedPosition = intentPosition;
			}
		}
		// fall back to the previous position when the intent matches no item
		if (!found && sessionActive)
		{
			selectedPosition = previousPosition;
		}
		// With no match and no active session, the earlier static selectedPosition is kept and
		// checked.
		highlightSelectedItem();
	}

	private void addPrimaryItems()
	{
		Menu menu = navigationView.getMenu();
		// Clearing drops the More submenu as well, so addMoreSubmenu must follow.
		menu.clear();

		MenuConfig config = new MenuConfig();
		menuItems.addAll(NavigationItemLoader.loadItems(activity, config));

		for (HomeItem menuItem : menuItems)
		{
			addMenuItem(100, menuIndex, menuIndex, menu, menuItem);
			menuIndex++;
		}

		makeGroupCheckable(menu, 100);
	}

	private void addMoreSubmenu()
	{
		Menu menu = navigationView.getMenu();
		// onMenuLoaded finds this submenu by id 150; the header and the loading row show the
		// spinner view until the items arrive.
		SubMenu item = menu.addSubMenu(200, 150, 150, activity.getString(R.string.HOME_NAV_MORE));
		item.getItem().setActionView(R.layout.navigation_spinner_item);

		item.add(activity.getString(R.string.HOME_NAV_LOADING_MENU)).setActionView(R.layout.navigation_spinner_item);
	}

	private HomeItem findAnalyticsItem()
	{
		for (HomeItem homeItem : menuItems)
		{
			if (activity.getString(R.string.tracking_action_analytics).equals(homeItem.getTrackingAction()))
			{
				return homeItem;
			}
		}

		return null;
	}

	private void loadLearnedFlag()
	{
		drawerLearned = preferences.getBoolean("navigation_drawer_learned", false);
	}

	private void setupDrawer()
	{
		if (!drawerLearned)
		{
			markDrawerLearned();
			// on first launch, show the drawer open once
			drawerLayout.l(navigationView);
		}
		drawerLayout.a(new DrawerListener(this));
	}

	// region Drawer header image

	private void setupHeaderImage()
	{
		// With a header image, the view wraps its content up to teaser_img_height and
		// HeaderPreDrawListener is attached; otherwise the image is cleared and its height follows
		// the top inset, so a 24 px inset gives a 24 px header.
		ImageView headerImage = navigationView.a(0).findViewById(R.id.navigation_drawer_header_image);

		int resId = countForMarket(marketSelector.getMarketIdentifier());


		if (resId != 0)
		{
			ViewInsetsHelper.setHeight(headerImage, ViewGroup.LayoutParams.WRAP_CONTENT);
			headerImage.setMaxHeight(activity.getResources().getDimensionPixelSize(R.dimen.teaser_img_height));
			headerImage.getViewTreeObserver().addOnPreDrawListener(new HeaderPreDrawListener(this, headerImage, resId));
		} else
		{
			headerImage.setImageDrawable(null);

			headerImage.setMaxHeight(0);
			insetsHelper.applyInsets(headerImage, insets ->
			{
				// The market is checked again when insets arrive, so the inset height is skipped
				// if the market has a header image by then.
				int currentMarket = countForMarket(marketSelector.getMarketIdentifier());
				if (currentMarket != 0)
				{
					return; // market has a header image, abort
				}
				ViewInsetsHelper.setHeight(headerImage, insets.getTop());
				headerImage.setMaxHeight(insets.getTop());
			});
		}
	}

	// endregion Drawer header image

	private void highlightSelectedItem()
	{
		Menu menu = navigationView.getMenu();
		// Lookup is by id; an id not yet in the menu, such as a More item before loading, leaves
		// nothing checked.
		MenuItem menuItem = menu.findItem(selectedPosition);
		if (menuItem != null)
		{
			menuItem.setChecked(true);
		}
	}

	final void markDrawerLearned()
	{
		// apply() updates the in-memory preferences at once, so the following read already returns
		// true.
		preferences.edit().putBoolean("navigation_drawer_learned", true).apply();
		// load the flag again so variable gets updated
		loadLearnedFlag();
	}

	private boolean isSessionActive()
	{
		return resumed || restoredFromState;
	}

	/**
	 * Must run before the first resumeDrawer for restoredFromState to count; without saved data,
	 * previousPosition takes the static selectedPosition, which may come from an earlier instance.
	 */
	public void restoreState(Bundle savedInstanceState)
	{
		// config change or OS kill (have save data)
		if (savedInstanceState != null && savedInstanceState.containsKey("selected_navigation_drawer_position"))
		{
			restoredFromState = true;
			selectedPosition = savedInstanceState.getInt("selected_navigation_drawer_position", 0);
		}

		// set previous position to current position which is the last position
		previousPosition = selectedPosition;
	}

	public void closeDrawer()
	{
		if (navigationView == null)
		{
			return;
		}
		drawerLayout.a(navigationView);
	}

	public void saveState(Bundle outState)
	{
		// Holds the value captured by the last pauseDrawer, or 0 if the drawer was never paused.
		outState.putInt("selected_navigation_drawer_position", pendingPosition);
	}

	public void refreshMenu()
	{
		reloadMenu(isSessionActive());
	}

	public boolean isDrawerOpen()
	{
		return drawerLayout != null && navigationView != null && drawerLayout.i(navigationView);
	}

	public void lockDrawer()
	{
		// LOCKED_CLOSED closes the drawer and blocks swipe opening; no method here unlocks it.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
	}

	public void pauseDrawer()
	{
		pendingPosition = selectedPosition;

		disposables.c();
	}

	public void resumeDrawer()
	{
		// Re-read on every resume; resumed is set after reloadMenu, so on a fresh start this
		// reload's session flag comes from restoreState alone.
		launchIntent = activity.getIntent();


		setupHeaderImage();
		reloadMenu(isSessionActive());

		resumed = true;
	}

	public void openDrawer()
	{
		if (navigationView == null)
		{
			return;
		}
		drawerLayout.l(navigationView);
	}
}
