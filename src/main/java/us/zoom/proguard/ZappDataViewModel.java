package us.zoom.proguard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Data a chat app page shares with the native chat-app bridge: the chat context (input text),
 * whether the page is for a thread, and the action events the app sends (e.g. "closeModal").
 */
public class ZappDataViewModel extends ViewModel {
    private final ObservableData<ZmEvent<String>> actionEvent = new ObservableData<>();
    private final MutableLiveData<String> inputText = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isThread = new MutableLiveData<>();

    /** Posts an action event to the page. */
    public void a(ZmEvent<String> event) {
        actionEvent.postValue(event);
    }

    /** The input text (chat context) of the page. */
    public LiveData<String> b() {
        return inputText;
    }

    /** The action events the app sent (same events as a() posts). */
    public ObservableData<ZmEvent<String>> getActionEvent() {
        return actionEvent;
    }

    public void setInputText(String text) {
        inputText.setValue(text);
    }

    public void setThread(boolean thread) {
        isThread.setValue(thread);
    }

    /** Whether the page was opened for a thread. */
    public LiveData<Boolean> c() {
        return isThread;
    }
}
