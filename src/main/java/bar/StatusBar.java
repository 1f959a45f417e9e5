/*
 * Empty class with no state or behaviour; StatusBars.current hands out new instances of it.
 */
package bar;

public final class StatusBar {
}
