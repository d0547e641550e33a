// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.sys;

import java.util.HashMap;
import java.util.Map;

/** A value made of property slots; a component default becomes a new child of each instance. */
public class BComplex extends BValue {
  private final Map<Property, BValue> values = new HashMap<>();
  private BComplex parent;
  private String name;

  public BComplex() {
    for (Property p : getType().getProperties()) {
      BValue v = p.defaultValue;
      if (v instanceof BComplex) {
        try {
          v = v.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException(e);
        }
      }
      put(p, v);
    }
  }

  public static Property newProperty(int flags, BValue defaultValue, BFacets facets) {
    return new Property(defaultValue);
  }

  public static Property newProperty(int flags, boolean defaultValue, BFacets facets) {
    return newProperty(flags, BBoolean.make(defaultValue), facets);
  }

  public Type getType() { return Sys.loadType(getClass()); }

  public BComplex getParent() { return parent; }

  public String getName() { return name; }

  public BValue get(Property p) { return values.get(p); }

  public void set(Property p, BValue v, Context cx) { put(p, v); }

  private void put(Property p, BValue v) {
    if (v instanceof BComplex) {
      ((BComplex) v).parent = this;
      ((BComplex) v).name = p.name;
    }
    values.put(p, v);
  }

  public boolean getBoolean(Property p) { return ((BBoolean) get(p)).getBoolean(); }

  public void setBoolean(Property p, boolean v, Context cx) { set(p, BBoolean.make(v), cx); }

  public String getString(Property p) { return ((BString) get(p)).getString(); }

  public void setString(Property p, String v, Context cx) { set(p, BString.make(v), cx); }

  // The child components, in no set order.
  Iterable<BValue> children() { return values.values(); }
}
