// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
// It holds no licence: every feature it hands out refuses its check.
package javax.baja.license;

public final class LicenseManager {
  public Feature getFeature(String vendor, String name) { return new Feature(vendor, name); }
}
