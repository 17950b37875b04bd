package unnamed;

/**
 * Stand-in for the vehicle plate keyboard's input listener (com.parkingwang.keyboard, obfuscated as
 * da2 in the app; not served): a is told the number after every key and whether it is complete, b
 * the number once it is complete.
 */
public interface da2 {

    void a(String number, boolean isCompleted);

    void b(String number, boolean isAutoCompleted);
}
