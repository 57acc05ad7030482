/*
 * Drives the Workbench managers without a screen against a started network. It covers the device
 * manager's columns, discover, New dialog, remove and acknowledge actions, the point manager's add
 * and remove-all actions, new-point defaults and popup filtering, and the network component menu.
 * Dialog answers are queued on BDialog before the action that opens them and cleared after each
 * test. With no answer queued, a dialog acts as declined, as cancelMakesNothing and the first
 * remove show.
 */
package com.belvalin.wireless.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvalin.wireless.BWirelessStatDevice;
import com.belvalin.wireless.BWirelessStatLearnDeviceEntry;
import com.belvalin.wireless.StationFixture;
import com.belvalin.wireless.point.BWirelessStatNumericProxyExt;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import javax.baja.control.BControlPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.driver.point.BProxyExt;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.Sys;
import javax.baja.ui.BDialog;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuItem;
import javax.baja.ui.BTextField;
import javax.baja.ui.pane.BGridPane;
import javax.baja.units.UnitDatabase;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrEdit;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrTypeInfo;
import org.junit.After;
import org.junit.Test;

/**
 * The device manager, the point manager and the network menu.
 */
public class WorkbenchTest extends StationFixture
{
  /**
   * Set by loadDeviceManager so tests can reach its model, learn table and selection.
   */
  private BWirelessStatDeviceManager manager;

  @After
  public void clearDialogs() { BDialog.clear(); }

  private BWirelessStatDeviceManager.WirelessStatDeviceController loadDeviceManager() throws Exception
  {
    startNetwork(0);
    manager = new BWirelessStatDeviceManager();
    manager.loadValue(network);
    return (BWirelessStatDeviceManager.WirelessStatDeviceController) manager.getController();
  }

  /** Answers the New dialog with a count and start address, as a click on OK would. */
  private static void answerNew(String count, String start)
  {
    BDialog.queue(content -> {
      // Depends on the count field coming before the start field among the grid pane's text
      // fields.
      BTextField[] fields = ((BGridPane) content).getChildren(BTextField.class);
      fields[0].setText(count);
      fields[1].setText(start);
      return BDialog.OK;
    });
  }

  @Test
  public void columnsShowTheDevices() throws Exception
  {
    loadDeviceManager();
    BWirelessStatDevice stat = addDevice(12, 43);
    stat.getAddressInfo().setZigbeeAddress("1A2B");
    // Reads every column's value for the device into one list, indexed like the columns.
    List<Object> row = Arrays.stream(manager.getModel().getColumns()).map(c -> c.get(stat)).collect(Collectors.toList());

    // Column 0 holds the name, column 5 the comm address as a BInteger and column 7 the Zigbee
    // address.
    assertEquals("stat12", row.get(0));
    assertEquals(12, ((javax.baja.sys.BInteger) row.get(5)).getInt());
    assertEquals("1A2B", row.get(7).toString());

    // Saving through column 3 an enum whose only entry is ordinal 0 tagged VT7657B1000W sets
    // firmware number 0 and that model name.
    MgrColumn model = manager.getModel().getColumns()[3];
    BDynamicEnum vt76 = BDynamicEnum.make(0, BEnumRange.make(new int[] { 0 }, new String[] { "VT7657B1000W" }));
    model.save(new MgrEditRow(stat, null, null), vt76, null);
    assertEquals(0, stat.getThermostatFirmwareNumber());
    assertEquals("VT7657B1000W", stat.getDeviceInfo().getModelName().getTag());
  }

  @Test
  public void discoverShowsTheLearnedDevicesWithExistingOnesMarked() throws Exception
  {
    BWirelessStatDeviceManager.WirelessStatDeviceController controller = loadDeviceManager();
    addDevice(2, 2);
    controller.discover.invoke();

    // Discover finishes in the background, so the test waits for four learned roots.
    assertTrue(await(() -> manager.getLearn().getRoots().length == 4));
    Object[] roots = manager.getLearn().getRoots();
    // Root 1 has comm address 2, matching the device added above, so it is marked existing while
    // root 0 is not.
    assertEquals(2, ((BWirelessStatLearnDeviceEntry) roots[1]).getAddress().getCommAddress());
    assertTrue(manager.getLearn().isExisting(roots[1]));
    assertFalse(manager.getLearn().isExisting(roots[0]));
    // Discover is still disabled when checked after the results arrived.
    assertFalse(controller.discover.isEnabled());
  }

