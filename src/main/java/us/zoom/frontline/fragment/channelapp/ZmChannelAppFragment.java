/*
 * A fragment whose view, data loading and cleanup are all passed to a UniteZmMediaStreamLogic that
 * it builds with itself as host. getInstance returns a bare instance whose only argument is
 * module_type. showAsActivity copies the fields of a ChannelAppInfo into a Bundle under the KEY_
 * constants and opens the fragment by class name through SimpleActivity. The logic object is
 * called in lifecycle order: init in onCreate, createView, loadData on lazy load, then releaseView
 * and release before the matching super calls.
 */
package us.zoom.frontline.fragment.channelapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.proguard.BundleUtils;
import us.zoom.proguard.ChannelAppInfo;
import us.zoom.proguard.UniteZmMediaStreamHost;
import us.zoom.proguard.UniteZmMediaStreamLogic;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.fragment.ZMILazyLoadFragment;

public class ZmChannelAppFragment extends ZMILazyLoadFragment implements UniteZmMediaStreamHost {

    /**
     * Bundle keys written by showAsActivity; whatever reads these arguments must use the same
     * strings.
     */
    public final static String KEY_APP_ID = "key_app_id";
    public final static String KEY_ROUTING_URL = "key_routing_url";
    public final static String KEY_SESSION_ID = "key_session_id";
    public final static String KEY_ACTION_ID = "key_action_id";
    public final static String KEY_OPEN_SRC = "key_open_src";
    public final static String KEY_IS_GROUP = "key_is_group";

    /**
     * Set at field initialisation and passed this as its host, so it exists before onCreate runs
     * and lasts for the fragment's lifetime.
     */
    private final UniteZmMediaStreamLogic uniteZmMediaStreamLogic = new UniteZmMediaStreamLogic(this);

    public static ZmChannelAppFragment getInstance() {
        // Uses the same module_type value that showAsActivity writes, so both entry points should
        // keep it in step.
        Bundle args = BundleUtils.createBundle("module_type", 35);

        ZmChannelAppFragment fragment = new ZmChannelAppFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static void showAsActivity(ZMActivity activity, ChannelAppInfo channelAppInfo) {
        Bundle args = new Bundle();
        // channelAppInfo must not be null, since each field is read from it with no check.
        args.putString(KEY_APP_ID, channelAppInfo.getAppId());
        args.putString(KEY_ROUTING_URL, channelAppInfo.getRoutingUrl());
        args.putString(KEY_SESSION_ID, channelAppInfo.getSessionId());
        args.putString(KEY_ACTION_ID, channelAppInfo.getActionId());
        args.putString(KEY_OPEN_SRC, channelAppInfo.getOpenSrc());
        args.putBoolean(KEY_IS_GROUP, channelAppInfo.isGroup());
        args.putInt("module_type", 35);
        SimpleActivity.show(activity, ZmChannelAppFragment.class.getName(), args, 0, 1, false, 1);
    }

    @Override
    public void lazyLoadData() {
        uniteZmMediaStreamLogic.loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uniteZmMediaStreamLogic.init(savedInstanceState, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return uniteZmMediaStreamLogic.createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The logic's resources are released before the base fragment is torn down.
        uniteZmMediaStreamLogic.release();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The view-level state is released before super.onDestroyView, while the view hierarchy
        // still exists.
        uniteZmMediaStreamLogic.releaseView();
        super.onDestroyView();
    }
}
