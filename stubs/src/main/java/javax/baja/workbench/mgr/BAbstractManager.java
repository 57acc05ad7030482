// Stand-in for the Baja host: a manager view over a container, with its model, controller and learn.
package javax.baja.workbench.mgr;

import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.workbench.BWbEditor;

public abstract class BAbstractManager extends BWbEditor
{
  private MgrModel model;
  private MgrController controller;
  private MgrLearn learn;

  public void doLoadValue(BObject obj, Context cx)
  {
    super.doLoadValue(obj, cx);
    if (model == null)
    {
      model = makeModel();
      controller = makeController();
      learn = makeLearn();
    }
  }

  protected abstract MgrModel makeModel();

  protected abstract MgrController makeController();

  protected MgrLearn makeLearn() { return null; }

  public MgrModel getModel() { return model; }

  public MgrController getController() { return controller; }

  public MgrLearn getLearn() { return learn; }
}
