/*
 * Abstract binding for the fragment_translate_history layout: it exposes the root and content
 * containers, the empty text, the history RecyclerView and the toolbar, and holds a
 * TranslateHistoryViewModel that a subclass binds through setViewModel.
 */
package app.databinding;

import android.view.View;

import com.peldatec.scanandtranslate.ui.history.translate.TranslateHistoryViewModel;

public abstract class TranslateHistoryFragmentBinding extends androidx.databinding.ViewDataBinding  {

    protected TranslateHistoryViewModel viewModel;

    public final android.widget.FrameLayout rootContainer;
    public final android.widget.TextView emptyText;
    public final androidx.recyclerview.widget.RecyclerView historyList;
    public final android.widget.FrameLayout contentContainer;
    public final androidx.appcompat.widget.Toolbar toolbar;
    protected TranslateHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout rootContainer
        , android.widget.TextView emptyText
        , androidx.recyclerview.widget.RecyclerView historyList
        , android.widget.FrameLayout contentContainer
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        // localFieldCount is the number of observable slots the concrete subclass registers, and
        // that subclass also resolves the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.emptyText = emptyText;
        this.historyList = historyList;
        this.contentContainer = contentContainer;
        this.toolbar = toolbar;
    }

    public static TranslateHistoryFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Convenience form that passes the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TranslateHistoryFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates fragment_translate_history, attaching it to root if asked, and
        // returns the binding registered for that layout, which the cast expects to be a subclass
        // of this class.
        return (TranslateHistoryFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.peldatec.scanandtranslate.R.layout.fragment_translate_history, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(TranslateHistoryViewModel ViewModel);
}
