// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.sys;

/** An icon named by its ord, e.g. module://itecVkgSignals/rc/Logo_VKG.png. */
public final class BIcon extends BValue {
  private final String ord;

  private BIcon(String ord) { this.ord = ord; }

  public static BIcon make(String ord) { return new BIcon(ord); }
}
