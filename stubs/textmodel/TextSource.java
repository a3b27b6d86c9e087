// Stands in for the UI toolkit's text layout result (layout input holding the annotated text).
package textmodel;

public final class TextSource {
    public final Content content;

    public TextSource(String text) {
        this.content = new Content(new Body(text));
    }

    public static final class Content {
        public final Body body;

        public Content(Body body) {
            this.body = body;
        }
    }

    public static final class Body {
        public final String text;

        public Body(String text) {
            this.text = text;
        }
    }
}
