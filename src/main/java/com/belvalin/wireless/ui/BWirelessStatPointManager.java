/*
 * Provides the Workbench table view for a wireless stat device's point folder. Its model gives
 * each new control point a proxy ext chosen by the point's kind. Its controller adds commands to
 * add or remove all points, and these reach the device ext through this manager. The manager looks
 * up the device ext once from the folder being viewed and keeps it. The column set is built in the
 * constructor, and the model returns that same array.
 */
package com.belvalin.wireless.ui;

import com.belvalin.wireless.BWirelessStatDevice;
import com.belvalin.wireless.point.BWirelessStatBooleanProxyExt;
import com.belvalin.wireless.point.BWirelessStatEnumProxyExt;
import com.belvalin.wireless.point.BWirelessStatNumericProxyExt;
import com.belvalin.wireless.point.BWirelessStatPointDeviceExt;

import javax.baja.control.BBooleanPoint;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BStringPoint;
import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.control.ext.BNullProxyExt;
import javax.baja.driver.point.BIPointFolder;
import javax.baja.driver.point.BProxyExt;
import javax.baja.driver.ui.point.BPointManager;
import javax.baja.driver.ui.point.PointController;
import javax.baja.driver.ui.point.PointModel;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BMenu;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.util.UiLexicon;
import javax.baja.workbench.component.table.ComponentTableSubject;
import javax.baja.workbench.mgr.BMgrTable;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
 * Point manager for wireless stat devices.
 */
