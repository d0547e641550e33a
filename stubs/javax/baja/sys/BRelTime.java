// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.sys;

/** A relative time, a duration in milliseconds. */
public final class BRelTime extends BValue {
  private final long millis;

  private BRelTime(long millis) { this.millis = millis; }

  public static BRelTime makeMinutes(int minutes) { return new BRelTime(minutes * 60000L); }

  public long getMillis() { return millis; }
}
