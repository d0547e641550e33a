// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.sys;

/** Facets describe a slot to the station's editors, which this stand-in has none of. */
public final class BFacets extends BValue {
  public static final String SHOW_SECONDS = "showSeconds";
  public static final String MAX = "max";

  private BFacets() {}

  public static BFacets make(String name, BValue value) { return new BFacets(); }
}
