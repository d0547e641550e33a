// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.status;

import javax.baja.sys.BValue;

/** A value with its status. */
public class BStatusValue extends BValue {
  private final Object value;
  private final BStatus status;

  BStatusValue(Object value, BStatus status) {
    this.value = value;
    this.status = status;
  }

  @Override
  public String toString() { return (value instanceof String ? "\"" + value + "\"" : value) + " {" + status + "}"; }
}
