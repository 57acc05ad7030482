/*
 * Provides the Workbench device manager for BWirelessStatDevice components under a
 * BWirelessStatNetwork or one of its device folders, with a device table, a learn (discovery)
 * table and extra commands. The constructor builds one column array that the model shows, and the
 * learn pane fills two of those same columns when a discovered entry is added. Discovery submits a
 * BWirelessStatLearnDevicesJob to the learn pane. Loading a value and finishing that job both
 * refresh the learn table from the job's learned entries. The controller adds a dialog that
 * creates numbered devices in bulk, plus two commands that act on the current table selection.
 */
package com.belvalin.wireless.ui;

import com.tridium.util.ArrayUtil;
import com.belvalin.wireless.BWirelessStatDevice;
import com.belvalin.wireless.BWirelessStatDeviceFolder;
import com.belvalin.wireless.BWirelessStatLearnDeviceEntry;
import com.belvalin.wireless.BWirelessStatLearnDevicesJob;
import com.belvalin.wireless.BWirelessStatNetwork;
import com.belvalin.wireless.XWirelessStatFile;
import com.belvalin.wireless.datatypes.BWirelessStatDeviceAddressInfo;
import com.belvalin.wireless.datatypes.BWirelessStatDeviceModelInfo;

import javax.baja.driver.BDevice;
import javax.baja.driver.ui.device.BDeviceManager;
import javax.baja.driver.ui.device.DeviceController;
import javax.baja.driver.ui.device.DeviceExtsColumn;
import javax.baja.driver.ui.device.DeviceModel;
import javax.baja.gx.BImage;
import javax.baja.job.BJob;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.util.UiLexicon;
import javax.baja.util.Lexicon;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrEdit;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrLearn;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

