// Stand-in for the Baja host: a manager's commands.
package javax.baja.workbench.mgr;

import javax.baja.sys.Context;
import javax.baja.ui.BMenu;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;
import javax.baja.util.Lexicon;
import javax.baja.workbench.component.table.ComponentTableSubject;

/**
 * Only New and Discover do anything: New commits the edit from promptForNew if that is not null,
 * and Discover returns doDiscover. Both hooks return null here, and makeCommands,
 * getDropDownCommands and makePopup give empty or unchanged results.
 */
public abstract class MgrController
{
  /** A command of a manager. */
  public interface IMgrCommand
  {
    CommandArtifact invoke() throws Exception;
  }

  /** A command whose invoke() calls doInvoke(). */
  public static class MgrCommand implements IMgrCommand
  {
    private final String label;
    private int flags;
    private boolean enabled = true;

    public MgrCommand(BWidget owner, Lexicon lex, String key) { this(owner, lex.getText(key)); }

    public MgrCommand(BWidget owner, String label) { this.label = label; }

    public String getLabel() { return label; }

    public int getFlags() { return flags; }

    public void setFlags(int flags) { this.flags = flags; }

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public CommandArtifact invoke() throws Exception { return doInvoke(); }

    public CommandArtifact doInvoke() throws Exception { return null; }
  }

  private final BAbstractManager manager;

  public final MgrCommand newCommand;
  public final MgrCommand edit;
  public final MgrCommand learnMode;
  public final MgrCommand newFolder;
  public final MgrCommand discover;
  public final MgrCommand cancel;
  public final MgrCommand add;

  protected MgrController(BAbstractManager manager)
  {
    this.manager = manager;
    newCommand = new MgrCommand(manager, "New")
    {
      public CommandArtifact doInvoke() throws Exception
      {
        MgrEdit e = promptForNew(null);
        if (e != null) e.commit();
        return null;
      }
    };
    edit = new MgrCommand(manager, "Edit");
    learnMode = new MgrCommand(manager, "Learn Mode");
    newFolder = new MgrCommand(manager, "New Folder");
    discover = new MgrCommand(manager, "Discover")
    {
      public CommandArtifact doInvoke() throws Exception { return doDiscover(null); }
    };
    cancel = new MgrCommand(manager, "Cancel");
    add = new MgrCommand(manager, "Add");
  }

  public BAbstractManager getManager() { return manager; }

  public MgrEdit makeEdit(String title) { return new MgrEdit(manager, title); }

  public MgrEdit promptForNew(Context cx) throws Exception { return null; }

  public CommandArtifact doDiscover(Context cx) throws Exception { return null; }

  protected IMgrCommand[] makeCommands() { return new IMgrCommand[0]; }

  public IMgrCommand[] getDropDownCommands(IMgrCommand defaultCommand) { return new IMgrCommand[0]; }

  public void disableAll()
  {
    for (MgrCommand c : new MgrCommand[] { newCommand, edit, learnMode, newFolder, discover, cancel, add }) c.setEnabled(false);
  }

  public BMenu makePopup(BMgrTable table, ComponentTableSubject subject, BMenu menu) { return menu; }
}
