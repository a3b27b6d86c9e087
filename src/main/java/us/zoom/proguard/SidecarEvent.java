package us.zoom.proguard;

/** An event the sidecar bridge posts to the sidecar page: text names the action, data carries its payload. */
public class SidecarEvent<T> {
    private String text;
    private T data;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