public class BWirelessStatPointManager extends BPointManager
{
  /*-
   class BWirelessStatPointManager 
   {
   }                                                                                                       
   -*/
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BWirelessStatPointManager.class);

  //endregion Type

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  /**
   * Adds all points of the device ext.
   */
  public CommandArtifact doAddAllPoints()
  {
    ((BWirelessStatPointManager) getController().getManager()).getDeviceExt().doAddAllPoints();
    // The manager is found through the controller and cast back to this class, so the work runs on
    // whichever manager owns the controller, with its cached device ext.
    return null;
  }

  /**
   * Deletes all points of the device ext.
   */
  public CommandArtifact doRemoveAllPoints()
  {
    ((BWirelessStatPointManager) getController().getManager()).getDeviceExt().doDeleteAllPoints();
    return null;
  }

  /**
   * Called by the AddAllDevices command; it changes nothing and returns no artifact.
   */
  public CommandArtifact doAddAllDevices()
  {
    // nothing to do here
    return null;
  }

  /**
   * @see javax.baja.driver.ui.point.PointModel
   */
  class WirelessStatPointModel extends PointModel
  {

    WirelessStatPointModel(BPointManager manager)
    {
      super(manager);
    }

    @Override
    protected MgrColumn[] makeColumns()
    {
      // Returns the shared cols array built by initColumns, not a fresh copy per call.
      return cols;
    }

    @Override
    public BComponent newInstance(MgrTypeInfo type) throws Exception
    {
      // The chosen type must make a BControlPoint, or this cast throws before any ext is set.
      BControlPoint component = (BControlPoint) type.newInstance();

      // setup proxy ext based on type
      BAbstractProxyExt ext = new BNullProxyExt();// This is the default

      // Boolean, numeric and enum points get the matching wireless ext, string points get a null
      // ext, and any other control point type keeps the null ext default.
      if (component instanceof BBooleanPoint)
        ext = new BWirelessStatBooleanProxyExt();
      else if (component instanceof BNumericPoint)
        ext = new BWirelessStatNumericProxyExt();
      else if (component instanceof BEnumPoint)
        ext = new BWirelessStatEnumProxyExt();
      else if (component instanceof BStringPoint)
        ext = new BNullProxyExt();

      // Only an ext that is a BProxyExt gets device facets; every other ext reaches setProxyExt
      // with no facet setup.
      if (ext instanceof BProxyExt)
      {
        BProxyExt proxyExt = (BProxyExt) ext;
        // For Device Facet, we want separate instances of Facets
        BFacets deviceFacets = (BFacets) component.getFacets().newCopy();
        proxyExt.setDeviceFacets(deviceFacets);
      }

      // The ext is attached only after its device facets are set, so the point gets it fully
      // configured.
      component.setProxyExt(ext);
      return component;
    }

  }

  class WirelessStatPointController extends PointController
  {
    @Override
    public MgrController.IMgrCommand[] getDropDownCommands(MgrController.IMgrCommand defaultCommand)
    {
      return super.getDropDownCommands(defaultCommand);
    }

    @Override
    public void disableAll()
    {
      // Turns off only edit, discover and add; the three commands created in the constructor keep
      // their own state.
      edit.setEnabled(false);
      discover.setEnabled(false);
      add.setEnabled(false);
    }

    @Override
    public CommandArtifact doDiscover(Context cx) throws Exception
    {
      // Runs the base discovery but discards its artifact and returns null.
      super.doDiscover(cx);
      return null;
    }

    WirelessStatPointController(BPointManager manager)
    {
      super(manager);

      // The outer field is assigned by its initializer after super(manager) and before these
      // lines, so each command constructor can already call outer.lex().
      addAllPoints = new AddAllPoints(manager);
      removeAllPoints = new RemoveAllPoints(manager);
      addAllDevices = new AddAllDevices(manager);

      // Both point commands get the same flag value, and addAllDevices keeps its default flags.
      addAllPoints.setFlags(15);
      removeAllPoints.setFlags(15);
    }

    class AddAllPoints extends MgrController.MgrCommand
    {
      AddAllPoints(BWidget owner)
      {
        // The label key is looked up in the shared lexicon, which is built from
        // BWirelessStatDeviceManager's class rather than this one.
        super(owner, WirelessStatPointController.this.outer.lex(), "commands.addAllPoints");
      }

      @Override
      public CommandArtifact doInvoke() throws Exception
      {
        // Goes through the captured controller to its owning manager; the same pattern is used by
        // the other two commands.
        return controller.outer.doAddAllPoints();
      }

      final WirelessStatPointController controller = WirelessStatPointController.this;
    }

    class RemoveAllPoints extends MgrController.MgrCommand
    {
      RemoveAllPoints(BWidget owner)
      {
        super(owner, WirelessStatPointController.this.outer.lex(), "commands.removeAllPoints");
      }

      @Override
      public CommandArtifact doInvoke() throws Exception
      {
        return controller.outer.doRemoveAllPoints();
      }

      final WirelessStatPointController controller = WirelessStatPointController.this;
    }

    class AddAllDevices extends MgrController.MgrCommand
    {
      AddAllDevices(BWidget owner)
      {
        super(owner, WirelessStatPointController.this.outer.lex(), "commands.addAllDevices");
      }

      @Override
      public CommandArtifact doInvoke() throws Exception
      {
        return controller.outer.doAddAllDevices();
      }

      final WirelessStatPointController controller = WirelessStatPointController.this;
    }

    public final MgrCommand addAllPoints;
    public final MgrCommand removeAllPoints;
    public final MgrCommand addAllDevices;

    @Override
    protected IMgrCommand[] makeCommands()
    {
      // Returns an empty array, so none of the three command fields reach the controller through
      // this method.
      return new IMgrCommand[0];
    }

    @Override
    public BMenu makePopup(BMgrTable source, ComponentTableSubject subj, BMenu menu)
    {
      // The base class builds the popup first, then the cut, copy, paste, duplicate and delete
      // entries are removed by name from the menu argument.
      BMenu popupMenu = super.makePopup(source, subj, menu);
      menu.remove("cut");
      menu.remove("copy");
      menu.remove("paste");
      menu.remove("duplicate");
      menu.remove("delete");

      return popupMenu;
    }

    // owning manager
    final BWirelessStatPointManager outer = BWirelessStatPointManager.this;

  }
  
  /**
   * getDeviceExt
   * 
   * @returns BWirelessStatPointDeviceExt
   */
  public BWirelessStatPointDeviceExt getDeviceExt()
  {
    // The lookup runs once; later calls return the cached ext even if the viewed folder changes.
    // The current value must be a BIPointFolder whose device ext is a BWirelessStatPointDeviceExt,
    // or a cast throws.
    if (deviceExt == null)
    {
      BIPointFolder folder = (BIPointFolder) getCurrentValue();
      deviceExt = (BWirelessStatPointDeviceExt) folder.getDeviceExt();
    }
    return deviceExt;
  }

  public BWirelessStatDevice getDevice()
  {
    // The device comes from the cached device ext, so it has the same once-only lookup and casting
    // rules.
    return (BWirelessStatDevice) getDeviceExt().getDevice();
  }

  private final UiLexicon lex()
  {
    return lexicon;
  }

  private final void initColumns()
  {
    colPath = new MgrColumn.Path(2);
    colName = new MgrColumn.Name();
    colType = new MgrColumn.Type();
    colToString = new MgrColumn.ToString("Out", 0);
    // Each PropPath reads a property through the chain given, so this column shows proxyExt then
    // enabled for every point row.
    colEnabled = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.enabled }, 3);
    colFacets = new MgrColumn.PropPath(new Property[] { BControlPoint.facets }, 3);
    colDeviceFacets = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.deviceFacets },
        3);
    colConversion = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.conversion },
        3);
    colFaultCause = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.faultCause },
        2);
    colReadValue = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.readValue },
        2);
    colWriteValue = new MgrColumn.PropPath(new Property[] { BControlPoint.proxyExt, BProxyExt.writeValue },
        2);

    // The array order is the table's column order, from Path first to WriteValue last.
    cols = new MgrColumn[] { colPath, colName, colType, colToString, colEnabled, colFacets, colDeviceFacets,
        colConversion, colFaultCause, colReadValue, colWriteValue };
  }

  MgrColumn colPath;
  MgrColumn colName;
  MgrColumn colType;
  MgrColumn colToString;

  MgrColumn colEnabled;
  MgrColumn colFacets;
  MgrColumn colDeviceFacets;
  MgrColumn colConversion;
  MgrColumn colFaultCause;
  MgrColumn colReadValue;
  MgrColumn colWriteValue;

  MgrColumn[] cols;
  /**
   * A single static lexicon is shared by all instances and supplies the command labels through
   * lex().
   */
  static final UiLexicon lexicon = new UiLexicon(BWirelessStatDeviceManager.class);

  @Override
  protected MgrModel makeModel()
  {
    // The model is given this manager so it can reach the cols array and the point types.
    return new WirelessStatPointModel(this);
  }

  @Override
  protected MgrController makeController()
  {
    return new WirelessStatPointController(this);
  }

  //
  // Member variables
  //
  private BWirelessStatPointDeviceExt deviceExt;

  // Constructor
  public BWirelessStatPointManager()
  {
    // Columns are built here, so cols is set before any later call returns it from makeColumns.
    initColumns();
  }
}
