// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
// Declarations only: the station's slot generator reads these; nothing here does.
package javax.baja.nre.annotations;

public @interface NiagaraType {
}
