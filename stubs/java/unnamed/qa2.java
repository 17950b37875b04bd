package unnamed;

import java.util.List;

/**
 * Stand-in for the permission library's result callback (obfuscated as qa2 in the code; the library
 * is not served): b reports the granted permissions and whether all were granted, a the denied ones
 * and whether the user chose never to be asked again.
 */
public interface qa2 {
    void b(List<String> granted, boolean all);

    default void a(List<String> denied, boolean never) {
    }
}
