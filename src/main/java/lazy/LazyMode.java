/*
 * Lists two lazy modes, SYNCHRONIZED and NONE, as plain constants with no behaviour of their own.
 */
package lazy;

public enum LazyMode {
  SYNCHRONIZED,
  NONE
}
