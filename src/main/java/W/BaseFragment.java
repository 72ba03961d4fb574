package W;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Keeps the fragment's arguments and its FragmentManager at hand for the screens.
 */
public class BaseFragment extends Fragment {
    public Bundle arguments;
    public FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        fragmentManager = getFragmentManager();
    }
}
