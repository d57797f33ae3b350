/*
 * Dialog base: onCreateView asks the subclass for its binding and shows that binding's root, then
 * onViewCreated runs the two setup hooks.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * Dialog base for the binding dialogs: makes the binding, then binds the initial state and the listeners.
 */
public abstract class BaseBindingDialogFragment<T extends ViewBinding> extends DialogFragment {
    public T binding;

    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void bindInitialState();

    public abstract void setupListeners();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is set here, before onViewCreated runs, so both hooks can use it.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The initial state is bound before the listeners are attached, and only after super has
        // run.
        bindInitialState();
        setupListeners();
    }
}
