// Stand-in for the Baja host: a component, with dynamic slots, a running state and actions.
package javax.baja.sys;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import javax.baja.log.Log;
import javax.baja.naming.BOrd;
import javax.baja.nav.BINavNode;
import javax.baja.util.Invocation;

public class BComponent extends BComplex implements BINavNode
{
  private volatile boolean running;
  private int nameCount;

////////////////////////////////////////////////////////////////
// Dynamic slots
////////////////////////////////////////////////////////////////

  public Property add(String name, BValue value) { return add(name, value, 0, null, null); }

  public Property add(String name, BValue value, Context cx) { return add(name, value, 0, null, cx); }

  /** The parent's checkAdd first, then the child's isParentLegal; a child added while running starts. */
  public Property add(String name, BValue value, int flags, BFacets facets, Context cx)
  {
    if (name == null) name = uniqueName(value);
    checkAdd(name, value, flags, facets, cx);
    if (value instanceof BComponent && !((BComponent) value).isParentLegal(this))
      throw new IllegalArgumentException("Parent not legal for " + name);
    if (getSlot(name) != null) throw new DuplicateSlotException(name);
    if (value instanceof BComplex && ((BComplex) value).parent != null)
      throw new IllegalArgumentException(name + " already has a parent");
    Property p = addSlot(name, value, flags, facets);
    if (running && value instanceof BComponent) ((BComponent) value).start();
    return p;
  }

  private String uniqueName(BValue value)
  {
    String base = value.getType().getTypeName();
    String name = base;
    while (getSlot(name) != null) name = base + (++nameCount);
    return name;
  }

  public void remove(String name) { remove(getProperty(name), null); }

  /** checkRemove first; frozen slots cannot be removed; a removed component stops. */
  public void remove(Property prop, Context cx)
  {
    if (prop == null) throw new IllegalArgumentException("No such slot");
    if (prop.isFrozen()) throw new IllegalArgumentException("Cannot remove frozen slot " + prop.getName());
    checkRemove(prop, cx);
    BValue v = values.remove(prop);
    slots.remove(prop);
    flags.remove(prop);
    if (v instanceof BComponent) ((BComponent) v).stop();
    if (v instanceof BComplex) detach((BComplex) v);
  }

  /** Removes every dynamic slot. */
  public void removeAll(Context cx)
  {
    for (Slot s : new ArrayList<>(slots))
      if (s instanceof Property && !s.isFrozen()) remove((Property) s, cx);
  }

  public void rename(Property prop, String newName, Context cx)
  {
    if (prop.isFrozen()) throw new IllegalArgumentException("Cannot rename frozen slot " + prop.getName());
    checkRename(prop, newName, cx);
    if (getSlot(newName) != null) throw new DuplicateSlotException(newName);
    prop.name = newName;
  }

  public void checkAdd(String name, BValue value, int flags, BFacets facets, Context cx) {}

  public void checkRemove(Property prop, Context cx) {}

  public void checkRename(Property prop, String newName, Context cx) {}

  public boolean isParentLegal(BComponent parent) { return true; }

  @SuppressWarnings("unchecked")
  public <T> T[] getChildren(Class<T> cls)
  {
    List<T> list = new ArrayList<>();
    for (Property p : propertyList())
      if (cls.isInstance(get(p))) list.add((T) get(p));
    return list.toArray((T[]) java.lang.reflect.Array.newInstance(cls, list.size()));
  }

  public BComponent[] getChildComponents() { return getChildren(BComponent.class); }

////////////////////////////////////////////////////////////////
// Life cycle
////////////////////////////////////////////////////////////////

  public boolean isRunning() { return running; }

  /** running, then started() (an exception is logged), then the children, then descendantsStarted(). */
  public void start()
  {
    if (running) return;
    running = true;
    try { started(); }
    catch (Throwable e) { Log.getLog("sys").error("Cannot start " + getName() + ": " + e, e); }
    for (BComponent kid : getChildComponents()) kid.start();
    try { descendantsStarted(); }
    catch (Throwable e) { Log.getLog("sys").error("descendantsStarted " + getName() + ": " + e, e); }
  }

  public void stop()
  {
    if (!running) return;
    for (BComponent kid : getChildComponents()) kid.stop();
    try { stopped(); }
    catch (Throwable e) { Log.getLog("sys").error("Cannot stop " + getName() + ": " + e, e); }
    running = false;
  }

  public void started() throws Exception {}

  public void descendantsStarted() throws Exception {}

  public void stopped() throws Exception {}

  /**
   * Does nothing in this stub; the real lease subscribes the component, and its descendants to the
   * given depth, for a limited time.
   */
  public void lease(int depth) {}

////////////////////////////////////////////////////////////////
// Actions
////////////////////////////////////////////////////////////////

  /** Calls do&lt;Name&gt; on this component, with the argument where it takes one. */
  public BValue invoke(Action action, BValue arg, Context cx)
  {
    String name = action.getName();
    String method = "do" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
    for (Class<?> c = getClass(); c != null; c = c.getSuperclass())
    {
      for (Method m : c.getDeclaredMethods())
      {
        if (!m.getName().equals(method) || m.getParameterCount() > 2) continue;
        m.setAccessible(true);
        Object[] args = m.getParameterCount() == 0 ? new Object[0]
          : m.getParameterCount() == 1 ? new Object[] { arg } : new Object[] { arg, cx };
        try
        {
          Object r = m.invoke(this, args);
          return r instanceof BValue ? (BValue) r : null;
        }
        catch (InvocationTargetException e)
        {
          Throwable t = e.getCause();
          if (t instanceof RuntimeException) throw (RuntimeException) t;
          if (t instanceof Error) throw (Error) t;
          throw new RuntimeException(t);
        }
        catch (IllegalAccessException e)
        {
          throw new RuntimeException(e);
        }
      }
    }
    throw new IllegalArgumentException("No " + method + " on " + getClass().getSimpleName());
  }

  /** Runs the invocation on a worker thread. */
  public void postAsync(Invocation inv) { Sys.async(inv); }

////////////////////////////////////////////////////////////////
// Navigation
////////////////////////////////////////////////////////////////

  public BINavNode[] getNavChildren() { return getChildComponents(); }

  public boolean isNavChild() { return true; }

  /**
   * Gives a plain string here, empty for a component without a parent, where the real method
   * returns a SlotPath object.
   */
  public String getSlotPath()
  {
    if (parent == null) return "";
    String up = parent instanceof BComponent ? ((BComponent) parent).getSlotPath() : "";
    return up + "/" + getName();
  }

  public BOrd getNavOrd() { return BOrd.make("station:|slot:" + (parent == null ? "/" : getSlotPath())); }
}
