// Stand-in for the player-library's playback exception (obfuscated w3.m_2).
package w3;

public class m_2 extends Exception {
    public m_2(String message) {
        super(message);
    }
}
