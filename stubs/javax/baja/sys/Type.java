// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** The type of a class, one per class (see Sys.loadType). */
public final class Type {
  private final Class<?> cls;
  private List<Property> properties;

  Type(Class<?> cls) { this.cls = cls; }

  public boolean is(Type other) { return other.cls.isAssignableFrom(cls); }

  // Names the slots after their public static fields on first use, once the class has set them.
  synchronized List<Property> getProperties() {
    if (properties == null) {
      properties = new ArrayList<>();
      for (Field f : cls.getFields()) {
        if (!Modifier.isStatic(f.getModifiers())) continue;
        try {
          Object slot = f.get(null);
          if (slot instanceof Property) {
            ((Property) slot).name = f.getName();
            properties.add((Property) slot);
          } else if (slot instanceof Action) {
            ((Action) slot).name = f.getName();
          }
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    return properties;
  }
}
