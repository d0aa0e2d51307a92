/*
 * Holds what the product list screen's observers reach for: the repositories, the reminder check,
 * the state mapper, the screen itself and the pending requests. It does no work of its own.
 * Observers read view and cast it to the activity when their results arrive.
 */
package base.shared.app.productlist;

import base.shared.app.shoppinglist.ShoppingListRepository;
import base.shared.app.state.StateMapper;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** The list screen's repositories and its pending requests. */
public class ProductListPresenter {
    public final ProductListRepository productListRepository;
    public final ReminderRepository reminderRepository;
    public final ShoppingListRepository shoppingListRepository;
    /**
     * The same object as shoppingListRepository, under a second name.
     */
    public final ShoppingListRepository shoppingListUpdater;
    public final ReminderInteractor reminderInteractor;
    public final StateMapper stateMapper;
    /**
     * Observers added here stop receiving results once it is cleared or disposed.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until the screen assigns it; it must be set before any observer's result arrives.
     */
    public ProductListView view;

    public ProductListPresenter(ProductListRepository productListRepository, ReminderRepository reminderRepository,
                                ShoppingListRepository shoppingListRepository, ReminderInteractor reminderInteractor,
                                StateMapper stateMapper) {
        this.productListRepository = productListRepository;
        this.reminderRepository = reminderRepository;
        this.shoppingListRepository = shoppingListRepository;
        this.shoppingListUpdater = shoppingListRepository;
        this.reminderInteractor = reminderInteractor;
        this.stateMapper = stateMapper;
    }
}
