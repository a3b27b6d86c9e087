/*
 * A tablet pane hosting a stack of settings screens in its own child FragmentManager. show adds a
 * new container over the activity content, naming the first fragment's class and arguments;
 * onCreateView gives the pane a FrameLayout with an id kept across recreation; onViewCreated puts
 * the first fragment there; addFragment then replaces the top screen on the child back stack.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** A tablet pane that stacks settings screens: each added screen replaces the shown one and Back returns to it. */
public class ContainerFragment extends Fragment {
    private static final String ARG_FRAGMENT_CLASS = "fragmentClass";
    private static final String ARG_FRAGMENT_ARGS = "fragmentArgs";
    private static final String STATE_CONTAINER_ID = "containerId";

    private int mContainerId = View.NO_ID;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // The id is read back from saved state so child fragments that the child manager restores
        // find their container view under the same id.
        if (mContainerId == View.NO_ID && savedInstanceState != null) {
            mContainerId = savedInstanceState.getInt(STATE_CONTAINER_ID, View.NO_ID);
        }
        if (mContainerId == View.NO_ID) {
            // A generated id keeps several containers in one activity from sharing a view id.
            mContainerId = View.generateViewId();
        }
        frame.setId(mContainerId);
        return frame;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CONTAINER_ID, mContainerId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        String className = args == null ? null : args.getString(ARG_FRAGMENT_CLASS);
        // Only on first creation; after recreation the child manager restores the first screen
        // itself, and adding it again would put a duplicate on top.
        if (savedInstanceState == null && className != null) {
            Fragment first = getChildFragmentManager().getFragmentFactory()
                    .instantiate(requireContext().getClassLoader(), className);
            first.setArguments(args.getBundle(ARG_FRAGMENT_ARGS));
            // The first screen is not on the child back stack, so Back from it pops the
            // container's own entry in the parent manager.
            getChildFragmentManager().beginTransaction().add(view.getId(), first).commitNow();
        }
    }

    /** Shows the fragment on top of this pane's current screen. */
    public void addFragment(Fragment fragment) {
        View view = getView();
        // Before the view exists or after it is destroyed, the fragment is not added.
        if (view == null) {
            return;
        }
        getChildFragmentManager().beginTransaction()
                .replace(view.getId(), fragment)
                .addToBackStack(null)
                .commit();
    }

    /** Opens the named fragment with its arguments in a new container over the whole window. */
    public static void show(FragmentManager fragmentManager, String fragmentClass, Bundle args) {
        // Committing after state is saved would throw IllegalStateException, so the container is
        // not shown then.
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        ContainerFragment container = new ContainerFragment();
        Bundle containerArgs = new Bundle();
        containerArgs.putString(ARG_FRAGMENT_CLASS, fragmentClass);
        containerArgs.putBundle(ARG_FRAGMENT_ARGS, args);
        container.setArguments(containerArgs);
        // Making the container the primary navigation fragment sends Back to its child stack
        // first; once that is empty, Back pops this entry and removes the container.
        fragmentManager.beginTransaction()
                .add(android.R.id.content, container, fragmentClass)
                .setPrimaryNavigationFragment(container)
                .addToBackStack(fragmentClass)
                .commit();
    }
}
