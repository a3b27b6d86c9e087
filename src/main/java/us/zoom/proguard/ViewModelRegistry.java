/*
 * Tracks live view models in one process-wide list of weak references, so registering never keeps
 * a view model from being collected. Every method locks the same instance. Both unregister and the
 * class lookup drop entries whose view model is already gone.
 */
package us.zoom.proguard;

import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The view models alive in the process (held weakly, by identity), found by class. */
public final class ViewModelRegistry {
    private static final ViewModelRegistry INSTANCE = new ViewModelRegistry();

    private final List<WeakReference<ViewModel>> viewModels = new ArrayList<>();

    private ViewModelRegistry() {
    }

    public static ViewModelRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * There is no duplicate check: registering the same view model twice adds two entries, and one
     * unregister removes both.
     */
    public synchronized void register(ViewModel viewModel) {
        viewModels.add(new WeakReference<>(viewModel));
    }

    public synchronized void unregister(ViewModel viewModel) {
        for (Iterator<WeakReference<ViewModel>> it = viewModels.iterator(); it.hasNext(); ) {
            ViewModel registered = it.next().get();
            if (registered == null || registered == viewModel) {
                it.remove();
            }
        }
    }

    /** The registered view models of exactly this class. */
    public synchronized List<ViewModel> getViewModels(Class<? extends ViewModel> cls) {
        // This is a fresh list, so callers may change it without touching the registry.
        List<ViewModel> result = new ArrayList<>();
        for (Iterator<WeakReference<ViewModel>> it = viewModels.iterator(); it.hasNext(); ) {
            ViewModel viewModel = it.next().get();
            if (viewModel == null) {
                it.remove();
            } else if (viewModel.getClass() == cls) {
                result.add(viewModel);
            }
        }
        return result;
    }
}
