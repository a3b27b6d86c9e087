package us.zoom.proguard;

import androidx.fragment.app.Fragment;

import us.zoom.module.api.PageAction;

/**
 * A request to the main module to show, hide or remove a fragment page, found by its tag; the
 * fragment class builds the page when it is not there yet.
 */
public class FragmentPage {
    private final PageAction action;
    private final Class<? extends Fragment> fragmentClass;
    private final String tag;
    private boolean addToBackStack = true;

    public FragmentPage(PageAction action, Class<? extends Fragment> fragmentClass, String tag) {
        this.action = action;
        this.fragmentClass = fragmentClass;
        this.tag = tag;
    }

    public PageAction getAction() {
        return action;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    public String getTag() {
        return tag;
    }

    public boolean isAddToBackStack() {
        return addToBackStack;
    }

    /** Whether the change goes on the back stack (true unless set otherwise). */
    public void setAddToBackStack(boolean addToBackStack) {
        this.addToBackStack = addToBackStack;
    }
}
