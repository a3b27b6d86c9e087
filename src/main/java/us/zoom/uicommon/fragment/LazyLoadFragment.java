package us.zoom.uicommon.fragment;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;

/**
 * A full-screen fragment that loads its data late: lazyLoadData runs the first time it is resumed
 * and visible (again after its view is recreated). The back key goes to onbackpressed first.
 */
public abstract class LazyLoadFragment extends BaseDialogFragment {
    private final LazyLoader lazyLoader = new LazyLoader(this, this::lazyLoadData);

    public abstract void lazyLoadData();

    /** Pushes the tasks this fragment runs when its event comes (see the subclass); nothing by default. */
    public void registerEventTasks() {
    }

    public EventTaskManager getNonNullEventTaskManagerOrThrowException() {
        return getEventTaskManager();
    }

    /** True when the fragment handled the back key itself. */
    public boolean onbackpressed() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!onbackpressed()) {
                    setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoader.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyLoader.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyLoader.onDestroyView();
    }
}
