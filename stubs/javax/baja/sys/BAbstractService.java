// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.sys;

/** A station service, registered under the types it names. */
public abstract class BAbstractService extends BComponent {
  public abstract Type[] getServiceTypes();
}
