// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.sys;

/** Base of every slot value. */
public class BValue {
}
