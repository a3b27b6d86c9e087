// Stands in for the type-resolver library's switch for keeping a type variable whose bounds did not change.
package generics;

public final class GenericTypes {
    public static boolean preserveIdentity = true;

    private GenericTypes() {}
}
