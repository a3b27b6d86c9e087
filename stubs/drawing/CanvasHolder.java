// Stands in for the UI toolkit's draw scope: its current size (packed, see geometry.SizeUtils) and its transform.
package drawing;

import android.graphics.Matrix;

public class CanvasHolder {
    private long size;
    private final Transform transform = new Transform();

    public CanvasHolder(long size) {
        this.size = size;
    }

    public long currentSize() {
        return size;
    }

    public void resize(long size) {
        this.size = size;
    }

    public Transform transform() {
        return transform;
    }

    /** The transform applied to what is drawn. */
    public static final class Transform {
        public final Matrix matrix = new Matrix();

        public void translate(float x, float y) {
            matrix.preTranslate(x, y);
        }

        public void rotate(float sin, float cos) {
            matrix.preConcat(rotation(sin, cos));
        }

        private static Matrix rotation(float sin, float cos) {
            Matrix m = new Matrix();
            m.setSinCos(sin, cos);
            return m;
        }
    }
}
