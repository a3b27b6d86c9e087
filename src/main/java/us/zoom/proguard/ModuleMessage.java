package us.zoom.proguard;

/** A message to a module: the module (ZmModules ordinal), the message type (ordinal) and data. */
public class ModuleMessage<T> {
    private final int moduleType;
    private final int messageType;
    private final T data;

    public ModuleMessage(int moduleType, int messageType, T data) {
        this.moduleType = moduleType;
        this.messageType = messageType;
        this.data = data;
    }

    public int getModuleType() {
        return moduleType;
    }

    public int getMessageType() {
        return messageType;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ModuleMessage{moduleType=" + moduleType + ", messageType=" + messageType + ", data=" + data + "}";
    }
}
