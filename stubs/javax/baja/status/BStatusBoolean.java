// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.status;

public final class BStatusBoolean extends BStatusValue {
  public BStatusBoolean(boolean value, BStatus status) { super(value, status); }
}
