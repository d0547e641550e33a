// Stand-in for the Niagara station API: a plain replacement written from this module's callers.
package javax.baja.sys;

import java.lang.reflect.InvocationTargetException;
import java.util.function.Consumer;

/** A component: reports its changes, runs its actions, and is started and stopped by the station. */
public class BComponent extends BComplex {
  private volatile boolean running;

  public static Action newAction(int flags, BFacets facets) { return new Action(); }

  public boolean isRunning() { return running; }

  public BIcon getIcon() { return null; }

  public boolean isParentLegal(BComponent parent) { return true; }

  @Override
  public void set(Property p, BValue v, Context cx) {
    super.set(p, v, cx);
    changed(p, cx);
  }

  public void changed(Property p, Context cx) {}

  // Runs the public do method of the action's name, e.g. updateData runs doUpdateData().
  public BValue invoke(Action action, BValue arg, Context cx) {
    String method = "do" + Character.toUpperCase(action.name.charAt(0)) + action.name.substring(1);
    try {
      return (BValue) getClass().getMethod(method).invoke(this);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  public void atSteadyState() {}

  public void stopped() {}

  /** The station's part: marks this component and its children running, then brings each to steady state. */
  public void start() {
    forEach(c -> c.running = true);
    forEach(BComponent::atSteadyState);
  }

  /** The station's part: stops this component and its children. */
  public void stop() {
    forEach(c -> {
      c.stopped();
      c.running = false;
    });
  }

  private void forEach(Consumer<BComponent> f) {
    f.accept(this);
    for (BValue v : children()) {
      if (v instanceof BComponent) ((BComponent) v).forEach(f);
    }
  }
}
