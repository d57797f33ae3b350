package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.emojis_3d.gravity.R;

import java.util.ArrayList;
import java.util.List;

import rm.ApiCall;

/**
 * A keyboard-side list page. It shows its own layout (an EmptyLayout around the contentContainer list),
 * calls onShow and onHide as it is shown and hidden and onRelease when its view goes, and keeps its
 * requests so that clearRequests can cancel them.
 */
public abstract class BaseFragment extends Fragment {
    private final List<ApiCall<?>> requests = new ArrayList<>();

    public abstract void onViewCreated(View view);

    public abstract void onShow();

    public abstract void onHide();

    public abstract void onRelease();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onViewCreated(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            onHide();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            onHide();
        } else {
            onShow();
        }
    }

    @Override
    public void onDestroyView() {
        onRelease();
        super.onDestroyView();
    }

    public void enqueue(ApiCall<?> call) {
        requests.add(call);
    }

    public void clearRequests() {
        for (ApiCall<?> call : requests) {
            call.cancel();
        }
        requests.clear();
    }

    /**
     * Lets go of the list's rows.
     */
    public void release() {
        ((RecyclerView) requireView().findViewById(R.id.contentContainer)).setAdapter(null);
    }
}
