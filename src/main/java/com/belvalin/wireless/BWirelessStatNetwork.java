package com.belvalin.wireless;

import com.tridium.basicdriver.MessageListener;
import com.tridium.basicdriver.comm.Comm;
import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.serial.BSerialNetwork;
import com.tridium.basicdriver.util.BBasicPollScheduler;
import com.tridium.platform.BSystemPlatformService;
import com.belvalin.wireless.comm.BWirelessStatReplyParser;
import com.belvalin.wireless.comm.BWirelessStatUnsolicitedReceive;
import com.belvalin.wireless.comm.WirelessStatComm;
import com.belvalin.wireless.comm.WirelessStatCommReceiver;
import com.belvalin.wireless.comm.enums.BCmdTypeEnum;
import com.belvalin.wireless.comm.enums.BMsgTypeEnum;
import com.belvalin.wireless.datatypes.BIZigbeeHelperParent;
import com.belvalin.wireless.datatypes.BWirelessStatCoordAddressInfo;
import com.belvalin.wireless.datatypes.BWirelessStatCoordModuleInfo;
import com.belvalin.wireless.datatypes.BWirelessStatSerialHelper;
import com.belvalin.wireless.datatypes.BWirelessStatZigbeeHelper;
import com.belvalin.wireless.messages.WirelessStatReceivedMessage;
import com.belvalin.wireless.misc.BUtils;
import com.belvalin.wireless.point.BWirelessStatProxyExt;
import com.belvalin.wireless.point.enums.BCoolingValvesEnum;
import com.belvalin.wireless.point.enums.BEffectiveOccupancyEnum;
import com.belvalin.wireless.point.enums.BFanModeFcuEnum;
import com.belvalin.wireless.point.enums.BHeatingValvesEnum;
import com.belvalin.wireless.point.enums.BKeypadLookoutEnum;
import com.belvalin.wireless.point.enums.BOccupancyCommandEnum;
import com.belvalin.wireless.point.enums.BSequenceOfOperationEnum;
import com.belvalin.wireless.point.enums.BSystemModeEnum;
import com.belvalin.wireless.ui.BCreateSampleDevice;

import java.util.Hashtable;

import javax.baja.control.BBooleanPoint;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BEnumWritable;
import javax.baja.control.BNumericPoint;
import javax.baja.driver.BDevice;
import javax.baja.driver.loadable.BDownloadParameters;
import javax.baja.driver.loadable.BUploadParameters;
import javax.baja.driver.ping.BPingMonitor;
import javax.baja.driver.point.BTuningPolicyMap;
import javax.baja.driver.util.BPollScheduler;
import javax.baja.license.Feature;
import javax.baja.license.FeatureNotLicensedException;
import javax.baja.nav.BINavNode;
import javax.baja.serial.BSerialBaudRate;
import javax.baja.serial.BSerialDataBits;
import javax.baja.serial.BSerialFlowControlMode;
import javax.baja.serial.BSerialHelper;
import javax.baja.serial.BSerialParity;
import javax.baja.serial.BSerialStopBits;
import javax.baja.spy.SpyWriter;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BString;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Clock;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.util.Invocation;

/**
 * Serial network of wireless thermostats reached through a ZigBee coordinator.
 */
