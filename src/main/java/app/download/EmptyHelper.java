/*
 * Declares one static method, noOp, whose body does nothing.
 */
package app.download;

public final class EmptyHelper {

    public static void noOp() {}
}
