// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.sys;

/** A property slot; its Type names it after the static field that holds it. */
public final class Property {
  String name;
  final BValue defaultValue;

  Property(BValue defaultValue) { this.defaultValue = defaultValue; }
}
