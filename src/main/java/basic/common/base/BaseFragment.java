package basic.common.base;

import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    /**
     * The inflated content, kept so that onCreateView can hand back the same view.
     */
    protected View rootView;

    protected abstract String getCustomTitle();
}