public class BWirelessStatDeviceManager
  extends BDeviceManager
{
  /**
   * UI lexicon handed to the MgrCommand constructors through lex(); plain text lookups use the
   * separate Lexicon in the lex field below.
   */
  static final UiLexicon lexicon =
    new UiLexicon(BWirelessStatDeviceManager.class);
  
  public Type getType()
  {

    return TYPE;
  }
  
  public static final Type TYPE =

    Sys.loadType(BWirelessStatDeviceManager.class);
  

  static Lexicon lex=Lexicon.make(BWirelessStatDeviceManager.class);
  

  /**
   * One shared icon, returned for every row of the learn table.
   */
  static BImage stationIcon=BImage.make("module://icons/x16/device.png");
  static BDynamicEnum modelEnum=XWirelessStatFile.getModelEnumRange();

  
  /**
   * Model-name column of the device table. It edits the model enum and keeps the firmware number
   * in step with the enum's ordinal.
   */
  private static class ModelType extends MgrColumn
  {


    
    public ModelType()
    {
      // The no-argument form passes flag value 1; the other constructor lets the caller choose the
      // flags.
      super(lex.getText("deviceManager.modelName"),1);
      
    }
    public ModelType(int flags)
    {
      super(lex.getText("deviceManager.modelName"),flags);
    }
    public Object get(Object target)
    {
           

      // The displayed value is the model name held in the device's deviceInfo struct.
      return ((BWirelessStatDevice)target).getDeviceInfo().getModelName();

    }
    public void save(MgrEditRow row, BValue cell, Context cx)
    {
      

      // Saves a copy of deviceInfo and writes it back as a whole, so the change goes through
      // device.set with the caller's context. For example, choosing an enum entry with ordinal 3
      // stores that entry as modelName and 3 as firmwareNumber.
      BWirelessStatDevice device=(BWirelessStatDevice)row.getTarget();
      BWirelessStatDeviceModelInfo info=(BWirelessStatDeviceModelInfo)device.getDeviceInfo().newCopy();
      BDynamicEnum modelEnum=(BDynamicEnum)cell;
      info.setModelName(modelEnum);
      info.setFirmwareNumber(modelEnum.getOrdinal());
      
      device.set(BWirelessStatDevice.deviceInfo, info,cx);
    }
    
    //----------------------------------------------------------------
    // Editor
    //----------------------------------------------------------------

    public BWbEditor toEditor(MgrEditRow[] rows, int column, BWbEditor ed)

    {
      // Only the first row's cell seeds the editor, so a multi-row edit starts from that row's
      // model.
      BDynamicEnum cells=(BDynamicEnum)rows[0].getCell(column);

      // A new field editor is built for the enum, but the passed-in editor is kept when it has the
      // same class, so an existing widget is reloaded instead of replaced.
      BWbFieldEditor fe = BWbFieldEditor.makeFor(cells, null);
      if (ed == null || ed.getClass() != fe.getClass())
        ed = fe;
      fe = (BWbFieldEditor)ed;
      fe.loadValue(cells, null);
      return fe;

    }

    public void fromEditor(MgrEditRow[] rows, int column, BWbEditor ed) throws Exception

    {
      // The single edited value is written to the same column of every selected row.
      BDynamicEnum cell =(BDynamicEnum)ed.saveValue();
      for (int i=0; i<rows.length; ++i)
        rows[i].setCell(column, cell);

    }

    public BValue load(MgrEditRow editRow)
    {
      // The row starts from the device's current model as a plain enum value, which is the type
      // save() casts the cell back to.
      return ((BWirelessStatDevice) editRow.getTarget()).getDeviceInfo().getModelName().getEnum();

    }

  }
  
  public BWirelessStatDeviceManager()
  {
    // Columns must exist before the model asks for them, because makeColumns returns this shared
    // array.
    initColumns();
  }
  
  class WirelessStatDeviceModel extends DeviceModel
  {
    /**
     * Explicit reference to the outer manager, used to reach its column array.
     */
    final BWirelessStatDeviceManager deviceManager = BWirelessStatDeviceManager.this;

    WirelessStatDeviceModel(BDeviceManager manager)
    {
      super(manager);
      
    }

    protected MgrColumn[] makeColumns()
    {


      // Returns the manager's own array, so column objects such as colmodelType and colCommAddress
      // are the same instances that the learn pane's toRow writes into.
      return deviceManager.cols;
    }
    
    /**
     * Subscription depth reported to the framework for this model.
     */
    public int getSubscribeDepth() { return 2; }
    
    public BComponent newInstance(MgrTypeInfo type, int channel)
    throws Exception

    {
      // Creates the device through the inherited factory, then stores the channel as its comm
      // address. The add dialog passes each generated address here.
      BWirelessStatDevice device=(BWirelessStatDevice)newInstance(type);
      device.setCommAddress(channel);
      return device;

    }
  }
  
  protected MgrModel makeModel()
  {
    return new WirelessStatDeviceModel(this);
  }

  public BWirelessStatNetwork getNetwork()
  {
    // The view can be opened on a device folder or on the network itself. Any other value gives
    // null.
    BObject obj=getCurrentValue();

    if((obj instanceof BWirelessStatDeviceFolder))
    {
      BWirelessStatDeviceFolder folder=(BWirelessStatDeviceFolder)obj;
      // A folder resolves up to its network through getNetwork, which is then cast to this
      // driver's network type.
      return (BWirelessStatNetwork) folder.getNetwork();
    }
    
    if((obj instanceof BWirelessStatNetwork))
    {
      return (BWirelessStatNetwork)obj;
    }

    return null;

  }
  public void doLoadValue(BObject obj, Context cx)
  {
    
    super.doLoadValue(obj, cx);
    updateLearnData();
  }
  
  void updateLearnData()
  {
    // The learn table shows nothing until a job is attached. Once one is, its learned-devices
    // container supplies one root per BWirelessStatLearnDeviceEntry child.
    BWirelessStatLearnDevicesJob job = (BWirelessStatLearnDevicesJob)getLearn().getJob();
    if (job != null)
      getLearn().updateRoots(job.getLearnedDevices().getChildren(BWirelessStatLearnDeviceEntry.class));

  }
  /**
   * Learn pane that lists discovered entries and maps them onto new device rows.
   */
  class WirelessStatMgrLearn extends MgrLearn
  {
    final BWirelessStatDeviceManager deviceManager = BWirelessStatDeviceManager.this;
    WirelessStatMgrLearn(BDeviceManager manager)
    {

      super(manager);
    }

    protected MgrColumn[] makeColumns()
    {

      // Each learn column reads a property path inside a learned entry: model name and comm
      // address use flag value 1, and firmware number uses 6.
      return new MgrColumn[] {

        new MgrColumn.PropPath(lex.getText("deviceManager.modelName"),
                               new Property[] {

                               BWirelessStatLearnDeviceEntry.deviceInfo,
                               BWirelessStatDeviceModelInfo.modelName

                               },
                               1),
          new MgrColumn.PropPath(lex.getText("deviceManager.commAddress"),
                                 new Property[] {

                                 BWirelessStatLearnDeviceEntry.address,
                                 BWirelessStatDeviceAddressInfo.commAddress

                                 },
                                 1),

          new MgrColumn.PropPath("Firmware number",
                                 new Property[] {

                                 BWirelessStatLearnDeviceEntry.deviceInfo,
                                 BWirelessStatDeviceModelInfo.firmwareNumber

                                 },
                                 6),

      };

    }
    
    public javax.baja.gx.BImage getIcon(Object item)
    {
      return stationIcon;
    }

    public MgrTypeInfo[] toTypes(Object item)
    {
      // Every discovered entry becomes the device type declared by the current network. This needs
      // getNetwork to resolve, so the view must be on the network or one of its folders.
      return MgrTypeInfo.makeArray(deviceManager.getNetwork().getDeviceType());
    }

    public void toRow(Object item, MgrEditRow row)

    {

      BWirelessStatLearnDeviceEntry entry=(BWirelessStatLearnDeviceEntry)item;


      // Only the model name and comm address are copied into the new row. Firmware number is not
      // set here, but ModelType.save recomputes it from the model enum when the row is saved.
      BDynamicEnum modelName=entry.getDeviceInfo().getModelName();
      int commAddress=entry.getAddress().getCommAddress();
      

      // The cells are keyed by the manager's column objects, which are the same instances that
      // makeColumns returned for the device table.
      row.setCell(deviceManager.colmodelType,
                  modelName);

      



      row.setCell(deviceManager.colCommAddress,

                    BInteger.make(commAddress));





      // Default name is the model name text, an underscore and the address; for comm address 12
      // that gives the model text followed by "_12".
      row.setDefaultName(String.valueOf(modelName) + '_' + commAddress);

    }
    public boolean isExisting(Object item, BComponent comp)
    {

      // An entry counts as already present when any BWirelessStatDevice has the same comm address.
      // Model and other address fields are not compared.
      if(comp.getType().is(BWirelessStatDevice.TYPE))
      {
        BWirelessStatLearnDeviceEntry entry = (BWirelessStatLearnDeviceEntry)item;

        if (((BWirelessStatDevice)comp).getCommAddress()==entry.getAddress().getCommAddress()) return true;
      }
      return false;

    }
    
    public void jobComplete(BJob job)
    {
      // The framework handling runs first. The learn table is refreshed only for this driver's
      // discovery job.
      super.jobComplete(job);
      if (job instanceof BWirelessStatLearnDevicesJob)
        updateLearnData();
    }

  }
  
  /**
   * Controller that narrows the toolbar to two custom commands and adds a bulk-create dialog.
   */
  class WirelessStatDeviceController extends DeviceController
  {
    final BWirelessStatDeviceManager deviceManager = BWirelessStatDeviceManager.this;
    
    WirelessStatDeviceController(BDeviceManager manager)
    {
      super(manager);
      
      // Both command fields are final, so they must be assigned here before the flag calls below
      // use them.
      this.removeDeviceFromNetwork = new AddDeviceToNetwork(manager);
      
      this.ackDuplicate=new AckDuplicateDevices(manager);
      
      // The inherited learn, folder, cancel, discover and add commands are given flag value 0, and
      // the two custom commands flag value 15.
      this.learnMode.setFlags(0);
      this.newFolder.setFlags(0);
      this.cancel.setFlags(0);
      this.discover.setFlags(0);
      this.add.setFlags(0);

      
      this.removeDeviceFromNetwork.setFlags(15);
      this.ackDuplicate.setFlags(15);
    }

    public MgrEdit promptForNew(Context cx)
    throws Exception
    {

      // The offered types come from the model. Without them the user gets an error and nothing is
      // created.
      MgrTypeInfo[] types = getManager().getModel().getNewTypes();

      if (types == null)
      {
        BDialog.error(getManager(), "Must override BAbstractManager.getNewTypes()");
        return null;
      }

      BListDropDown dd = new BListDropDown();

      for (int i=0; i<types.length; ++i)   dd.getList().addItem(types[i]);
      // The first type is preselected, and both fields start at "1", so accepting the dialog
      // unchanged creates one device at address 1.
      dd.setSelectedIndex(0);

      BTextField count = new BTextField("1", 6);
      BTextField startAddr = new BTextField("1", 6);

      // Two-column grid that pairs each label with its input field.
      BGridPane pane = new BGridPane(2);
      pane.add(null, new BLabel(lex.getText("add.type")));
      pane.add(null, dd);
      pane.add(null, new BLabel(lex.getText("add.count")));
      pane.add(null, count);
      pane.add(null, new BLabel(lex.getText("add.startAddress")));
      pane.add(null, startAddr);

      String title            = newCommand.getLabel();

      MgrTypeInfo type        = null;
      int         cnt         = 0;
      int         start       = 1;
      boolean     questionVal = false;

      // keep asking until the count is valid or the dialog is cancelled
      while(!questionVal)
      {

        // CANCEL returns at once; any other result reads the fields and validates them, so
        // the dialog is shown again with the same pane and values after an invalid count.
        int r = BDialog.open(getManager(), title, pane, BDialog.OK | BDialog.CANCEL);

        if (r == BDialog.CANCEL)
          return null;


        // A non-numeric count or start address makes parseInt throw NumberFormatException, which
        // leaves this method because it is declared to throw Exception.
        type    = (MgrTypeInfo)dd.getSelectedItem();
        cnt     = Integer.parseInt(count.getText());
        start   = Integer.parseInt(startAddr.getText());

        // Only counts above 255 are rejected. A count of zero or less passes, and the loop below
        // then adds no rows.
        if (cnt > 255)
        {

          BDialog.error(getManager(),
                        lex.getText("devManager.error.invalidCount"));
        }
        else
          questionVal = true;
      }

      // All generated rows share one MgrEdit, so they are applied together as one edit.
      MgrEdit edit = makeEdit(title);

      for (int i = 0; i <cnt;++i)
      {
       // Addresses outside 1..255 restart at 1 before each device is built. For example, start 254
       // with count 3 gives addresses 254, 255 and 1.
       if(start<1 || start >255) start=1;


       BComponent device = ((WirelessStatDeviceModel)getManager().getModel()).newInstance(type, start);
       // Each row offers the full type list, but its component was created with the type chosen in
       // the dropdown.
       MgrEditRow row = new MgrEditRow(device, null, types);

        edit.addRow(row);

        String name = type.getDisplayName() + '_' + start;
        // The display name may contain characters that are not legal in a slot name, so it is
        // escaped. For example, a type named "Stat A" at address 5 becomes the escaped form of
        // "Stat A_5".
        row.setDefaultName(SlotPath.escape(name));

        start++;

      }
      return edit;

    }

    
    public CommandArtifact doDiscover(Context cx)
    throws Exception
    {
      // The inherited discovery runs first, then this driver's own job is created for the current
      // network.
      super.doDiscover(cx);
      BWirelessStatNetwork network=((BWirelessStatDeviceManager)getManager()).getNetwork();
        
      BWirelessStatLearnDevicesJob learnJob=new BWirelessStatLearnDevicesJob(network);
            
      // Discover is disabled while the job runs. The job is attached to the learn pane before it
      // is submitted, so jobComplete and updateLearnData can find it through getLearn().getJob().
      this.discover.setEnabled(false);
      getManager().getLearn().setJob(learnJob);
      learnJob.submit(cx);
      
      
      return null;
    }
    
    protected IMgrCommand[] makeCommands()
    {

      // Only these two commands are returned. The inherited commands are not part of this array.
      return new IMgrCommand[] { removeDeviceFromNetwork, ackDuplicate};

    }
    
    /**
     * Command whose label comes from the "commands.removeDiscoveredDevice" lexicon key. Invoking
     * it runs doAddDeviceToNetwork on the owning controller.
     */
    class AddDeviceToNetwork extends MgrCommand
    {
      final WirelessStatDeviceController controller=
          WirelessStatDeviceController.this;
      
      
      public CommandArtifact doInvoke()
      throws Exception
          {
        return controller.doAddDeviceToNetwork();
          }
      
      AddDeviceToNetwork(BWidget w)
      {
        super(w, deviceManager.lex(),"commands.removeDiscoveredDevice");
        
      }
      
    }
    
    /**
     * Command labelled from "commands.ackDupDevices". Invoking it runs doAckDuplicate on the
     * owning controller.
     */
    class AckDuplicateDevices extends MgrCommand
    {
      final WirelessStatDeviceController controller=
          WirelessStatDeviceController.this;
      
      
      public CommandArtifact doInvoke()
      throws Exception
          {
        return controller.doAckDuplicate();
          }
      
      AckDuplicateDevices(BWidget w)
      {
        super(w, deviceManager.lex(),"commands.ackDupDevices");
        
      }
      
    }
    
    public CommandArtifact doAddDeviceToNetwork()
    {
      // Only a YES answer continues; every other answer, including closing the dialog,
      // returns without touching any device.
      if(BDialog.confirm(getManager(),
                                      lex.getText("pointDeviceExt.comfirmRemoveToNetwork")) != BDialog.YES)
      {
        return null;
      }
      // The selection is read when the command runs, so the devices acted on are whatever rows are
      // selected at that moment.
      BWirelessStatDeviceManager manager=(BWirelessStatDeviceManager)deviceManager.getController().getManager();
      BWirelessStatDevice[] devices = manager.getSelectedDevices();
      // AddRemoveToNetwork is called once per selected device, in table order. An empty selection
      // does nothing.
      for (int i=0; i < devices.length; ++i)
        devices[i].AddRemoveToNetwork();
      
      return null;
      
    }
    
    public CommandArtifact doAckDuplicate()
    {
      // No confirmation is asked here. Every selected device is acknowledged as soon as the
      // command runs.
      BWirelessStatDeviceManager manager=(BWirelessStatDeviceManager)deviceManager.getController().getManager();
      BWirelessStatDevice[] devices = manager.getSelectedDevices();
      for (int i=0; i < devices.length; ++i)
        devices[i].doAckDuplcate();  
      
      return null;
    }
    
    public final MgrController.MgrCommand removeDeviceFromNetwork;
    public final MgrController.MgrCommand ackDuplicate;

  }
  ///////////////////////////////////////////////////////////////////
  // Misc
  ///////////////////////////////////////////////////////////////////
  
  protected MgrController makeController()
  {
    // Factory hooks the framework calls to get this driver's controller and learn pane.
    return new WirelessStatDeviceController(this);
  }
  
  protected MgrLearn makeLearn()
  {
    return new WirelessStatMgrLearn(this);
  }
  
  public String toString(Context cx)
  {
    return "Device manager";
  }
  /**
   * Returns an empty array while there is no model or table yet, so callers can loop without null
   * checks.
   */
  public BWirelessStatDevice[] getSelectedDevices()
  {


    if ((getModel() == null) || (getModel().getTable() == null))
      return new BWirelessStatDevice[0];
    
    BComponent[] selected = getModel().getTable().getSelectedComponents();
    BWirelessStatDevice[] devices = new BWirelessStatDevice[0];
    // Selected components that are not BWirelessStatDevice, such as folders, are skipped. The
    // result grows one element per match through ArrayUtil.addOne.
    for (int i=0; i<selected.length; ++i)  
      if (selected[i].getType().is(BWirelessStatDevice.TYPE))
         devices = (BWirelessStatDevice[])ArrayUtil.addOne(devices, (BWirelessStatDevice)selected[i]);
      

    return devices;
    
  }
  
  /**
   * Accessor the command constructors use to reach the static UI lexicon.
   */
  private final UiLexicon lex() {return lexicon; } 
  
  
  /**
   * Builds every column and the shared cols array. The order of entries in cols is the order of
   * the device table's columns.
   */
  private final void initColumns()
  {
    colName          = new MgrColumn.Name();
    colType          = new MgrColumn.Type(4);
    // A fresh BWirelessStatDevice instance is passed to the extensions column; it is not placed in
    // any network.
    colDeviceExts    = new DeviceExtsColumn(new BWirelessStatDevice());
    colStatus        = new MgrColumn.Prop(BDevice.status);
    colEnabled       = new MgrColumn.Prop(BDevice.enabled,

        3);
    colHealth        =  new MgrColumn.Prop(BDevice.health);
    
    colmodelType       = new ModelType();

    // Firmware number is read through deviceInfo.firmwareNumber. ModelType.save keeps this value
    // equal to the chosen model's ordinal.
    colFirmNumber      =  new MgrColumn.PropPath("Firmware number",
                          new Property[] {

                            BWirelessStatDevice.deviceInfo,
                            BWirelessStatDeviceModelInfo.firmwareNumber,

                            },

                            6);
    // The comm-address column is the one that the learn pane's toRow fills with the discovered
    // address.
    colCommAddress     = new MgrColumn.PropPath(lex.getText("deviceManager.commAddress"),
                                                new Property[] {

                                                BWirelessStatDevice.addressInfo,
                                                BWirelessStatDeviceAddressInfo.commAddress
                                                },
                                                1);
    
    colZigbeeAddress   = new MgrColumn.PropPath(lex.getText("deviceManager.zigbeeAddress"),
                                              new Property[] {

                                              BWirelessStatDevice.addressInfo,
                                              BWirelessStatDeviceAddressInfo.zigbeeAddress

                                              },
                                              6);

    colIEEEAddress     = new MgrColumn.PropPath(lex.getText("deviceManager.ieeeAddress"),
                                              new Property[] {


                                              BWirelessStatDevice.addressInfo,
                                              BWirelessStatDeviceAddressInfo.IEEEAddress

                                              },
                                              6);
    
    // Signal strength is read directly from the device property with flag value 6.
    colsignalStrength  = new MgrColumn.Prop(BWirelessStatDevice.signalStrength,
                                                   6);
    
        cols = new MgrColumn[]
        {

            colName,
            colType,
            colDeviceExts,
            colmodelType,
            colFirmNumber,
            colCommAddress,
            colsignalStrength,
            colZigbeeAddress,
            colIEEEAddress,
            colStatus,
            colEnabled,
            colHealth,
            

        };

  }
  
  MgrColumn   colName;
  MgrColumn   colType;
  MgrColumn   colDeviceExts;
  MgrColumn   colStatus;
  MgrColumn   colEnabled;
  MgrColumn   colHealth;
  
  /**
   * Fields filled once by initColumns, which the constructor calls. The model and learn pane reach
   * them through the outer-instance references.
   */
  MgrColumn colmodelType;

  MgrColumn colFirmNumber;
  MgrColumn colCommAddress;
  MgrColumn colZigbeeAddress;
  MgrColumn colIEEEAddress;
  MgrColumn colsignalStrength;
  
  MgrColumn [] cols;


}
