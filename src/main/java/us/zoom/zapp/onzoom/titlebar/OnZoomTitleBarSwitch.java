/*
 * Keeps one title bar per Type, created on first use and reused afterwards, and forwards calls to
 * the bar of the current type. The DEFAULT bar exists from construction. Callers pick a type
 * through setType or getTitleView, bind a fragment, and then call setup, which relies on the views
 * that createView filled in.
 */
package us.zoom.zapp.onzoom.titlebar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class OnZoomTitleBarSwitch {
    private Type currentType = Type.DEFAULT;
    private final Map<Type, AbsOnZoomTitleBar> titleBars;
    
    public OnZoomTitleBarSwitch() {
        titleBars = new HashMap<>();
        // Because DEFAULT is filled here, createTitleBar never builds a bar for it.
        titleBars.put(Type.DEFAULT, new NullTitleBar());
    }
    
    public enum Type {
        VIRTUAL("Virtual", 1),
        IN_PERSON("InPerson", 2),
        DEFAULT("default", -1);
        
        private final String mUniqueName;
        private final int mUrlType;
        Type(String name, int type) {
            mUniqueName = name;
            mUrlType = type;
        }
        
        /**
         * Matching is exact and case-sensitive: "InPerson" gives IN_PERSON, but "inperson" or null
         * gives DEFAULT.
         */
        public static Type get(String name) {
            if (VIRTUAL.mUniqueName.equals(name)) return VIRTUAL;
            if (IN_PERSON.mUniqueName.equals(name)) return IN_PERSON;
            return DEFAULT;
        }
        
        /**
         * 1 gives VIRTUAL and 2 gives IN_PERSON; any other number, such as 0 or -1, gives DEFAULT.
         */
        public static Type get(int type) {
            if (VIRTUAL.mUrlType == type) return VIRTUAL;
            if (IN_PERSON.mUrlType == type) return IN_PERSON;
            return DEFAULT;
        }
    }
    
    @NonNull
    private AbsOnZoomTitleBar createTitleBar(Type type) {
        switch (type) {
            case IN_PERSON:
                return new InPersonTitleBar();
            case VIRTUAL:
            // VIRTUAL shares BasicTitleBar with any type not listed.
            default:
                return new BasicTitleBar();
        }
    }
    
    public void setType(Type type) {
        currentType = type;
        if (!titleBars.containsKey(type)) {
            titleBars.put(type, createTitleBar(type));
        }
    }
    
    public void bindDefaultFragment(Fragment fragment) {
        bindFragment(Type.DEFAULT, fragment);
    }
    
    public Type getType() {
        return currentType;
    }
    
    public View getTitleView(Type type, Fragment fragment) {
        // Each call binds the fragment and inflates a new view, replacing the views the cached bar
        // held before.
        if (!currentType.equals(type)) setType(type);
        AbsOnZoomTitleBar titleBar = titleBars.get(currentType);
        return titleBar == null ? null : titleBar.bindFragment(fragment).createView();
    }
    
    /**
     * Unlike the other forwarders, this one targets a given type and does nothing if that bar has
     * not been created yet.
     */
    public void bindFragment(Type type, Fragment fragment) {
        AbsOnZoomTitleBar titleBar = titleBars.get(type);
        if (titleBar != null) {
            titleBar.bindFragment(fragment);
        }
    }

    public void performAction(AbsOnZoomTitleBar.Action action) {
        AbsOnZoomTitleBar titleBar = titleBars.get(currentType);
        if (titleBar != null) {
            titleBar.performAction(action);
        }
    }
    public void performActionWithData(AbsOnZoomTitleBar.Action action, Object loadData) {
        AbsOnZoomTitleBar titleBar = titleBars.get(currentType);
        if (titleBar != null) {
            titleBar.performActionWithData(action, loadData);
        }
    }
    
    public void clearFragments() {
        // Clears every cached bar, not only the current one; the bars stay in the map and can be
        // bound again.
        for (AbsOnZoomTitleBar titleBar : titleBars.values()) {
            titleBar.clear();
        }
    }
    
    public void setup() {
        AbsOnZoomTitleBar titleBar = titleBars.get(currentType);
        if (titleBar != null) {
            titleBar.setup();
        }
    }

    public void hideChevron() {
        AbsOnZoomTitleBar titleBar = titleBars.get(currentType);
        if (titleBar != null) {
            titleBar.hideChevron();
        }
    }
}
