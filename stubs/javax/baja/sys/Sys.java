// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.sys;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.baja.license.LicenseManager;

public final class Sys {
  private static final Map<Class<?>, Type> types = new ConcurrentHashMap<>();
  private static final LicenseManager licenseManager = new LicenseManager();

  private Sys() {}

  public static Type loadType(Class<?> cls) { return types.computeIfAbsent(cls, Type::new); }

  public static LicenseManager getLicenseManager() { return licenseManager; }
}