public class BWirelessStatNetwork
   extends BSerialNetwork
   implements BIZigbeeHelperParent, MessageListener, WirelessStatMessageListener
{
   //	///////////////////////////////////////////////////////////////
   //	Properties
   //	///////////////////////////////////////////////////////////////

   /**
    * Fault cause exception.
    */
   public static final Property faultCause = newProperty(Flags.READONLY | Flags.TRANSIENT | Flags.DEFAULT_ON_CLONE, "",
           BFacets.make("fieldWidth", BInteger.make(60)));

   /**
    * Slot for the ping monitor.
    */
   public static final Property monitor = newProperty(0, new BPingMonitor(), null);

   /**
    * Slot for the tuning policy map.
    */
   public static final Property tuningPolicies = newProperty(Flags.HIDDEN, new BTuningPolicyMap(), null);

   /**
    * Slot for the poll scheduler.
    */
   public static final Property pollScheduler = newProperty(Flags.HIDDEN, new BBasicPollScheduler(), null);

   /**
    * Number of times a device is retried if no response.
    */
   public static final Property retryCount = newProperty(Flags.HIDDEN, 3,
           BFacets.makeNumeric(BUnit.NULL, BInteger.make(0), BInteger.make(5)));

   /**
    * Number of milleseconds to wait for a response.
    */
   public static final Property responseTimeout = newProperty(Flags.HIDDEN, BRelTime.make(10000),
           BFacets.make("showSeconds", BBoolean.TRUE, "min", BRelTime.make(0), "max", BRelTime.makeSeconds(20)));

   /**
    * Number of milleseconds to wait between sending messages.
    */
   public static final Property interMessageDelay = newProperty(Flags.HIDDEN, BRelTime.make(10),
           BFacets.make("showMilliseconds", BBoolean.TRUE, "min", BRelTime.make(0), "max", BRelTime.SECOND));

   /**
    * Number of milleseconds to wait between sending messages.
    */
   public static final Property sendMessageDelay = newProperty(Flags.HIDDEN, BRelTime.make(20),
           BFacets.make("showMilliseconds", BBoolean.TRUE, "min", BRelTime.make(0), "max", BRelTime.SECOND));

   /**
    * Serial port configuration.
    */
   public static final Property serialPortConfig = newProperty(0, new BWirelessStatSerialHelper(), null);

   /**
    * Handler for unsolicted recieves.
    */
   public static final Property unsolicitedReceiveHandler =
           newProperty(Flags.READONLY | Flags.HIDDEN, new BWirelessStatUnsolicitedReceive(), null);

   /**
    * The zigbee parameters configuration for the coordinator.
    */
   public static final Property wirelessParametersConfig = newProperty(0, BWirelessStatZigbeeHelper.DEFAULT, null);

   /**
    * Coordinator Zigbee Module information
    */
   public static final Property communicationModuleInfo =
           newProperty(0, BWirelessStatCoordModuleInfo.DEFAULT, null);

   /**
    * The coordinator's zigbee, ieee and host id.
    */
   public static final Property addressInfo = newProperty(0, BWirelessStatCoordAddressInfo.DEFAULT, null);

   /**
    * Discovered devices folder.
    */
   public static final Property discoveredDevices =
           newProperty(0, new BWirelessStatDeviceFolder(), null);

   /**
    * Reset transmission statistics.
    */
   public static final Action resetStatistics = newAction(Flags.HIDDEN | Flags.ASYNC, null);

   /**
    * Upload device information.
    */
   public static final Action upload =
           newAction(Flags.HIDDEN | Flags.ASYNC, new BUploadParameters(), null);

   /**
    * Download device information.
    */
   public static final Action download = newAction(Flags.HIDDEN | Flags.ASYNC,
           new BDownloadParameters(), null);

   /**
    * Perform the ping operation for our serial ports.
    */
   public static final Action ping = newAction(Flags.HIDDEN | Flags.ASYNC, null);

   /**
    * Start virtual network base on zigbee panId and zigbee Channel
    */
   public static final Action startNetwork = newAction(Flags.HIDDEN | Flags.ASYNC, null);

   /**
    * Read physical address when cordinator is activated
    */
   public static final Action readNetworkInfo =
           newAction(Flags.HIDDEN | Flags.ASYNC, null);

   /**
    * Request for identify/
    */
   public static final Action RequestIdentify = newAction(Flags.HIDDEN | Flags.ASYNC, null);

   /**
    * Create a disabled device for a model and comm address.
    */
   public static final Action createDynamicDevice =
           newAction(Flags.HIDDEN | Flags.ASYNC, new BCreateSampleDevice(), null);

   /**
    * Set the ZigBee PAN id.
    */
   public static final Action changePanId = newAction(Flags.HIDDEN | Flags.ASYNC, BInteger.make(0), null);

   /**
    * Set the ZigBee channel.
    */
   public static final Action changeZigBeeChan = newAction(Flags.HIDDEN | Flags.ASYNC, BInteger.make(10), null);

   public static final Type TYPE = Sys.loadType(BWirelessStatNetwork.class);

   /*///////////////////////////////////////////////////////////////
   Property accessors
   ///////////////////////////////////////////////////////////////*/

   /**
    * Display the fault cause exception.
    *
    * @return the faultCause
    */
   public String getFaultCause() {
      return getString(faultCause);
   }

   /**
    * Set the faultCause of the faultCause property.
    *
    * @param faultCause the faultCause to set
    */
   public void setFaultCause(String faultCause) {
      setString(BWirelessStatNetwork.faultCause, faultCause, null);
   }

   /**
    * Get the monitor property.
    * Slot for the ping monitor.
    *
    * @return the monitor
    */
   public BPingMonitor getMonitor() {
      return (BPingMonitor) get(monitor);
   }

   /**
    * Set the monitor of the ping monitor property.
    * Slot for the ping monitor.
    *
    * @param monitor the monitor to set
    */
   public void setMonitor(BPingMonitor monitor) {
      set(BWirelessStatNetwork.monitor, monitor, null);
   }

   /**
    * Get the tuningPolicies property.
    * Slot for the tuning policy map.
    *
    * @return the tuningPolicies
    */
   public BTuningPolicyMap getTuningPolicies() {
      return (BTuningPolicyMap) get(tuningPolicies);
   }

   /**
    * Set the tuningPolicies of the tuning policy map property.
    * Slot for the tuning policy map.
    *
    * @param tuningPolicies the tuningPolicies to set
    */
   public void setTuningPolicies(BTuningPolicyMap tuningPolicies) {
      set(BWirelessStatNetwork.tuningPolicies, tuningPolicies, null);
   }

   /**
    * Get the pollScheduler property.
    * Slot for the poll scheduler.
    *
    * @return the pollScheduler
    */
   public BPollScheduler getPollScheduler() {
      return (BPollScheduler) get(pollScheduler);
   }

   /**
    * Set the pollScheduler of the poll scheduler property.
    * Slot for the poll scheduler.
    *
    * @param pollScheduler the pollScheduler to set
    */
   public void setPollScheduler(BPollScheduler pollScheduler) {
      set(BWirelessStatNetwork.pollScheduler, pollScheduler, null);
   }

   /**
    * Get the retryCount property.
    * Number of times a device is retried if no response.
    *
    * @return the retryCount
    */
   public int getRetryCount() {
      return getInt(retryCount);
   }

   /**
    * Set the retryCount of the number of times a device is  property.
    * Number of times a device is retried if no response.
    *
    * @param retryCount the retryCount to set
    */
   public void setRetryCount(int retryCount) {
      setInt(BWirelessStatNetwork.retryCount, retryCount, null);
   }

   /**
    * Get the responseTimeout property.
    * Number of milleseconds to wait for a response.
    *
    * @return the responseTimeout
    */
   public BRelTime getResponseTimeout() {
      return (BRelTime) get(responseTimeout);
   }

   /**
    * Set the responseTimeout of the number of milleseconds to wait property.
    * Number of milleseconds to wait for a response.
    *
    * @param responseTimeout the responseTimeout to set
    */
   public void setResponseTimeout(BRelTime responseTimeout) {
      set(BWirelessStatNetwork.responseTimeout, responseTimeout, null);
   }

   /**
    * Get the interMessageDelay property.
    * Number of milleseconds to wait between sending messages.
    *
    * @return the interMessageDelay
    */
   public BRelTime getInterMessageDelay() {
      return (BRelTime) get(interMessageDelay);
   }

   /**
    * Set the interMessageDelay of the number of milliseconds to wait property.
    * Number of milleseconds to wait between sending messages.
    *
    * @param interMessageDelay the interMessageDelay to set
    */
   public void setInterMessageDelay(BRelTime interMessageDelay) {
      set(BWirelessStatNetwork.interMessageDelay, interMessageDelay, null);
   }

   /**
    * Get the sendMessageDelay property.
    * Number of milleseconds to wait between sending messages.
    *
    * @return the sendMessageDelay
    */
   public BRelTime getSendMessageDelay() {
      return (BRelTime) get(sendMessageDelay);
   }

   /**
    * Set the sendMessageDelay of the number of milliseconds to wait property.
    * Number of milleseconds to wait between sending messages.
    *
    * @param sendMessageDelay the sendMessageDelay to set
    */
   public void setSendMessageDelay(BRelTime sendMessageDelay) {
      set(BWirelessStatNetwork.sendMessageDelay, sendMessageDelay, null);
   }

   /**
    * Get the serialPortConfig property.
    * Serial port configuration.
    *
    * @return the serialPortConfig
    */
   public BSerialHelper getSerialPortConfig() {
      return (BSerialHelper) get(serialPortConfig);
   }

   /**
    * Set the serialPortConfig of the serial port configuration property.
    * Serial port configuration.
    *
    * @param serialPortConfig the serialPortConfig to set
    */
   public void setSerialPortConfig(BSerialHelper serialPortConfig) {
      set(BWirelessStatNetwork.serialPortConfig, serialPortConfig, null);
   }

   /**
    * Get the unsolicitedReceiveHandler property.
    * Handler for unsolicted recieves.
    *
    * @return the unsolicitedReceiveHandler
    */
   public BWirelessStatUnsolicitedReceive getUnsolicitedReceiveHandler() {
      return (BWirelessStatUnsolicitedReceive) get(unsolicitedReceiveHandler);
   }

   /**
    * Set the unsolicitedReceiveHandler property.
    * Handler for unsolicted recieves.
    *
    * @param unsolicitedReceiveHandler the unsolicitedReceiveHandler to set
    */
   public void setUnsolicitedReceiveHandler(BWirelessStatUnsolicitedReceive unsolicitedReceiveHandler) {
      set(BWirelessStatNetwork.unsolicitedReceiveHandler, unsolicitedReceiveHandler, null);
   }

   /**
    * Get the wirelessParametersConfig property.
    * The coordinator's zigBee parameter configuration.
    *
    * @return the wirelessParametersConfig
    */
   public BWirelessStatZigbeeHelper getWirelessParametersConfig() {
      return (BWirelessStatZigbeeHelper) get(wirelessParametersConfig);
   }

   /**
    * Set the wirelessParametersConfig property.
    * The coordinator's zigBee parameter configuration.
    *
    * @param wirelessParametersConfig the wirelessParametersConfig to set
    */
   public void setWirelessParametersConfig(BWirelessStatZigbeeHelper wirelessParametersConfig) {
      set(BWirelessStatNetwork.wirelessParametersConfig, wirelessParametersConfig, null);
   }

   /**
    * Get the communicationModuleInfo property.
    * Zigbee communicationModuleInfo status.
    *
    * @return the communicationModuleInfo
    */
   public BWirelessStatCoordModuleInfo getCommunicationModuleInfo() {
      return (BWirelessStatCoordModuleInfo) get(communicationModuleInfo);
   }

   /**
    * Set the communicationModuleInfo of the communicationModuleInfo property.
    * Zigbee communicationModuleInfo status.
    *
    * @param communicationModuleInfo the communicationModuleInfo to set
    */
   public void setCommunicationModuleInfo(BWirelessStatCoordModuleInfo communicationModuleInfo) {
      set(BWirelessStatNetwork.communicationModuleInfo, communicationModuleInfo, null);
   }

   /**
    * Get the addressInfo property.
    * The coordinator's addressInfo
    *
    * @return the addressInfo
    */
   public BWirelessStatCoordAddressInfo getAddressInfo() {
      return (BWirelessStatCoordAddressInfo) get(addressInfo);
   }

   /**
    * Set the addressInfo of the addressInfo property.
    * The coordinator's addressInfo
    *
    * @param addressInfo the addressInfo to set
    */
   public void setAddressInfo(BWirelessStatCoordAddressInfo addressInfo) {
      set(BWirelessStatNetwork.addressInfo, addressInfo, null);
   }

   /**
    * Get the discoveredDevices property.
    * Discovered devices folder.
    *
    * @return the discoveredDevices
    */
   public BWirelessStatDeviceFolder getDiscoveredDevices() {
      return (BWirelessStatDeviceFolder) get(discoveredDevices);
   }

   /**
    * Set the discoveredDevices of the Discovered devices folder property.
    * Discovered devices folder.
    *
    * @param discoveredDevices the discoveredDevices to set
    */
   public void setDiscoveredDevices(BWirelessStatDeviceFolder discoveredDevices) {
      set(BWirelessStatNetwork.discoveredDevices, discoveredDevices, null);
   }

   /*///////////////////////////////////////////////////////////////
   Actions
   ///////////////////////////////////////////////////////////////*/

   /**
    * Reset transmission statistics.
    */
   public void resetStatistics() {
      invoke(resetStatistics, null, null);
   }

   /**
    * Upload device information.
    */
   public void upload(BUploadParameters params) {
      invoke(upload, params, null);
   }

   /**
    * Download device information.
    */
   public void download(BDownloadParameters params) {
      invoke(download, params, null);
   }

   /**
    * Perform the ping operation for our serial ports.
    */
   public void ping() {
      invoke(ping, null, null);
   }

   /**
    * Initialize coordinator.
    */
   public void startNetwork() {
      invoke(startNetwork, null, null);
   }

   /**
    * Read IEEE address when cordinator is activated
    */
   public void readNetworkInfo() {
      invoke(readNetworkInfo, null, null);
   }

   /**
    * Request for identify
    */
   public void RequestIdentify() {
      invoke(RequestIdentify, null, null);
   }

   /**
    * @return the {@link Type} for this component.
    */
   @Override
   public Type getType() { return TYPE; }

//	///////////////////////////////////////////////////////////////
//	Methods
//	///////////////////////////////////////////////////////////////
   /**
    * Read the coordinator's network information.
    */
   public void doReadNetworkInfo() {
      // Both queries must succeed before the link is marked OK. If the first fails, the second is
      // not sent.
      if (BWirelessStatReplyParser.dataOutReplyReq(this, BMsgTypeEnum.RF_MODULE_CONFIGURE_NETWORK, BCmdTypeEnum.READ, 0, makeTransString(), "", this) &&
              BWirelessStatReplyParser.dataOutReplyReq(this, BMsgTypeEnum.RF_MODULE_IDENTIFY, BCmdTypeEnum.READ, 0, 
              makeTransString(), "", this)) {
         getWirelessParametersConfig().communicationOk();
      }
   }

   /**
    * Set the message fault flag
    */
   public void setMsgFault() {
      getWirelessParametersConfig().communicationFail("Failed to communicate with wireless communication board");
   }

   /**
    * Set the message ok flag
    */
   public void setMsgOk() {
      getWirelessParametersConfig().communicationOk();
   }

   /**
    * Callback for the reset statistics action.
    */
   public void doResetStatistics() {
      // This zeroes all seven counters, including the one the spy page does not show.
      for (int i = 0; i < retriesArray.length; i++) {
         retriesArray[i] = 0;
      }
   }

   /**
    * Create a new device based on client's input.
    */
   public void doCreateDynamicDevice(BCreateSampleDevice info) {
      BWirelessStatPointBuilder.createDisabledDevice(info.getModelNumber(),
              info.getCommAddress(), 0, this);
   }

   /**
    * displaying the network's spy data
    */
   @Override
   public void spy(SpyWriter out)
           throws Exception {
      super.spy(out);
      out.startProps();
      out.trTitle("Wireless Network", 2);
      out.prop("Total Messages without retries", new Long(retriesArray[0]));
      out.prop("Total Messages with 1 retry", new Long(retriesArray[1]));
      out.prop("Total Messages with 2 retry", new Long(retriesArray[2]));
      out.prop("Total Messages with 3 retry", new Long(retriesArray[3]));
      out.prop("Total Messages with 4 retry", new Long(retriesArray[4]));
      out.prop("Total Messages with 5 retry", new Long(retriesArray[5]));
      out.prop("Hash Table size", getHashSize());
      out.endProps();
   }

   /**
    * Refuse removal of the discovered devices folder.
    */
   public void checkRemove1(Property property, Context context) {
      // The folder is matched by slot name, and removing it is refused.
      if (property.getName().equals("discoveredDevices")) {
         throw new LocalizableRuntimeException("wirelessStat", "discoveredDevicesFolder.name");
      }
      super.checkRemove(property, context);
   }

   /**
    * Refuse renaming of the discovered devices folder.
    */
   @Override
   public void checkRename(Property property, String newName, Context context) {
      // Renaming the folder is refused by the same name check.
      if (property.getName().equals("discoveredDevices")) {
         throw new LocalizableRuntimeException("wirelessStat", "discoveredDevicesFolder.name");
      }
      super.checkRename(property, newName, context);
   }

   /**
    * Retrieve the wireless network instantiated
    *
    * @return the wireless network
    */
   public static BWirelessStatNetwork wirelessNetwork() {
      return wirelessNetwork;
   }

   /**
    * Check to see if a device has been successfully added to the network
    *
    * @param device the device to check
    * @return true if it is added and running, false if not.
    */
   public boolean deviceIsReady(BWirelessStatDevice device) {
      // A null device counts as not ready. A device must be both added and running.
      boolean isReady = false;
      if (device != null) {
         if (device.getAdded() && device.isRunning()) {
            isReady = true;
         }
      }
      return isReady;
   }

   /**
    * Identify the devices in the network
    */
   public void doRequestIdentify() {
      BWirelessStatReplyParser.dataOutReplyReq(this, BMsgTypeEnum.RF_MODULE_IDENTIFY, BCmdTypeEnum.READ, 0, makeTransString(), "", this);
   }

   /**
    * Start the network using the configured ZigBee PAN id and channel.
    */
   public void doStartNetwork() {
      StringBuffer sBuf = new StringBuffer();
      // The payload is the PAN id written as a hex word followed by the channel written as a hex
      // byte.
      sBuf.append(BUtils.wordToHex(getWirelessParametersConfig().getZigbeePanId()));
      sBuf.append(BUtils.byteToHex(getWirelessParametersConfig().getZigbeeChannel()));

      if (BWirelessStatReplyParser.dataOutReplyReq(this, BMsgTypeEnum.RF_MODULE_CONFIGURE_NETWORK, BCmdTypeEnum.WRITE, 0, makeTransString(), sBuf.toString(), this)) {
         try {
            // The follow-up request is sent one second after the first succeeds. An interrupted
            // sleep is ignored and the request still goes out.
            Thread.sleep(1000);
         } catch (Exception e) {
         }
         BWirelessStatReplyParser.dataOutReplyReq(this, BMsgTypeEnum.RF_MODULE_START_NETWORK, BCmdTypeEnum.WRITE, 0, makeTransString(), "", this);
      }
   }

   /**
    * Host id of the platform, or an empty string if the platform service is missing.
    */
   public String getHostId() {
      // Without the platform service the host id is empty, so both the "Win-" test and the license
      // host-id checks fail.
      BSystemPlatformService service = (BSystemPlatformService) Sys.getService(BSystemPlatformService.TYPE);
      if (service != null) {
         return service.getHostId();
      } else {
         return "";
      }
   }

   public void doOutputRemoteConfig(BString remoteUrl) {

   }

   /**
    * Returns the Type of devices that can be made in this network.
    */
   public Type getDeviceType() {
      return BWirelessStatDevice.TYPE;
   }

   /**
    * Returns the Type of devices we are made of..
    */
   public Type getDeviceFolderType() {
      return BWirelessStatDeviceFolder.TYPE;
   }

   /**
    * ... Starts up the Network.
    */
   @Override
   public void started()
           throws Exception {
      // The order matters. The single-network check and the license check fail before any port is
      // touched. The serial settings are forced before super.started so the network starts with
      // them.
      integrityCheck();
      checkLicensed();
      this.setSerialPort();
      super.started();
      // The write-on policies and polling are switched off again after startup, in addition to the
      // constructor doing the same.
      getTuningPolicies().getDefaultPolicy().setWriteOnEnabled(false);
      getTuningPolicies().getDefaultPolicy().setWriteOnStart(false);
      getTuningPolicies().getDefaultPolicy().setWriteOnUp(false);
      getPollScheduler().disable();
   }

   /**
    * There can only be one Network per jace.  Make sure it is this one.
    */
   private final void integrityCheck() {
      // Sys.getService returns one registered network. If that is not this instance, this one
      // config-fails and refuses to start.
      if (!Sys.getService(TYPE).equals(this)) {
         configFail("Duplicate Wireless Network");
         throw new IllegalStateException("Only one Wireless Network allowed per station!");
      }
   }

   /**
    * Set the serial port configuration
    */
   private final void setSerialPort() {
      BSerialHelper s = getSerialPortConfig();
      // The serial settings are fixed at 57600 baud, 8 data bits, no parity and 1 stop bit,
      // overriding whatever was configured.
      s.setBaudRate(BSerialBaudRate.baud57600);
      s.setDataBits(BSerialDataBits.dataBits8);
      s.setStopBits(BSerialStopBits.stopBit1);
      s.setParity(BSerialParity.none);
      // Hosts whose id starts with "Win-" get no flow control. Any other id, including the empty
      // id returned when the platform service is absent, takes the RTS/CTS branch.
      if (getHostId().startsWith("Win-")) {
         s.setFlowControlMode(BSerialFlowControlMode.none);
      } else {
         s.setFlowControlMode(BSerialFlowControlMode.rtsCtsOnInput);
         // This second call replaces the first, so the mode left set is rtsCtsOnOutput.
         s.setFlowControlMode(BSerialFlowControlMode.rtsCtsOnOutput);
      }
      setSerialPortConfig(s);
   }

   /**
    * Once all the points are started, read the network information now and again in 5 minutes.
    */
   @Override
   public void descendantsStarted()
           throws Exception {
      // The network information is read once right away on the async thread, and once more five
      // minutes later. The Clock.schedule call fires a single time.
      postAsync(new Invocation(this, readNetworkInfo, null, null));
      Clock.schedule(this, BRelTime.makeMinutes(5), readNetworkInfo, null);
   }

   /**
    * ... Stops the Network.
    */
   @Override
   public void stopped()
           throws Exception {
      super.stopped();
   }

   @Override
   protected Comm makeComm() {
      return new WirelessStatComm(this, new WirelessStatCommReceiver());
   }

   /**
    * Set zigbee info to devices
    *
    * @param comAddress comAddress
    */
   public void setZigbeeInfo(int comAddress, int signalStrength, int firmwareVersion, int firmwareNumber,
           int zigbeeModMajorVersion, int zigbeeModMinorVersion, String zigbeeAddress, String IEEEAddress,
           int HardwareRevision) {
      // An explicit range check is needed here because, unlike the other setters, this method has
      // no catch around the array access.
      if (comAddress < 0 || comAddress >= devArray.length) {
         return;
      }
      BWirelessStatDevice wirelessDevice = (BWirelessStatDevice) devArray[comAddress];
      if (wirelessDevice == null) {
         return;
      }
      // Unlike the other setters, this path does not require the device to be added and running;
      // any registered device is updated.
      wirelessDevice.setLastHeartbeat(System.currentTimeMillis());
      wirelessDevice.setSignalStrength(signalStrength);
      wirelessDevice.setZigbeeModMajorVersion(zigbeeModMajorVersion);
      wirelessDevice.setZigbeeModMinorVersion(zigbeeModMinorVersion);
      wirelessDevice.setZigbeeAddress(zigbeeAddress);
      wirelessDevice.setIEEEAddress(IEEEAddress);
      wirelessDevice.setHardwareRevision(HardwareRevision);
      wirelessDevice.setThermostatFirmwareNumber(firmwareNumber);
      wirelessDevice.setThermostatFirmwareVersion(firmwareVersion);

   }

   /**
    * Set RSSI to devices
    *
    * @param comAddress comAddress
    * @param signalStrength signalStrength
    * @param rssi rssi
    */
   public void setRSSI(int comAddress, int signalStrength, int rssi) {
      try {
         BWirelessStatDevice wirelessDevice = (BWirelessStatDevice) devArray[comAddress];
         if (deviceIsReady(wirelessDevice)) {
            wirelessDevice.setLastHeartbeat(System.currentTimeMillis());
            wirelessDevice.setSignalStrength(signalStrength);
            wirelessDevice.setRSSI(rssi);
         }
      } catch (Exception e) {
         BUtils.error("Error in function <setRSSI> while receiving message from comm address <" + comAddress +
                 "> (" + e.getMessage() + ')');
      }
   }

   /**
    * Set temperature values to devices.
    *
    * @param comAddress comAddress
    * @param signalStrength signalStrength
    * @param roomTemp roomTemp
    * @param outdoorTemp outdoorTemp
    * @param supplyTemp supplyTemp
    * @param heatingDemand heatingDemand
    * @param coolingDemand coolingDemand
    * @param heatCoolMode heatCoolMode
    */
   public void setTemps(int comAddress, int signalStrength, float roomTemp, float outdoorTemp, float supplyTemp,
           float heatingDemand, float coolingDemand, int heatCoolMode) {
      try {
         // devArray is indexed directly. An address outside 0..255 throws
         // ArrayIndexOutOfBoundsException, which the catch below turns into a logged error, so the
         // message is simply dropped. An empty slot or a stopped device is skipped by
         // deviceIsReady.
         BWirelessStatDevice wirelessDevice = (BWirelessStatDevice) devArray[comAddress];
         if (deviceIsReady(wirelessDevice)) {
            wirelessDevice.setLastHeartbeat(System.currentTimeMillis());
            wirelessDevice.setSignalStrength(signalStrength);
            if (wirelessDevice.getPoints().get("RoomTemp") != null) {
               ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("RoomTemp")).getProxyExt()).
                       readOk(new BStatusNumeric(roomTemp));
            }
            if (wirelessDevice.getPoints().get("OutdoorTemp") != null) {
               ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("OutdoorTemp")).getProxyExt()).
                       readOk(new BStatusNumeric(outdoorTemp));
            }
            if (wirelessDevice.getPoints().get("SupplyTemp") != null) {
               ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("SupplyTemp")).getProxyExt()).
                       readOk(new BStatusNumeric(supplyTemp));
            }
            // PI demands outside 0..100 are reported as 0
            BNumericPoint p_heatingDemand = (BNumericPoint) wirelessDevice.getPoints().get("PIHeatingDemand");

            // A demand outside 0..100 is reported as 0, not clamped to the nearest bound. For
            // example, 120 becomes 0 rather than 100. The point is not null-checked, so a device
            // without it lands in the catch below and the cooling demand is skipped.
            if (heatingDemand > 100.0F) {
               ((BWirelessStatProxyExt) p_heatingDemand.getProxyExt()).readOk(new BStatusNumeric(0));
            } else if (heatingDemand < 0.0F) {
               ((BWirelessStatProxyExt) p_heatingDemand.getProxyExt()).readOk(new BStatusNumeric(0));
            } else {
               ((BWirelessStatProxyExt) p_heatingDemand.getProxyExt()).readOk(new BStatusNumeric(heatingDemand));
            }

            BNumericPoint p_coolingDemand = (BNumericPoint) wirelessDevice.getPoints().get("PICoolingDemand");
            if (coolingDemand > 100.0F) {
               ((BWirelessStatProxyExt) p_coolingDemand.getProxyExt()).readOk(new BStatusNumeric(0));
            } else if (coolingDemand < 0.0F) {
               ((BWirelessStatProxyExt) p_coolingDemand.getProxyExt()).readOk(new BStatusNumeric(0));
            } else {
               ((BWirelessStatProxyExt) p_coolingDemand.getProxyExt()).readOk(new BStatusNumeric(coolingDemand));
            }
         }

      } catch (Exception e) {
         BUtils.error("Error in function <setTemps> while receiving message from comm address <" + comAddress +
                 "> (" + e.getMessage() + ')');
      }
   }

   /**
    * Set room temperature set point to devices.
    *
    * @param comAddress comAddress
    * @param signalStrength signalStrength
    * @param occCool OccCool
    * @param occHeat OccHeat
    * @param unOccCool UnOccCool
    * @param unOccHeat UnOccHeat
    * @param standByCool StandByCool
    * @param standByHeat StandByHeat
    */
   public void setTSetpoints(int comAddress, int signalStrength, float occCool,
           float occHeat, float unOccCool, float unOccHeat, float standByCool, float standByHeat) {
      try {
         BWirelessStatDevice wirelessDevice = (BWirelessStatDevice) devArray[comAddress];
         if (deviceIsReady(wirelessDevice)) {
            wirelessDevice.setLastHeartbeat(System.currentTimeMillis());
            wirelessDevice.setSignalStrength(signalStrength);
            // The occupied-cool value is written twice in a row with the same reading.
            if (wirelessDevice.getPoints().get("OccCoolSetpoint") != null) {
               ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("OccCoolSetpoint")).
                       getProxyExt()).
                       readOk(new BStatusNumeric(occCool));
               ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("OccCoolSetpoint")).
                       getProxyExt()).
                       readOk(new BStatusNumeric(occCool));
            }
            if (wirelessDevice.getPoints().get("OccHeatSetpoint") != null) {
               ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("OccHeatSetpoint")).
                       getProxyExt()).
                       readOk(new BStatusNumeric(occHeat));
            }
            if (wirelessDevice.getPoints().get("UnOccCoolSetpoint") != null) {
               ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("UnOccCoolSetpoint")).
                       getProxyExt()).
                       readOk(new BStatusNumeric(unOccCool));
            }
            if (wirelessDevice.getPoints().get("UnOccHeatSetpoint") != null) {
               ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("UnOccHeatSetpoint")).
                       getProxyExt()).
                       readOk(new BStatusNumeric(unOccHeat));
            }
            if (wirelessDevice.getPoints().get("StandByCoolSetpoint") != null) {
               ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("StandByCoolSetpoint")).
                       getProxyExt()).
                       readOk(new BStatusNumeric(standByCool));
            }
            if (wirelessDevice.getPoints().get("StandByHeatSetpoint") != null) {
               ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("StandByHeatSetpoint")).
                       getProxyExt()).
                       readOk(new BStatusNumeric(standByHeat));
            }

         }

      } catch (Exception e) {
         BUtils.error("Error in function <setTSetpoints> while receiving message from comm address <" + comAddress +
                 "> (" + e.getMessage() + ')');
      }
   }

   /**
    * Set temperature status values of the devices
    *
    * @param comAddress comAddress
    * @param signalStrength signalStrength
    * @param effectiveOccupancy effectiveOccupancy
    * @param keypadLockout
    * @param alarms
    * @param occupancyCommand occupancyCommand
    */
   public void setTStatValues(int comAddress, int signalStrength, int effectiveOccupancy, int keypadLockout, int alarms,
           int occupancyCommand) {
      try {
         BWirelessStatDevice wirelessDevice = (BWirelessStatDevice) devArray[comAddress];
         if (deviceIsReady(wirelessDevice)) {
            wirelessDevice.setLastHeartbeat(System.currentTimeMillis());
            wirelessDevice.setSignalStrength(signalStrength);
            if (wirelessDevice.getPoints().get("EffectiveOccupancy") != null) {
               ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("EffectiveOccupancy")).
                       getProxyExt()).
                       readOk(new BStatusEnum(BDynamicEnum.make(effectiveOccupancy + 1, BEnumRange.make(
                               BEffectiveOccupancyEnum.TYPE))));
            }
            if (wirelessDevice.getPoints().get("KeypadLockout") != null) {
               ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("KeypadLockout")).getProxyExt()).
                       readOk(new BStatusEnum(BDynamicEnum.make(keypadLockout + 1, BEnumRange.make(BKeypadLookoutEnum.TYPE))));
            }
            if (wirelessDevice.getPoints().get("Alarms") != null) {
               BEnumPoint p_alarms = (BEnumPoint) wirelessDevice.getPoints().get("Alarms");
               // Non-VT76 devices report alarms as bit codes, which are remapped to a compact
               // index: 0→0, 128→1, 4→2, 8→3, 132→4, 136→5, 12→6. Any other code, and every code
               // from a VT76 device, passes through unchanged. The index is then shifted by 1 to
               // match the ordinals of the point's own range.
               if (!wirelessDevice.isVT76Device()) {
                  switch (alarms) {
                     case 0:
                        alarms = 0;
                        break;
                     case 4:
                        alarms = 2;
                        break;
                     case 8:
                        alarms = 3;
                        break;
                     case 12:
                        alarms = 6;
                        break;
                     case 128:
                        alarms = 1;
                        break;
                     case 132:
                        alarms = 4;
                        break;
                     case 136:
                        alarms = 5;
                        break;
                  }
               }
               ((BWirelessStatProxyExt) p_alarms.getProxyExt()).readOk(new BStatusEnum(BDynamicEnum.make(alarms + 1,
                       p_alarms.getOut().getEnum().getRange())));
            }
            if (wirelessDevice.getPoints().get("OccupancyCommand") != null) {
               ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("OccupancyCommand")).
                       getProxyExt()).
                       readOk(new BStatusEnum(BDynamicEnum.make(occupancyCommand + 1, BEnumRange.make(
                               BOccupancyCommandEnum.TYPE))));
            }
         }
      } catch (Exception e) {
         BUtils.error("Error in function <setTStatValues> while receiving message from comm address <" + comAddress +
                 "> (" + e.getMessage() + ')');
         e.printStackTrace();
      }
   }

   /**
    * Set PIR status of the devices
    *
    * @param comAddress comAddress
    * @param signalStrength signalStrength
    * @param motion pir value
    */
   public void setCommonThermostatPIRStatus(int comAddress, int signalStrength, int motion) {
      try {
         BWirelessStatDevice wirelessDevice = (BWirelessStatDevice) devArray[comAddress];
         if (deviceIsReady(wirelessDevice)) {
            wirelessDevice.setLastHeartbeat(System.currentTimeMillis());
            wirelessDevice.setSignalStrength(signalStrength);
            if (wirelessDevice.getPoints().get("PIRMotionStatus") != null) {
               // Any nonzero motion value counts as true.
               if (motion == 0) {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("PIRMotionStatus")).
                          getProxyExt()).
                          readOk(new BStatusBoolean(false));
               } else {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("PIRMotionStatus")).
                          getProxyExt()).
                          readOk(new BStatusBoolean(true));
               }

            }
         }
      } catch (Exception e) {
         BUtils.error("Error in function <setCommonThermostatPIR> while receiving message from comm address <" +
                 comAddress + "> (" + e.getMessage() + ')');
         e.printStackTrace();
      }
   }

   /**
    * Set Humidity status of the devices
    *
    * @param comAddress comAddress
    * @param signalStrength signalStrength
    * @param roomHumidity RoomHumdity value
    * @param dehumidStatus DehumidStatus
    * @param dehumidLockout DehumidLockout
    */
   public void setTStatHumidity(int comAddress, int signalStrength, float roomHumidity, int dehumidStatus,
           int dehumidLockout) {
      try {
         BWirelessStatDevice wirelessDevice = (BWirelessStatDevice) devArray[comAddress];
         if (deviceIsReady(wirelessDevice)) {
            wirelessDevice.setLastHeartbeat(System.currentTimeMillis());
            wirelessDevice.setSignalStrength(signalStrength);

            if (wirelessDevice.getPoints().get("RoomHumidity") != null) {
               ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("RoomHumidity")).getProxyExt()).
                       readOk(new BStatusNumeric(roomHumidity));
            }
            if (wirelessDevice.getPoints().get("DehumidStatus") != null) {
               if (dehumidStatus == 0) {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("DehumidStatus")).
                          getProxyExt()).
                          readOk(new BStatusBoolean(false));
               } else {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("DehumidStatus")).
                          getProxyExt()).
                          readOk(new BStatusBoolean(true));
               }
            }
            if (wirelessDevice.getPoints().get("DehumidLockout") != null) {
               if (dehumidLockout == 0) {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("DehumidLockout")).
                          getProxyExt()).
                          readOk(new BStatusBoolean(false));
               } else {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("DehumidLockout")).
                          getProxyExt()).
                          readOk(new BStatusBoolean(true));
               }
            }
         }
      } catch (Exception e) {
         BUtils.error("Error in function <setTStatHumidity> while receiving message from comm address <" +
                 comAddress + "> (" + e.getMessage() + ')');
      }
   }

   /**
    * Set Humidity status of the devices
    *
    * @param comAddress comAddress
    * @param signalStrength signalStrength
    * @param roomHumidity RoomHumdity value
    * @param dehumidStatus DehumidStatus
    * @param dehumidLockout DehumidLockout
    * @param dehumidSetPoint not used
    */
   public void setTStatHumidity(int comAddress, int signalStrength, float roomHumidity, int dehumidStatus, int dehumidLockout,
           int dehumidSetPoint) {
      try {
         BWirelessStatDevice wirelessDevice = (BWirelessStatDevice) devArray[comAddress];
         if (deviceIsReady(wirelessDevice)) {
            wirelessDevice.setLastHeartbeat(System.currentTimeMillis());
            wirelessDevice.setSignalStrength(signalStrength);

            if (wirelessDevice.getPoints().get("RoomHumidity") != null) {
               // VT76 devices send humidity in tenths, so 455 is reported as 45.5. Other devices
               // are reported as they arrive.
               if (wirelessDevice.isVT76Device()) {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("RoomHumidity")).getProxyExt()).
                          readOk(new BStatusNumeric(roomHumidity / 10));
               } else {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("RoomHumidity")).getProxyExt()).
                          readOk(new BStatusNumeric(roomHumidity));
               }
            }
            if (wirelessDevice.getPoints().get("DehumidStatus") != null) {
               if (dehumidStatus == 0) {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("DehumidStatus")).
                          getProxyExt()).
                          readOk(new BStatusBoolean(false));
               } else {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("DehumidStatus")).
                          getProxyExt()).
                          readOk(new BStatusBoolean(true));
               }
            }
            if (wirelessDevice.getPoints().get("DehumidLockout") != null) {
               if (dehumidLockout == 0) {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("DehumidLockout")).
                          getProxyExt()).
                          readOk(new BStatusBoolean(false));
               } else {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("DehumidLockout")).
                          getProxyExt()).
                          readOk(new BStatusBoolean(true));
               }
            }
         }
      } catch (Exception e) {
         BUtils.error("Error in function <setTStatHumidity> while receiving message from comm address <" +
                 comAddress + "> (" + e.getMessage() + ')');
      }
   }

   /**
    * Set fan control status of the devices
    *
    * @param comAddress comAddress
    * @param signalStrength signalStrength
    * @param fanMode
    * @param fanStatus
    * @param powerStatus
    */
   public void setTStatFanControl(int comAddress, int signalStrength, int fanMode, int fanStatus, int powerStatus) {
      try {
         BWirelessStatDevice wirelessDevice = (BWirelessStatDevice) devArray[comAddress];
         if (deviceIsReady(wirelessDevice)) {
            wirelessDevice.setLastHeartbeat(System.currentTimeMillis());
            wirelessDevice.setSignalStrength(signalStrength);
            if (wirelessDevice.getPoints().get("FanMode") != null) {
               BEnumWritable p_fanMode = (BEnumWritable) wirelessDevice.getPoints().get("FanMode");
               // The device's fan mode codes do not line up with the point's ordinals: 0→3, 1→4,
               // 2→5, 3→1, 4→2. Any other code leaves the point's value untouched.
               switch (fanMode) {

                  case 0:
                     ((BWirelessStatProxyExt) p_fanMode.getProxyExt()).readOk(new BStatusEnum(BDynamicEnum.make(3,
                             p_fanMode.getOut().getEnum().getRange())));
                     break;

                  case 1:
                     ((BWirelessStatProxyExt) p_fanMode.getProxyExt()).readOk(new BStatusEnum(BDynamicEnum.make(4,
                             p_fanMode.getOut().getEnum().getRange())));
                     break;

                  case 2:
                     ((BWirelessStatProxyExt) p_fanMode.getProxyExt()).readOk(new BStatusEnum(BDynamicEnum.make(5,
                             p_fanMode.getOut().getEnum().getRange())));
                     break;

                  case 3:
                     ((BWirelessStatProxyExt) p_fanMode.getProxyExt()).readOk(new BStatusEnum(BDynamicEnum.make(1,
                             p_fanMode.getOut().getEnum().getRange())));
                     break;

                  case 4:
                     ((BWirelessStatProxyExt) p_fanMode.getProxyExt()).readOk(new BStatusEnum(BDynamicEnum.make(2,
                             p_fanMode.getOut().getEnum().getRange())));
                     break;
               }

            }
            if (wirelessDevice.getPoints().get("FanStatus") != null) {
               BEnumPoint p_fanStatus =
                       (BEnumPoint) wirelessDevice.getPoints().get("FanStatus");
               // Fan status codes map as 0→1, 1→4, 2→3 and 4→2. Code 3 and any other value are
               // ignored.
               switch (fanStatus) {
                  case 0:
                     ((BWirelessStatProxyExt) p_fanStatus.getProxyExt()).readOk(new BStatusEnum(BDynamicEnum.make(1,
                             p_fanStatus.getEnum().getRange())));
                     break;

                  case 1:
                     ((BWirelessStatProxyExt) p_fanStatus.getProxyExt()).readOk(new BStatusEnum(BDynamicEnum.make(4,
                             p_fanStatus.getEnum().getRange())));
                     break;

                  case 2:
                     ((BWirelessStatProxyExt) p_fanStatus.getProxyExt()).readOk(new BStatusEnum(BDynamicEnum.make(3,
                             p_fanStatus.getEnum().getRange())));
                     break;

                  case 4:
                     ((BWirelessStatProxyExt) p_fanStatus.getProxyExt()).readOk(new BStatusEnum(BDynamicEnum.make(2,
                             p_fanStatus.getEnum().getRange())));
                     break;
               }
            }

         }
      } catch (Exception e) {
         BUtils.error("Error in function <setTStatFanControl> while receiving message from comm address <" +
                 comAddress + "> (" + e.getMessage() + ')');
         e.printStackTrace();
      }
   }

   /**
    * Heating & cooling valve status
    *
    * @param comAddress comAddress
    * @param signalStrength signalStrength
    * @param heatValveStatus
    * @param coolValveStatus
    */
   public void setTSValveStatus(int comAddress, int signalStrength, int heatValveStatus, int coolValveStatus) {
      try {
         BWirelessStatDevice wirelessDevice = (BWirelessStatDevice) devArray[comAddress];
         if (deviceIsReady(wirelessDevice)) {
            wirelessDevice.setLastHeartbeat(System.currentTimeMillis());
            wirelessDevice.setSignalStrength(signalStrength);
            if (wirelessDevice.getPoints().get("HeatValveStatus") != null) {
               ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("HeatValveStatus")).
                       getProxyExt()).
                       readOk(new BStatusEnum(BDynamicEnum.make(heatValveStatus + 1, BEnumRange.make(
                               BHeatingValvesEnum.TYPE))));
            }
            if (wirelessDevice.getPoints().get("CoolValveStatus") != null) {
               ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("CoolValveStatus")).
                       getProxyExt()).
                       readOk(new BStatusEnum(BDynamicEnum.make(coolValveStatus + 1, BEnumRange.make(
                               BCoolingValvesEnum.TYPE))));
            }
         }
      } catch (Exception e) {
         BUtils.error("Error in function <setTSValveStatus> while receiving message from comm address <" +
                 comAddress + "> (" + e.getMessage() + ')');
      }
   }

   /**
    * Get wireless parameters of switches and sense it's communication address
    *
    * @param comAddress comAddress
    * @param signalStrength signalStrength
    * @param statusBit status bit of the point
    * @param ui3Bicker ui3Bicker
    * @param systemMode systemMode
    * @param SO SO
    */
   public void setTSOutputStatus(int comAddress, int signalStrength, int statusBit, float ui3Bicker, int systemMode,
           int SO) {
      try {
         BWirelessStatDevice wirelessDevice = (BWirelessStatDevice) devArray[comAddress];
         if (deviceIsReady(wirelessDevice)) {
            wirelessDevice.setLastHeartbeat(System.currentTimeMillis());
            wirelessDevice.setSignalStrength(signalStrength);
            wirelessDevice.setStatusBit(statusBit);
            String temp = Integer.toBinaryString(statusBit);
            // Only values below 8 are padded, to eight characters. For example, 5 becomes "101"
            // and then "00000101". Any value of 8 or more already has at least four binary digits,
            // so the charAt(length - 4) reads below stay in range. A negative statusBit yields 32
            // digits and is not padded.
            if (statusBit < 8) {
               temp = "00000000".substring(temp.length()).concat(temp);
            }
            if (wirelessDevice.getPoints().get("BI1Status") != null) {
               // Bit 0 is read inverted: a set bit reports BI1 as false and a clear bit reports it
               // as true. BI2 on bit 1 is inverted the same way, while Aux on bit 2 and AuxCommand
               // on bit 3 follow the bit directly.
               if (temp.charAt(temp.length() - 1) == '1') {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("BI1Status")).getProxyExt()).
                          readOk(new BStatusBoolean(false));
               } else {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("BI1Status")).getProxyExt()).
                          readOk(new BStatusBoolean(true));
               }
            }
            if (wirelessDevice.getPoints().get("BI2Status") != null) {
               if (temp.charAt(temp.length() - 2) == '1') {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("BI2Status")).getProxyExt()).
                          readOk(new BStatusBoolean(false));
               } else {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("BI2Status")).getProxyExt()).
                          readOk(new BStatusBoolean(true));
               }
            }
            if (wirelessDevice.getPoints().get("AuxStatus") != null) {
               if (temp.charAt(temp.length() - 3) == '1') {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("AuxStatus")).getProxyExt()).
                          readOk(new BStatusBoolean(true));
               } else {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("AuxStatus")).getProxyExt()).
                          readOk(new BStatusBoolean(false));
               }
            }
            if (wirelessDevice.getPoints().get("AuxCommand") != null) {
               if (temp.charAt(temp.length() - 4) == '1') {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("AuxCommand")).
                          getProxyExt()).
                          readOk(new BStatusBoolean(true));
               } else {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("AuxCommand")).
                          getProxyExt()).
                          readOk(new BStatusBoolean(false));
               }
            }
            if (wirelessDevice.getPoints().get("UI3Status") != null) {
               // A negative reading reports false; zero and above report true.
               if (ui3Bicker < 0) {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("UI3Status")).
                          getProxyExt()).
                          readOk(new BStatusBoolean(false));
               } else {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("UI3Status")).
                          getProxyExt()).
                          readOk(new BStatusBoolean(true));
               }
            }
            if (wirelessDevice.getPoints().get("SystemMode") != null) {
               ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("SystemMode")).
                       getProxyExt()).
                       readOk(new BStatusEnum(BDynamicEnum.make(systemMode + 1, BEnumRange.make(
                               BSystemModeEnum.TYPE))));
            }
            if (wirelessDevice.getPoints().get("SequenceOfOperation") != null) {
               ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("SequenceOfOperation")).
                       getProxyExt()).
                       readOk(new BStatusEnum(BDynamicEnum.make(SO + 1, BEnumRange.make(
                               BSequenceOfOperationEnum.TYPE))));
            }
         }

      } catch (Exception e) {
         BUtils.error("Error in function <setTSOutputStatus> while receiving message from comm address <" +
                 comAddress + "> (" + e.getMessage() + ')');
      }
   }

   /**
    * Get wireless parameters of switches and sense it's communication address
    *
    * @param comAddress comAddress
    * @param signalStrength signalStrength
    * @param systemModeHPU SystemModeHPU
    * @param RVStatus RVStatus
    */
   public void setTSHPU(int comAddress, int signalStrength, int systemModeHPU, int RVStatus) {
      try {
         BWirelessStatDevice wirelessDevice = (BWirelessStatDevice) devArray[comAddress];
         if (deviceIsReady(wirelessDevice)) {
            wirelessDevice.setLastHeartbeat(System.currentTimeMillis());
            wirelessDevice.setSignalStrength(signalStrength);

            if (wirelessDevice.getPoints().get("SystemModeHPU") != null) {
               ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("SystemModeHPU")).
                       getProxyExt()).
                       readOk(new BStatusEnum(BDynamicEnum.make(systemModeHPU + 1, BEnumRange.make(
                               BSystemModeEnum.TYPE))));
            }
            if (wirelessDevice.getPoints().get("ReversingValveStatus") != null) {
               BBooleanPoint p_RVStatus =
                       (BBooleanPoint) wirelessDevice.getPoints().get("ReversingValveStatus");
               if (RVStatus == 0) {
                  ((BWirelessStatProxyExt) p_RVStatus.getProxyExt()).readOk(new BStatusBoolean(false));
               } else {
                  ((BWirelessStatProxyExt) p_RVStatus.getProxyExt()).readOk(new BStatusBoolean(true));
               }
            }

         }

      } catch (Exception e) {
         BUtils.error("Error in function <setTSHPU> while receiving message from comm address <" +
                 comAddress + "> (" + e.getMessage() + ')');
      }
   }

   /**
    * Get wireless parameters of switches and sense it's communication address
    *
    * @param comAddress comAddress
    * @param signalStrength signalStrength
    * @param statusBit status bit of the point
    * @param fanMode fan mode of the device
    */
   public void setTSOutputStatusVT7600(int comAddress, int signalStrength, int statusBit, int fanMode) {
      try {
         BWirelessStatDevice wirelessDevice = (BWirelessStatDevice) devArray[comAddress];
         if (deviceIsReady(wirelessDevice)) {
            wirelessDevice.setLastHeartbeat(System.currentTimeMillis());
            wirelessDevice.setSignalStrength(signalStrength);
            wirelessDevice.setStatusBit(statusBit);
            String temp = Integer.toBinaryString(statusBit);

            // Strings shorter than eight digits are padded to nine characters; for example, 1
            // becomes "000000001". Strings of eight or more digits are left as they are. Either
            // way there are at least six digits, so the reads down to charAt(length - 6) stay in
            // range.
            if (temp.length() < 8) {
               switch (temp.length()) {
                  case 1:
                     temp = "00000000" + temp;
                     break;

                  case 2:
                     temp = "0000000" + temp;
                     break;

                  case 3:
                     temp = "000000" + temp;
                     break;

                  case 4:
                     temp = "00000" + temp;
                     break;

                  case 5:
                     temp = "0000" + temp;
                     break;

                  case 6:
                     temp = "000" + temp;
                     break;

                  case 7:
                     temp = "00" + temp;
                     break;

               }
            }

            // DI2 is taken from bit 0 and reported inverted: a set bit means false.
            if ((wirelessDevice.getPoints().get("DI2Status") != null) && (wirelessDevice.getPoints().get(
                  "DI2Status") != null)) {
               if (temp.charAt(temp.length() - 1) == '1') {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("DI2Status")).getProxyExt()).
                          readOk(new BStatusBoolean(false));
               } else {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("DI2Status")).getProxyExt()).
                          readOk(new BStatusBoolean(true));
               }
            }
            if (wirelessDevice.getPoints().get("DI1Status") != null) {
               // On firmware number 0 or 17, DI1 shares bit 0 with DI2. On any other firmware it
               // comes from bit 1. Both cases are inverted.
               if (wirelessDevice.getDeviceInfo().getFirmwareNumber() == 0 || wirelessDevice.getDeviceInfo().
                                                                                             getFirmwareNumber() ==
                       17) {

                  if (temp.charAt(temp.length() - 1) == '1') {
                     ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("DI1Status")).getProxyExt()).
                             readOk(new BStatusBoolean(false));
                  } else {
                     ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("DI1Status")).getProxyExt()).
                             readOk(new BStatusBoolean(true));
                  }
               } else {
                  if (temp.charAt(temp.length() - 2) == '1') {
                     ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("DI1Status")).getProxyExt()).
                             readOk(new BStatusBoolean(false));
                  } else {
                     ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("DI1Status")).getProxyExt()).
                             readOk(new BStatusBoolean(true));
                  }
               }
            }
            // W1 (bit 2), Y1 (bit 3), GFan (bit 4) and Aux (bit 5) follow their bits directly,
            // without inversion.
            if (wirelessDevice.getPoints().get("W1Status") != null) {
               if (temp.charAt(temp.length() - 3) == '1') {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("W1Status")).getProxyExt()).
                          readOk(new BStatusBoolean(true));
               } else {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("W1Status")).getProxyExt()).
                          readOk(new BStatusBoolean(false));
               }
            }
            if (wirelessDevice.getPoints().get("Y1Status") != null) {
               if (temp.charAt(temp.length() - 4) == '1') {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("Y1Status")).getProxyExt()).
                          readOk(new BStatusBoolean(true));
               } else {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("Y1Status")).getProxyExt()).
                          readOk(new BStatusBoolean(false));
               }
            }
            if (wirelessDevice.getPoints().get("GFanStatus") != null) {
               if (temp.charAt(temp.length() - 5) == '1') {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("GFanStatus")).getProxyExt()).
                          readOk(new BStatusBoolean(true));
               } else {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("GFanStatus")).getProxyExt()).
                          readOk(new BStatusBoolean(false));
               }
            }
            if (wirelessDevice.getPoints().get("AuxStatus") != null) {
               if (temp.charAt(temp.length() - 6) == '1') {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("AuxStatus")).getProxyExt()).
                          readOk(new BStatusBoolean(true));
               } else {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("AuxStatus")).getProxyExt()).
                          readOk(new BStatusBoolean(false));
               }
            }
            // The raw fan mode is zero-based and the enum ordinals start at 1, hence the + 1.
            if (wirelessDevice.getPoints().get("FanMode") != null) {
               ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("FanMode")).getProxyExt()).
                       readOk(new BStatusEnum(BDynamicEnum.make(fanMode + 1, BEnumRange.make(BFanModeFcuEnum.TYPE))));
            }

         }

      } catch (Exception e) {
         BUtils.error("Error in function <setTSOutputStatusVT7600> while receiving message from comm address <" +
                 comAddress + "> (" + e.getMessage() + ')');
      }
   }

   /**
    * Get wireless parameters of switches and sense it's communication address
    *
    * @param comAddress comAddress
    * @param signalStrength signalStrength
    * @param systemModeRTU SystemModeRTU
    */
   public void setTSRTU(int comAddress, int signalStrength, int systemModeRTU) {
      try {
         BWirelessStatDevice wirelessDevice = (BWirelessStatDevice) devArray[comAddress];
         if (deviceIsReady(wirelessDevice)) {
            wirelessDevice.setLastHeartbeat(System.currentTimeMillis());
            wirelessDevice.setSignalStrength(signalStrength);

            if (wirelessDevice.getPoints().get("SystemModeRTU") != null) {
               ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("SystemModeRTU")).
                       getProxyExt()).
                       readOk(new BStatusEnum(BDynamicEnum.make(systemModeRTU + 1, BEnumRange.make(
                               BSystemModeEnum.TYPE))));
            }

         }

      } catch (Exception e) {
         BUtils.error("Error in function <setTSRTU> while receiving message from comm address <" +
                 comAddress + "> (" + e.getMessage() + ')');
      }
   }

   /**
    * Get wireless parameters of switches and sense it's communication address
    *
    * @param comAddress comAddress
    * @param signalStrength signalStrength
    * @param economizerOutput EconomizerOutput
    */
   public void setTSEconimizer(int comAddress, int signalStrength, int economizerOutput) {
      try {
         BWirelessStatDevice wirelessDevice = (BWirelessStatDevice) devArray[comAddress];
         if (deviceIsReady(wirelessDevice)) {
            wirelessDevice.setLastHeartbeat(System.currentTimeMillis());
            wirelessDevice.setSignalStrength(signalStrength);
            if (wirelessDevice.getPoints().get("EconomizerOutput") != null) {
               ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("EconomizerOutput")).
                       getProxyExt()).
                       readOk(new BStatusNumeric(economizerOutput));
            }

         }

      } catch (Exception e) {
         BUtils.error("Error in function <setTSEconimizer> while receiving message from comm address <" + comAddress +
                 "> (" + e.getMessage() + ')');
      }
   }

   /**
    * Get wireless parameters of switches and sense it's communication address
    *
    * @param comAddress comAddress
    * @param signalStrength signalStrength
    * @param status Status
    */
   public void setTSTwoStageHeating(int comAddress, int signalStrength, int status) {
      try {
         BWirelessStatDevice wirelessDevice = (BWirelessStatDevice) devArray[comAddress];
         if (deviceIsReady(wirelessDevice)) {
            wirelessDevice.setLastHeartbeat(System.currentTimeMillis());
            wirelessDevice.setSignalStrength(signalStrength);
            if (wirelessDevice.getPoints().get("W2Status") != null) {
               // Only a status of exactly 1 reports true; every other value reports false.
               if (status == 1) {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("W2Status")).getProxyExt()).
                          readOk(new BStatusBoolean(true));
               } else {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("W2Status")).getProxyExt()).
                          readOk(new BStatusBoolean(false));
               }
            }

         }

      } catch (Exception e) {
         BUtils.error("Error in function <setTSTwoStageHeating> while receiving message from comm address <" +
                 comAddress + "> (" + e.getMessage() + ')');
      }
   }

   /**
    * Get wireless parameters of switches and sense it's communication address
    *
    * @param comAddress comAddress
    * @param signalStrength signalStrength
    * @param status Status
    */
   public void setTSTwoStageCooling(int comAddress, int signalStrength, int status) {
      try {
         BWirelessStatDevice wirelessDevice = (BWirelessStatDevice) devArray[comAddress];
         if (deviceIsReady(wirelessDevice)) {
            wirelessDevice.setLastHeartbeat(System.currentTimeMillis());
            wirelessDevice.setSignalStrength(signalStrength);
            if (wirelessDevice.getPoints().get("Y2Status") != null) {
               if (status == 1) {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("Y2Status")).getProxyExt()).
                          readOk(new BStatusBoolean(true));
               } else {
                  ((BWirelessStatProxyExt) ((BControlPoint) wirelessDevice.getPoints().get("Y2Status")).getProxyExt()).
                          readOk(new BStatusBoolean(false));
               }
            }

         }

      } catch (Exception e) {
         BUtils.error("Error in function <setTSTwoStageCooling> while receiving message from comm address <" +
                 comAddress + "> (" + e.getMessage() + ')');
      }
   }

   /**
    * Schedule report of a device; currently ignored.
    *
    * @param comAddress
    * @param signalStrength
    * @param monday
    * @param tuesday
    * @param wednesday
    * @param thursday
    * @param friday
    */
   public void setTSSchedule(int comAddress, int signalStrength, int monday, int tuesday, int wednesday, int thursday,
           int friday) {
   }

   /**
    * Get wireless parameters of valves and sense it's communication address
    *
    * @param comAddress comAddress
    * @param signalStrength signalStrength
    * @param valveType valveType
    * @param heatValveStatus heat valve status
    * @param coolValveStatus cool valve status
    */
   public void setFloatingValve(int comAddress, int signalStrength, int valveType, int heatValveStatus,
           int coolValveStatus) {

      try {
         BWirelessStatDevice wirelessDevice = (BWirelessStatDevice) devArray[comAddress];
         if (deviceIsReady(wirelessDevice)) {
            wirelessDevice.setLastHeartbeat(System.currentTimeMillis());
            wirelessDevice.setSignalStrength(signalStrength);

            if (wirelessDevice.getPoints().get("HeatValveStatus") != null) {
               BEnumPoint p_heatingValveStatus = (BEnumPoint) wirelessDevice.getPoints().get("HeatValveStatus");
               // valveType + 1 selects the option set: 1 is Closed/Open, 2 is
               // Stopped/Opening/Closing, and 3 is a single entry with ordinal 0. Any other type
               // falls to the one-entry default set. The same range is built twice: once for the
               // value and once for the point facets.
               BEnumRange enumRange = BEnumRange.make(getHeatingCoolingValveStatusOrd(valveType + 1),
                       getHeatingCoolingValveStatusNames(valveType + 1));
               ((BWirelessStatProxyExt) p_heatingValveStatus.getProxyExt()).
                       readOk(new BStatusEnum(BDynamicEnum.make(heatValveStatus + 1, BEnumRange.make(
                               getHeatingCoolingValveStatusOrd(valveType + 1),
                               getHeatingCoolingValveStatusNames(valveType + 1)))));
               p_heatingValveStatus.setFacets(BFacets.makeEnum(enumRange));

            }
            if (wirelessDevice.getPoints().get("CoolValveStatus") != null) {
               BEnumPoint p_coolingValveStatus = (BEnumPoint) wirelessDevice.getPoints().get("CoolValveStatus");
               // The facets come from the valveType option set, but the value itself is built on
               // the BCoolingValvesEnum range.
               BEnumRange enumRange = BEnumRange.make(getHeatingCoolingValveStatusOrd(valveType + 1),
                       getHeatingCoolingValveStatusNames(valveType + 1));
               ((BWirelessStatProxyExt) p_coolingValveStatus.getProxyExt()).
                       readOk(new BStatusEnum(BDynamicEnum.make(coolValveStatus + 1, BEnumRange.make(
                               BCoolingValvesEnum.TYPE))));
               p_coolingValveStatus.setFacets(BFacets.makeEnum(enumRange));
            }

         }

      } catch (Exception e) {
         BUtils.error("Error in function <setFloatingValve> while receiving message from comm address <" +
                 comAddress + "> (" + e.getMessage() + ')');
      }
   }

   /**
    * Get wireless parameters of valves and sense it's communication address
    *
    * @param comAddress comAddress
    * @param signalStrength signalStrength
    * @param valveType valveType
    * @param heatValveStatus heat valve status
    * @param coolValveStatus cool valve status
    */
   public void setFloatingValve(int comAddress, int signalStrength, int valveType, int heatValveStatus,
           int coolValveStatus, int isFloat) {

      try {
         BWirelessStatDevice wirelessDevice = (BWirelessStatDevice) devArray[comAddress];
         if (deviceIsReady(wirelessDevice)) {
            wirelessDevice.setLastHeartbeat(System.currentTimeMillis());
            wirelessDevice.setSignalStrength(signalStrength);

            if (wirelessDevice.getPoints().get("HeatValveStatus") != null) {
               BEnumPoint p_heatingValveStatus = (BEnumPoint) wirelessDevice.getPoints().get("HeatValveStatus");
               // Same option-set selection as in the five-argument overload. isFloat is not read.
               BEnumRange enumRange = BEnumRange.make(getHeatingCoolingValveStatusOrd(valveType + 1),
                       getHeatingCoolingValveStatusNames(valveType + 1));
               ((BWirelessStatProxyExt) p_heatingValveStatus.getProxyExt()).
                       readOk(new BStatusEnum(BDynamicEnum.make(heatValveStatus + 1, BEnumRange.make(
                               getHeatingCoolingValveStatusOrd(valveType + 1),
                               getHeatingCoolingValveStatusNames(valveType + 1)))));
               p_heatingValveStatus.setFacets(BFacets.makeEnum(enumRange));

            }
            if (wirelessDevice.getPoints().get("CoolValveStatus") != null) {
               BEnumPoint p_coolingValveStatus = (BEnumPoint) wirelessDevice.getPoints().get("CoolValveStatus");
               BEnumRange enumRange = BEnumRange.make(getHeatingCoolingValveStatusOrd(valveType + 1),
                       getHeatingCoolingValveStatusNames(valveType + 1));
               ((BWirelessStatProxyExt) p_coolingValveStatus.getProxyExt()).
                       readOk(new BStatusEnum(BDynamicEnum.make(coolValveStatus + 1, BEnumRange.make(
                               BCoolingValvesEnum.TYPE))));
               p_coolingValveStatus.setFacets(BFacets.makeEnum(enumRange));
            }

         }

      } catch (Exception e) {
         BUtils.error("Error in function <setFloatingValve> while receiving message from comm address <" +
                 comAddress + "> (" + e.getMessage() + ')');
      }
   }

   /**
    * Set VT76 RH status of the devices
    *
    * @param comAddress comAddress
    * @param signalStrength signal strength
    * @param humidifierOutput HumidifierOutput value
    * @param effectiveHumidificationRhSetpoint EffectiveHumidificationRhSetpoint
    * @param supplyRh SupplyRH
    */
   public void setVT76RHStatus(int comAddress, int signalStrength, float humidifierOutput,
           float effectiveHumidificationRhSetpoint, float supplyRh) {
      BWirelessStatDevice wirelessDevice;
      try {
         wirelessDevice = (BWirelessStatDevice) devArray[comAddress];
         if (deviceIsReady(wirelessDevice)) {
            wirelessDevice.setLastHeartbeat(System.currentTimeMillis());
            wirelessDevice.setSignalStrength(signalStrength);

            if (wirelessDevice.getPoints().get("HumidifierOutput") != null) {
               ((BWirelessStatProxyExt) ((BNumericPoint) wirelessDevice.getPoints().get("HumidifierOutput")).
                       getProxyExt()).
                       readOk(new BStatusNumeric(humidifierOutput * 10));
            }
            if (wirelessDevice.getPoints().get("EffectiveHumidificationRHSetpoint") != null) {
               ((BWirelessStatProxyExt) ((BNumericPoint) wirelessDevice.getPoints().get("EffectiveHumidificationRHSetpoint")).
                       getProxyExt()).
                       readOk(new BStatusNumeric(effectiveHumidificationRhSetpoint));
            }
            if (wirelessDevice.getPoints().get("SupplyRH") != null) {
               ((BWirelessStatProxyExt) ((BNumericPoint) wirelessDevice.getPoints().get("SupplyRH")).getProxyExt()).
                       readOk(new BStatusNumeric(supplyRh));
            }
         }

      } catch (Exception e) {
         BUtils.error("Error in function <setVT76RHStatus> while receiving message from comm address <" + comAddress +
                 "> (" + e.getMessage() + ')');
      }
   }

   /**
    * Set VT76 RH setpoints of the devices
    *
    * @param comAddress comAddress
    * @param signalStrength signal strength
    * @param dehumidRhSetpoint DehumidRhSetpoint
    * @param humidificationRhSetpoint HumidificationRhSetpoint
    * @param humidificationHighLimitSetpoint HumidificationHighLimitSetpoint
    */
   public void setVT76RHSetpoints(int comAddress, int signalStrength, float dehumidRhSetpoint,
           float humidificationRhSetpoint, float humidificationHighLimitSetpoint) {
      BWirelessStatDevice wirelessDevice;
      try {
         wirelessDevice = (BWirelessStatDevice) devArray[comAddress];
         if (deviceIsReady(wirelessDevice)) {
            wirelessDevice.setLastHeartbeat(System.currentTimeMillis());
            wirelessDevice.setSignalStrength(signalStrength);

            if (wirelessDevice.getPoints().get("DehumidRHSetpoint") != null) {
               ((BWirelessStatProxyExt) ((BNumericPoint) wirelessDevice.getPoints().get("DehumidRHSetpoint")).
                       getProxyExt()).
                       readOk(new BStatusNumeric(dehumidRhSetpoint));
            }
            if (wirelessDevice.getPoints().get("HumidificationRHSetpoint") != null) {
               ((BWirelessStatProxyExt) ((BNumericPoint) wirelessDevice.getPoints().get("HumidificationRHSetpoint")).
                       getProxyExt()).
                       readOk(new BStatusNumeric(humidificationRhSetpoint));
            }
            if (wirelessDevice.getPoints().get("HumidificationHighLimitSetpoint") != null) {
               ((BWirelessStatProxyExt) ((BNumericPoint) wirelessDevice.getPoints().get("HumidificationHighLimitSetpoint")).
                       getProxyExt()).
                       readOk(new BStatusNumeric(humidificationHighLimitSetpoint));
            }

         }

      } catch (Exception e) {
         BUtils.error("Error in function <setVT76RHSetpoints> while receiving message from comm address <" + comAddress +
                 "> (" + e.getMessage() + ')');
      }
   }

   /**
    * Mark a device whose comm address is used by another device.
    *
    * @param comAddress comAddress
    * @param isConflict isConflict
    */
   public void setConflict(int comAddress, boolean isConflict) {

      // Out-of-range addresses are ignored rather than thrown.
      if (comAddress < 0 || comAddress >= devArray.length) {
         return;
      }
      BWirelessStatDevice wirelessDevice = (BWirelessStatDevice) devArray[comAddress];
      // The slot may still hold a device whose own address has since changed, so only a device
      // that still claims this address is marked. The device is faulted and config-failed whatever
      // the value of isConflict.
      if (wirelessDevice != null && wirelessDevice.getAddressInfo().getCommAddress() == comAddress) {
            wirelessDevice.setLastHeartbeat(System.currentTimeMillis());
            wirelessDevice.setDuplicate(isConflict);
            wirelessDevice.setStatus(BStatus.fault);
            wirelessDevice.configFail("Duplicate device comm address");
      }
   }

   /**
    * Generate a number of ord values, where on each ord has the value equal to one more than it's index.
    *
    * @param i Number of ords to generate.
    * @return the array of ord values.
    */
   public static int[] getOrd(int i) {
      int[] j = new int[i];
      // getOrd(3) returns [1, 2, 3], and 0 returns an empty array.
      for (int x = 0; x < i; x++) {
         j[x] = x + 1;
      }
      return j;
   }

   /**
    * Build an array of valid fan mode names of a specified type
    *
    * @param type The type id of the option set.
    * @return A String array with the names of the fan modes.
    */
   public static String[] getFanModeNames(int type) {
      String[] s;
      switch (type) {
         case 1:
            s = new String[3];
            s[0] = "Low";
            s[1] = "Med";
            s[2] = "High";
            break;

         case 2:
            s = new String[2];
            s[0] = "Low";
            s[1] = "High";
            break;

         case 3:
            s = new String[4];
            s[0] = "Low";
            s[1] = "Med";
            s[2] = "High";
            s[3] = "Auto";
            break;

         case 4:
            s = new String[3];
            s[0] = "Low";
            s[1] = "High";
            s[2] = "Auto";
            break;

         case 5:
            s = new String[2];
            s[0] = "Auto";
            s[1] = "On";
            break;

         default:
            // An unknown type returns a single "ERROR" name, so its length matches the one-entry
            // ordinal array.
            System.out.println("Error: Invalid value passed into method");
            s = new String[1];
            s[0] = "ERROR";
            break;
      }
      return s;
   }

   /**
    * Generate an array of the valid ord values.
    *
    * @param type The type id of the option set.
    * @return The array of ords.
    */
   public static int[] getFanModeOrds(int type) {
      int[] i;
      switch (type) {
         case 1:
            i = new int[3];
            i[0] = 1;
            i[1] = 2;
            i[2] = 3;
            break;

         case 2:
            i = new int[2];
            i[0] = 1;
            i[1] = 2;
            break;

         case 3:
            i = new int[4];
            i[0] = 1;
            i[1] = 2;
            i[2] = 3;
            i[3] = 4;
            break;

         case 4:
            // Type 4 skips ordinal 2, so Low, High and Auto pair with 1, 3 and 4 by position in
            // getFanModeNames.
            i = new int[3];
            i[0] = 1;
            i[1] = 3;
            i[2] = 4;
            break;

         case 5:
            i = new int[2];
            i[0] = 1;
            i[1] = 2;
            break;

         default:
            // An unknown type returns a single ordinal of 0 rather than throwing.
            System.out.println("Error: Invalid value passed into method getFanModeNames (" + type + ')');
            i = new int[1];
            i[0] = 0;
            break;
      }
      return i;
   }

   /**
    * Build an array of valid heating & cooling status names of a specified type
    *
    * @param type The type id of the option set.
    * @return A String array with the names of the heating & cooling modes.
    */
   public static String[] getHeatingCoolingValveStatusNames(int type) {
      String[] s;
      switch (type) {
         case 1:
            s = new String[2];
            s[0] = "Closed";
            s[1] = "Open";
            break;

         case 2:
            s = new String[3];
            s[0] = "Stopped";
            s[1] = "Opening";
            s[2] = "Closing";
            break;

         case 3:
            s = new String[1];
            s[0] = "N$2fA";
            break;

         default:
            System.out.println(
                    "Error: Invalid value passed into method getHeatingCoolingValveStatusNames (" + type + ')');
            s = new String[1];
            s[0] = "ERROR";
            break;
      }
      return s;
   }

   /**
    * Generate an array of the valid ord values.
    *
    * @param type The type id of the option set.
    * @return The array of ords.
    */
   public static int[] getHeatingCoolingValveStatusOrd(int type) {
      int[] i;
      switch (type) {
         case 1:
            i = new int[2];
            i[0] = 1;
            i[1] = 2;
            break;

         case 2:
            i = new int[3];
            i[0] = 1;
            i[1] = 2;
            i[2] = 3;
            break;

         case 3:
            // Type 3 is the only set that uses ordinal 0.
            i = new int[1];
            i[0] = 0;
            break;

         default:
            System.out
                 .println("Error: Invalid value passed into method getHeatingCoolingValveStatusOrd (" + type + ')');
            i = new int[1];
            i[0] = 0;
            break;
      }
      return i;
   }

   /**
    * Convert the values passed back as minutes after midnight into the hour and minute format.
    */
   public int[] minsToTime(int t) {
      int[] j = new int[2];
      int hours = 0;
      int minutes = 0;

      // The minutes are split from a count after midnight; for example, 135 gives [2, 15]. A
      // negative t gives negative parts: -75 gives [-1, -15].
      minutes = t % 60;
      hours = (t - minutes) / 60;
      j[0] = hours;
      j[1] = minutes;
      return j;
   }

   private final void checkLicensed() {

      String hid = getHostId();
      // The listed host ids skip the license check entirely.
      if (hid.equals("Win-0000-0000-0000-0001")) {
         return;
      }
      if (hid.equals("Win-0000-0000-0000-0002")) {
         return;
      }
      // The method returns as soon as one license feature matches one of the accepted vendor and
      // feature pairs. Any exception while reading features, or no match at all, throws
      // FeatureNotLicensedException.
      try {
         Feature[] f = Sys.getLicenseManager().getFeatures();
         for (int i = 0; i < f.length; i++) {
            String featureName = f[i].getFeatureName();
            String vendor = f[i].getVendorName();
            String brand = f[i].get("brandId");
            if (vendor.equals("Lynxspring") && featureName.equals("lynxWireless")) {
               return;
            }
            if (vendor.equals("Tridium") && featureName.equals("brand")) {
               if (brand.equals("vykon") || brand.equals("FacExp")) {
                  return;
               }
            }
         }
      } catch (Exception e) {
         throw new FeatureNotLicensedException("wirelessStat is NOT licensed");
      }

      throw new FeatureNotLicensedException("wirelessStat is NOT licensed");
   }

   /**
    * Set the ZigBee PAN ID (for ZigBee board).
    *
    * @param panId the ZigBee PAN ID.
    */
   public void doChangePanId(BInteger panId) {
      getWirelessParametersConfig().setZigbeePanId(panId.getInt());
   }

   /**
    * Set the ZigBee channel (for ZigBee board).
    *
    * @param channel the ZigBee channel.
    */
   public void doChangeZigBeeChan(BInteger channel) {
      getWirelessParametersConfig().setZigbeeChannel(channel.getInt());
   }