  @Test
  public void newAsksAgainAfterTooManyThenWrapsAddresses() throws Exception
  {
    BWirelessStatDeviceManager.WirelessStatDeviceController controller = loadDeviceManager();
    // Both answers are queued before the prompt. The count of 300 is refused with one error dialog
    // and the prompt asks again. Three devices from 254 then give 254, 255 and 1, wrapping past
    // 255 to 1.
    answerNew("300", "1");
    answerNew("3", "254");
    MgrEdit edit = controller.promptForNew(null);

    assertEquals(1, BDialog.getErrors().size());
    List<String> names = Arrays.stream(edit.getRows()).map(MgrEditRow::getDefaultName).collect(Collectors.toList());
    assertEquals(Arrays.asList("WirelessStatDevice_254", "WirelessStatDevice_255", "WirelessStatDevice_1"), names);
    // Committing creates the devices under their default names, each with the address of its row.
    edit.commit();
    assertEquals(255, ((BWirelessStatDevice) network.get("WirelessStatDevice_255")).getCommAddress());
  }

  @Test
  public void cancelMakesNothing() throws Exception
  {
    BWirelessStatDeviceManager.WirelessStatDeviceController controller = loadDeviceManager();
    // With no answer queued, the dialog is not OK, so no edit is made.
    assertNull(controller.promptForNew(null));
  }

  @Test
  public void addRemoveToggleAsksFirstAndAckClearsDuplicates() throws Exception
  {
    BWirelessStatDeviceManager.WirelessStatDeviceController controller = loadDeviceManager();
    BWirelessStatDevice stat = addDevice(7, 43);
    stat.setDuplicate(true);
    manager.getModel().getTable().setSelectedComponents(new BComponent[] { stat });

    // Without a queued YES the confirmation is declined, so the device stays added.
    controller.removeDeviceFromNetwork.invoke();
    assertTrue(stat.getAdded());

    BDialog.queue(content -> BDialog.YES);
    controller.removeDeviceFromNetwork.invoke();
    assertFalse(stat.getAdded());

    // The device is still selected from before, and acknowledging clears its duplicate flag.
    controller.ackDuplicate.invoke();
    assertFalse(stat.getDuplicate());
  }

  @Test
  public void pointManagerAddsAndRemovesAllPoints() throws Exception
  {
    startNetwork(0);
    BWirelessStatDevice stat = addDevice(3, 43);
    BWirelessStatPointManager points = new BWirelessStatPointManager();
    points.loadValue(stat.getPoints());
    BWirelessStatPointManager.WirelessStatPointController controller =
      (BWirelessStatPointManager.WirelessStatPointController) points.getController();

    controller.addAllPoints.invoke();
    assertNotNull(stat.getPoints().get("RoomTemp"));
    controller.removeAllPoints.invoke();
    assertEquals(0, stat.getPoints().getChildren(BControlPoint.class).length);

    // A new BNumericWritable from the model gets a numeric proxy whose device facets equal the
    // point's facets.
    BNumericWritable point = (BNumericWritable) points.getModel().newInstance(
      MgrTypeInfo.makeArray(Sys.loadType(BNumericWritable.class))[0]);
    assertTrue(point.getProxyExt() instanceof BWirelessStatNumericProxyExt);
    assertEquals(point.getFacets(), ((BProxyExt) point.getProxyExt()).getDeviceFacets());

    controller.disableAll();
    assertFalse(controller.add.isEnabled());
    BMenu menu = new BMenu();
    for (String item : new String[] { "cut", "copy", "paste", "duplicate", "delete", "rename" }) menu.add(item, new BMenuItem());
    // Of the six standard items, makePopup keeps only rename.
    controller.makePopup(null, null, menu);
    assertEquals(1, menu.getChildComponents().length);
    assertNotNull(menu.get("rename"));
  }

  @Test
  public void networkMenuDisablesEditing()
  {
    // The network menu keeps cut, copy, paste, duplicate and delete but disables each; null
    // arguments are enough here.
    BMenu menu = BWirelessNetworkComponentMenuAgent.INSTANCE.doMakeMenu(null, null, null);
    for (String item : new String[] { "cut", "copy", "paste", "duplicate", "delete" })
      assertFalse(((BMenuItem) menu.get(item)).isEnabled());
  }
}
