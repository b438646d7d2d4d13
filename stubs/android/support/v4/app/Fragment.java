// Stand-in for the support library's Fragment: the framework Fragment, hosted through
// getFragmentManager().
package android.support.v4.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Fragment extends android.app.Fragment {

    // A fragment that makes no view of its own gets an empty one, so that it can be shown.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The support library's Fragment returns null here.
        return new FrameLayout(getActivity());
    }
}
