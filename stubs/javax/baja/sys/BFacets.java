// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.sys;

import java.util.Collections;
import java.util.Map;

/** Named values that describe a slot. */
public final class BFacets extends BValue {
  public static final String SHOW_SECONDS = "showSeconds";
  public static final String MAX = "max";

  private final Map<String, BValue> values;

  private BFacets(Map<String, BValue> values) { this.values = values; }

  public static BFacets make(String name, BValue value) { return new BFacets(Collections.singletonMap(name, value)); }
}
