package app.core.main.util.view;

import app.core.main.databinding.NoResultsBinding;

/** The search screen's views that are inflated on demand. */
public class SearchViewModel {
    public NoResultsBinding noResultsBinding;
}
