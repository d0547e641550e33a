// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.license;

public class FeatureNotLicensedException extends RuntimeException {
  public FeatureNotLicensedException(String message) { super(message); }
}
