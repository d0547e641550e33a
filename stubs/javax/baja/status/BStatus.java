// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.status;

import javax.baja.sys.BValue;

/** The status of a value or component. */
public final class BStatus extends BValue {
  public static final BStatus ok = new BStatus("ok");
  public static final BStatus disabled = new BStatus("disabled");
  public static final BStatus fault = new BStatus("fault");
  public static final BStatus down = new BStatus("down");
  public static final BStatus nullStatus = new BStatus("null");

  private final String name;

  private BStatus(String name) { this.name = name; }

  @Override
  public String toString() { return name; }
}
