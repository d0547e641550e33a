// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.nre.annotations;

public @interface NiagaraProperties {
  NiagaraProperty[] value();
}
