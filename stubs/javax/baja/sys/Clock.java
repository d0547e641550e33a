// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.sys;

import java.util.Timer;
import java.util.TimerTask;

/** Schedules actions on components; a daemon timer, so it never keeps the program alive. */
public final class Clock {
  private static final Timer timer = new Timer("Clock", true);

  private Clock() {}

  public static Ticket schedule(BComponent component, BRelTime delay, Action action, BValue arg) {
    TimerTask task = new TimerTask() {
      @Override
      public void run() { component.invoke(action, arg, null); }
    };
    timer.schedule(task, delay.getMillis());
    return new Ticket(task);
  }

  public static final class Ticket {
    private final TimerTask task;

    Ticket(TimerTask task) { this.task = task; }

    public void cancel() { task.cancel(); }
  }
}
