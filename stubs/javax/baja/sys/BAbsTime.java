// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.sys;

import java.time.Instant;

/** An absolute time; NULL stands for none. */
public final class BAbsTime extends BValue {
  public static final BAbsTime NULL = new BAbsTime(null);

  private final Instant instant;

  private BAbsTime(Instant instant) { this.instant = instant; }

  public static BAbsTime now() { return new BAbsTime(Instant.now()); }

  @Override
  public String toString() { return instant == null ? "null" : instant.toString(); }
}