//	///////////////////////////////////////////////////////////////
//	Attributes
//	////////////////////////////////////////////////////////////////

   private static volatile int transSeq = 0;
   /**
    * This table is static and shared across instances. Its size appears only in the spy page.
    */
   private static Hashtable hash = new Hashtable();
   /**
    * There is one table for the whole station, indexed by comm address, with valid indices 0..255.
    */
   public static BDevice devArray[] = new BDevice[256];
   private static BWirelessStatNetwork wirelessNetwork = null;
   /**
    * There are seven counters, indexed by retry count. The spy page shows indices 0..5.
    */
   public long retriesArray[];

//	///////////////////////////////////////////////////////////////
//	Class
//	////////////////////////////////////////////////////////////////
   /**
    * get the hashtable
    *
    * @return the hashtable
    */
   public Hashtable getHash() {
      return hash;
   }

   /**
    * make transaction id
    *
    * @return the transaction id
    */
   public static synchronized String makeTransString() {
      // The counter is static and shared by every caller, so the method is synchronized to keep
      // two requests from getting the same id. The value wraps from 254 back to 0, so ids run
      // 1..254, then 0, 1, and so on, and never reach 255.
      transSeq++;
      if (transSeq == 255) {
         transSeq = 0;
      }

      // two upper case hex digits, zero padded
      return Integer.toHexString(0x100 + transSeq).substring(1).toUpperCase();
   }

   /**
    * Add the device to the registered devices array
    *
    * @param device the device to be added
    */
   public void registerDevice(BWirelessStatDevice device) {
      int comAddress = device.getCommAddress();
      // The address must be within 0..255, or this throws. A second device with the same address
      // replaces the first in the slot.
      devArray[comAddress] = device;
   }

   /**
    * Remove the device from the registered devices array
    *
    * @param device the device to be removed
    */
   public void unregisterDevice(BWirelessStatDevice device) {
      int comAddress = device.getCommAddress();
      // This clears the slot even if another device registered there later.
      devArray[comAddress] = null;
   }

   /**
    * get the hashtable Size
    *
    * @return the hashtable size
    */
   public static int getHashSize() {
      return hash.size();
   }

   /**
    * Set zigbee channel
    *
    * @param zigbeechannel zigbee channel
    */
   public void setzigbeeChannel(int zigbeechannel) {

      getWirelessParametersConfig().setZigbeeChannel(zigbeechannel);

   }

   /**
    * Get zigbee channel
    *
    * @return zigbee channel
    */
   public int getzigbeeChannel() {

      return getWirelessParametersConfig().getZigbeeChannel();

   }

   /**
    * Set zigbee pan id
    *
    * @param zigbeePanId zigbee pan id
    */
   public void setZigbeePanId(int zigbeePanId) {

      getWirelessParametersConfig().setZigbeePanId(zigbeePanId);

   }

   /**
    * Get zigbee pan id
    *
    * @return zigbee pan id
    */
   public int getZigbeePanId() {
      return getWirelessParametersConfig().getZigbeePanId();
   }

   /**
    * Reopen the wireless port in the host computer
    *
    * @param context the Context to be accessed.
    */
   public final void reopenWirelessPort(Context context) {
      // The restart is scheduled only for a BasicContext; any other context, including null, does
      // nothing. It runs startNetwork after 50 ms.
      if (context instanceof BasicContext) {
         Clock.schedule(this, BRelTime.make(50), BWirelessStatNetwork.startNetwork, null);
      }
   }

   /**
    * Set Zigbee Mod Major Version
    */
   public void setZigbeeModMajorVersion(int zigbeeModMajorVersion) {
      getCommunicationModuleInfo().setZigbeeModMajorVersion(zigbeeModMajorVersion);
   }

   /**
    * set Zigbee Mod Minor Version
    */
   public void setZigbeeModMinorVersion(int zigbeeModMinorVersion) {
      getCommunicationModuleInfo().setZigbeeModMinorVersion(zigbeeModMinorVersion);
   }

   /**
    * Set Zigbee Address
    */
   public void setZigbeeAddress(String zigbeeAddress) {
      getAddressInfo().setZigbeeAddress(zigbeeAddress);
   }

   /**
    * Set IEEE Address
    */
   public void setIEEEAddress(String IEEEAddress) {
      getAddressInfo().setIEEEAddress(IEEEAddress);
   }

   public void setHardwareRevision(int hardwareVersion) {
      getCommunicationModuleInfo().setHardwareRevision(hardwareVersion);
   }
