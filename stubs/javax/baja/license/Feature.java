// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.license;

/** A licensed feature of a vendor; none is licensed on this stand-in. */
public final class Feature {
  private final String vendor;
  private final String name;

  Feature(String vendor, String name) {
    this.vendor = vendor;
    this.name = name;
  }

  public void check() { throw new FeatureNotLicensedException(vendor + ":" + name + " is not licensed"); }
}
