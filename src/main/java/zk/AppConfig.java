/*
 * Holds one process-wide mutable static int; the private constructor stops anyone making
 * instances.
 */
package zk;

public final class AppConfig {
    public static int value;

    private AppConfig() {
    }
}