//////////////////////////////////////////////////////////////////
//Nav
//////////////////////////////////////////////////////////////////

   /**
    * Return the nav children of this network.
    */
   @Override
   public BINavNode[] getNavChildren() {
      loadSlots();
      BComponent[] temp = new BComponent[getSlotCount()];
      int count = 0;
      SlotCursor c = getProperties();
      while (c.nextComponent()) {
         BComponent kid = (BComponent) c.get();

         // Hidden slots and components that are not nav children are left out of the tree.
         if (((Flags.isHidden(this, c.property())) ||
               (!kid.isNavChild()))) {
            continue;
         }
         // Frozen slots are left out, except the discovered-devices folder, which stays visible.
         if ((kid.getPropertyInParent().isFrozen()) && (!kid.getPropertyInParent().
                 getName().equals("discoveredDevices"))) {
            continue;
         }
         temp[count++] = kid;
      }

      // The array is trimmed to the number of children actually kept.
      BComponent[] children = new BComponent[count];
      System.arraycopy(temp, 0, children, 0, count);
      return children;
   }

   // Client Interfaces
   public void processMessage(Message m) {
      // A null message is treated as a communication failure with the coordinator. Any other
      // message marks the link OK and must be a WirelessStatReceivedMessage.
      if (m != null) {
         setMsgOk();
         getUnsolicitedReceiveHandler().processResponse((WirelessStatReceivedMessage) m);
      } else {
         setMsgFault();
      }
   }

   private final void initRetriesArray() {
      retriesArray = new long[7];
   }

   public BWirelessStatNetwork() {
      initRetriesArray();
      // The static accessor returns whichever network was constructed most recently. It returns
      // null until one exists.
      wirelessNetwork = this;
      // Write-on-enabled, start and up are turned off, and polling is disabled, so points are
      // updated only by incoming messages.
      getTuningPolicies().getDefaultPolicy().setWriteOnEnabled(false);
      getTuningPolicies().getDefaultPolicy().setWriteOnStart(false);
      getTuningPolicies().getDefaultPolicy().setWriteOnUp(false);
      getPollScheduler().disable();
   }
}
