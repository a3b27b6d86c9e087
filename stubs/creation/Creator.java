// Stands in for the JSON library's object constructor.
package creation;

public interface Creator {
    Object instantiate();
}
