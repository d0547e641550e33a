// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.sys;

/** An action slot; its Type names it after the static field that holds it. */
public final class Action {
  String name;
}
