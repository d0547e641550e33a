// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.sys;

/** An icon named by its ord; this stand-in draws none. */
public final class BIcon extends BValue {
  private BIcon() {}

  public static BIcon make(String ord) { return new BIcon(); }
}
