// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.status;

public final class BStatusString extends BStatusValue {
  public BStatusString(String value, BStatus status) { super(value, status); }
}
