// Stand-in for the window library's layout-change callback wrapper (obfuscated o2.m_2; the real one is internal): c receives each new layout info.
package o2;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;

public final class m_2 {
    public final Consumer<WindowLayoutInfo> c;

    public m_2(Consumer<WindowLayoutInfo> c) {
        this.c = c;
    }
}
