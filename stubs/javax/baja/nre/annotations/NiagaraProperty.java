// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.nre.annotations;

public @interface NiagaraProperty {
  String name();
  String type();
  String defaultValue();
  int flags() default 0;
  Facet[] facets() default {};
}
