package us.zoom.proguard;

import java.util.Map;

/** A text with {name} placeholders filled from a map. */
public final class MessageTemplate {
    private final String template;

    public MessageTemplate(String template) {
        this.template = template == null ? "" : template;
    }

    /** Replaces each {key} of the map by its value (null as ""); other placeholders stay as they are. */
    public String format(Map<String, String> values) {
        String result = template;
        if (values != null) {
            for (Map.Entry<String, String> e : values.entrySet()) {
                result = result.replace("{" + e.getKey() + "}", e.getValue() == null ? "" : e.getValue());
            }
        }
        return result;
    }
}
