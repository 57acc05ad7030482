/*
 * Decodes messages from the wireless thermostat network, including replies to frames this station
 * sent. processUnsolicitedMessage matches a reply to its pending request by comm address, message
 * type, command type and transaction sequence, stops that request's ResponseThread, and then
 * passes every parsed message to processResponse. processResponse stores the frame's signal
 * strength in a field that its branches read back. It asks an unknown device to identify itself,
 * and otherwise dispatches on the message type. A WRITE from a device is decoded from fixed hex
 * offsets into network setters and acknowledged with a WRITE_RESPONSE that echoes its transaction
 * sequence. A READ is answered from the device's control points, found by comm address in the
 * network's static devArray.
 */
package com.belvalin.wireless.comm;

import com.tridium.basicdriver.message.ReceivedMessage;
import com.tridium.basicdriver.util.BBasicUnsolicitedReceive;
import com.belvalin.wireless.BWirelessStatDevice;
import com.belvalin.wireless.BWirelessStatNetwork;
import com.belvalin.wireless.BWirelessStatPointBuilder;
import com.belvalin.wireless.comm.enums.BCmdTypeEnum;
import com.belvalin.wireless.comm.enums.BMsgTypeEnum;
import com.belvalin.wireless.messages.WirelessStatMessageConst;
import com.belvalin.wireless.messages.WirelessStatReceivedMessage;
import com.belvalin.wireless.misc.BUtils;

import javax.baja.control.BBooleanPoint;
import javax.baja.control.BBooleanWritable;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BEnumWritable;
import javax.baja.control.BNumericPoint;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Lives under a BWirelessStatNetwork and keeps one piece of state between calls, the signal
 * strength. Whatever getSigStr returns is the value that the latest processResponse call stored.
 */
public class BWirelessStatUnsolicitedReceive extends BBasicUnsolicitedReceive implements WirelessStatMessageConst
{

	public BWirelessStatUnsolicitedReceive()
	{
	}

	/**
	 * Returns the TYPE that Sys.loadType registers at the end of the class.
	 */
	public Type getType()
	{
		return TYPE;
	}

	/**
	 * Return the parent network.
	 * @return parent network object.
	 */
	BWirelessStatNetwork getNetwork()
	{
		// The cast ties this component to a BWirelessStatNetwork parent. Under any other parent,
		// the cast throws ClassCastException.
		return (BWirelessStatNetwork) getParent();
	}

	/**
	 * @see {@link BBasicUnsolicitedReceive#processUnsolicitedMessage(ReceivedMessage)}
	 */
	@Override
	protected void processUnsolicitedMessage(ReceivedMessage p_message)
	{
		//convert the message in a Wirelessstat Received Message
		WirelessStatReceivedMessage message = (WirelessStatReceivedMessage) p_message;
		
		// check first that the message received is valid
		if (message.getCRCValid()) {
			
			//create a unique TagObject object from the received message
			TagObject tag;
			// The header fields arrive as hex text and are parsed with radix 16, so the key
			// compares numerically. For example, "0a" and "0A" both give 10.
			try {
				tag = new TagObject( message.getCommAddress(), 
						Integer.parseInt( message.getMsgType(), 16 ),
						Integer.parseInt( message.getCommandType(), 16 ), 
						Integer.parseInt( message.getTransactionSequence(), 16 ) );
			} catch (NumberFormatException ex) {
				// A header that is not valid hex ends handling here, and processResponse never
				// sees the message.
				System.out.println("Rejecting message with malformed header: " + message.toString());
				return;
			}

			//check that the received message is belonging to a send message stored in
			//the message HashTable of the network
			if( getNetwork().getHash().get( tag ) != null ){
				
				//get the ResponseThread that is resposible for that TagObject
				ResponseThread th = ((ResponseThread)getNetwork().getHash().get(tag));
				//say to that ResponseThread to stop
				th.requestedStop();
				
			}else if( message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.READ_RESPONSE) || message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE_RESPONSE) ){
				// A response with no pending request is only traced and still goes on to
				// processResponse. Unmatched messages of other command types are not traced.
				BUtils.trace("Message not found in hash table: (tag: "+tag+")" + message.toString());
			}
			
			
		} else {
			// The message is only logged here. processResponse repeats the CRC check and prints
			// its own error, so an invalid frame produces two lines of output.
			System.out.println("Rejecting message with invalid CRC: " + message.toString());
		}
		
		// Runs both for a matched reply, after its waiting thread was told to stop, and for an
		// unmatched message. Either way, the data is still decoded into the network.
		processResponse( message );
	}
	
	/**
	 * Process a response from the wirelessStat network
	 * @param message
	 */
	public void processResponse( WirelessStatReceivedMessage message )
	{
		// The branches below trust the fixed hex offsets of the data field. Data that is too short
		// raises StringIndexOutOfBoundsException and non-hex text raises NumberFormatException;
		// the outer catches report both as malformed.
		if (message.getCRCValid()) {
			
			int commAddr = message.getCommAddress();
			
			// The address indexes the static devArray throughout, so it is checked against the
			// array bounds before any lookup. For example, -1, or a value equal to
			// devArray.length, is rejected here.
			if (!isValidCommAddr(commAddr)) {
				System.out.println("Rejecting message with invalid comm address: " + message);
				return;
			}
			
			// The signal strength is stored first because every setter call below reads it back
			// through getSigStr.
			try {
			//set the signal strength of the wirelessStat
				setSigStr(message.getSigStr());
				
				
				//check to see if this is a valid commAddr
				if (message.getCommAddress() != 0 && !(BWirelessStatNetwork.devArray[message.getCommAddress()] != null)
						&& !(message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.DEVICE_IDENTIFY))) {

					// An unknown non-zero address gets an identify request only once the station
					// is at steady state; before that, the message is dropped without a reply.
					// Address 0 and DEVICE_IDENTIFY messages skip this check and reach the
					// dispatch even when their slot is empty.
					if (Sys.atSteadyState()) {

						//request the device info for the unknown Comm address
						BWirelessStatReplyParser.dataOutReplyReq(getNetwork(), BMsgTypeEnum.DEVICE_IDENTIFY, BCmdTypeEnum.READ,
								message.getCommAddress(), getNetwork().makeTransString(), "01", null);
					}

				} else {
					// Dispatch compares the message type case-insensitively with the code strings
					// in BMsgTypeEnum. A type that matches no branch is ignored and gets no reply.
					if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.HEARTBEAT)) {
						// Only a heartbeat WRITE is handled. It is acknowledged before anything
						// else, even when the device is unknown.
						if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE)) {
							//there is a broadcast to confirm devices that are already on the network
							BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
									message.getCommAddress(), message.getTransactionSequence(), "");
							//mark the device as online
							if (BWirelessStatNetwork.devArray[commAddr] != null) {
								BWirelessStatDevice temp = (BWirelessStatDevice) BWirelessStatNetwork.devArray[commAddr];
								
								//set the last hearbeat timestamp for this device
								temp.setLastHeartbeat(System.currentTimeMillis());
								// send the added state to the device when it differs from the reported one
								if (message.getData().length() > 0) {
									// The first data byte is the added flag the device reports. If
									// the station has the device added but the heartbeat reports
									// 00, an add/remove notification with data 01 is sent. If the
									// station has it removed and the heartbeat reports 01, one
									// with 00 is sent. Matching flags, other byte values and empty
									// data send nothing.
									int rep = HexStringToInt(message.getData().substring(0, 2));
									if (temp.getAdded() && rep == 0) {
										BWirelessStatReplyParser.dataOutReplyReq(getNetwork(), BMsgTypeEnum.ADD_REMOVE_THERMOSTAT_NOTIFICATION, BCmdTypeEnum.WRITE,
											commAddr, getNetwork().makeTransString(), "01", temp);
									} else if (!temp.getAdded() && rep == 1) {
										BWirelessStatReplyParser.dataOutReplyReq(getNetwork(), BMsgTypeEnum.ADD_REMOVE_THERMOSTAT_NOTIFICATION, BCmdTypeEnum.WRITE,
										commAddr, getNetwork().makeTransString(), "00", temp);
									}
								}
							} else {
								//unknown device: request its device info
								BWirelessStatReplyParser.dataOutReplyReq(getNetwork(), BMsgTypeEnum.DEVICE_IDENTIFY, BCmdTypeEnum.READ,
									commAddr, getNetwork().makeTransString(), "01", null);
							}
						}

						} else {

						if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.DEVICE_IDENTIFY)) {

							// Device info, 0000/02, has a fixed layout of 30 characters. Type is
							// at 0-2, the firmware version at 2-4, the ZigBee module's major and
							// minor versions at 4-6 and 6-8, a 4-character short address at 8-12,
							// a 16-character IEEE address at 12-28 and the hardware revision at
							// 28-30. Shorter data throws a StringIndexOutOfBoundsException, which
							// the outer catch handles.
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE)) {
								
								int zigbeeModMinorVersion;
								
								int wsType;
								int firmwareVersion;
								int zigbeeModMajorVersion;
								int wsHardwareRev;
								
								String zbAddress = "";
								String zbIEEAddr = "";
								
								wsType = HexStringToInt(message.getData().substring(0, 2));
								firmwareVersion = HexStringToInt(message.getData().substring(2, 4));
								zigbeeModMajorVersion = HexStringToInt(message.getData().substring(4, 6));
								zigbeeModMinorVersion = HexStringToInt(message.getData().substring(6, 8));
								zbAddress = message.getData().substring(8, 12);
								zbIEEAddr = message.getData().substring(12, 28);
								wsHardwareRev = HexStringToInt(message.getData().substring(28, 30));
								
								// Parsing happens before this try, so malformed data is reported
								// by the outer catch. Failures while creating the device or
								// storing its info are logged through BUtils.error instead.
								try {
									// Before steady state, an unknown device is neither created
									// nor acknowledged, because the return skips the
									// WRITE_RESPONSE.
									if (!(BWirelessStatNetwork.devArray[commAddr] != null)) {
										//check to see if we are at steady state if not return
										if (!Sys.atSteadyState())
											return;
				
										// The device is created disabled with the parsed type.
										// setZigbeeInfo then runs for new and existing devices
										// alike.
										BWirelessStatPointBuilder.createDisabledDevice(wsType, commAddr, this
												.getSigStr(), getNetwork());
				
									}
									//set the network info for the new created device
									getNetwork().setZigbeeInfo(commAddr, getSigStr(), firmwareVersion, wsType, zigbeeModMajorVersion, zigbeeModMinorVersion,
											zbAddress, zbIEEAddr, wsHardwareRev);
									//acknowledge the message
									BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
											message.getCommAddress(), message.getTransactionSequence(), "");
								} catch (Exception ex) {
									BUtils.error(ex.getMessage());
								}
							} else if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.READ_RESPONSE)) {
								
								int zigbeeModMinorVersion;
								
								int wsType;
								int firmwareVersion;
								int zigbeeModMajorVersion;
								int wsHardwareRev;
								
								String zbAddress = "";
								String zbIEEAddr = "";
								
								// A read response carries one extra byte ahead of the device info,
								// so every field sits 2 characters later than in the WRITE layout.
								// The type is parsed before the length check, so data under 4
								// characters falls to the outer catch.
								wsType = HexStringToInt(message.getData().substring(2, 4));
								
								// With fewer than 12 characters, nothing beyond the type is read
								// and no device is created or updated. The IEEE address and
								// hardware revision are optional tails: 28 characters of data, for
								// example, leave the address empty and the revision 0.
								if (message.getData().length() >= 12) {
								
									firmwareVersion = HexStringToInt(message.getData().substring(4, 6));
									zigbeeModMajorVersion = HexStringToInt(message.getData().substring(6, 8));
									zigbeeModMinorVersion = HexStringToInt(message.getData().substring(8, 10));
									zbAddress = message.getData().substring(10, 14);
									
									//check to see if the address and hardware revision are included in the
									//message data, if not use an empty or 0 value
									if( message.getData().length() >= 30 )
										zbIEEAddr = message.getData().substring(14, 30);
									else
										zbIEEAddr = "";
										
									if( message.getData().length() >= 32 )
										wsHardwareRev = HexStringToInt(message.getData().substring(30, 32));
									else
										wsHardwareRev = 0;
							
									// Unlike the WRITE branch, no acknowledgement is sent, since
									// this message answers a request. Both exits return at once.
									try {
										//create a device for the addr if the device is not found
										if (!(BWirelessStatNetwork.devArray[commAddr] != null)) {
											//check to see if we are at steadyState, if not return
											if (!Sys.atSteadyState())
												return;
												
											BWirelessStatPointBuilder.createDisabledDevice(wsType, commAddr, this
													.getSigStr(), getNetwork());
										}
										//set the zigbee info into the network
										getNetwork().setZigbeeInfo(commAddr, getSigStr(), firmwareVersion, wsType, zigbeeModMajorVersion, zigbeeModMinorVersion,
												zbAddress, zbIEEAddr, wsHardwareRev);
										return;
									} catch (Exception ex) {
										BUtils.error(ex.getMessage());
										return;
									}
								}
							}
						}
						//check to see what kind of message we have received
						else if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.THERMOSTAT_FREQUENT_CHANGES)) {

							// The first three words are divided by 10, so 00E1 becomes 22.5. The
							// fourth and fifth are divided and then multiplied back, so 0032 ends
							// as 50.0. The last field is one hex digit at 20-21.
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE)) {
								getNetwork().setTemps(
										commAddr,
										getSigStr(),
										HexStringToFloat(message.getData().substring(0, 4)),
										HexStringToFloat(message.getData().substring(4, 8)),
										HexStringToFloat(message.getData().substring(8, 12)),
										HexStringToFloat(message.getData().substring(12, 16)) * 10,
										HexStringToFloat(message.getData().substring(16, 20)) * 10,
										HexStringToInt(message.getData().substring(20, 21)));

								// The acknowledgement echoes the incoming transaction sequence and
								// carries no data. The other WRITE branches answer the same way.
								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), "");
							} else if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.READ)) {

								// The reply is six 4-character words: RoomTemp, OutdoorTemp,
								// OutdoorTemp again, SupplyTemp, PIHeatingDemand and
								// PICoolingDemand. Temperatures go out in rounded tenths, so 21.46
								// becomes 215 and the word 00d7. The demands are truncated, not
								// scaled.
								StringBuffer data = new StringBuffer();

								data.append(wordToHex((int) Math.round(10 * ((BNumericPoint) getPoint(message.getCommAddress(),
												"RoomTemp")).getOut().getValue())));

								data.append(wordToHex((int) Math.round(10 * ((BNumericPoint) getPoint(message.getCommAddress(),
												"OutdoorTemp")).getOut().getValue())));

								data.append(wordToHex((int) Math.round(10 * ((BNumericPoint) getPoint(message.getCommAddress(),
												"OutdoorTemp")).getOut().getValue())));

								data.append(wordToHex((int) Math.round(10 * ((BNumericPoint) getPoint(message.getCommAddress(),
												"SupplyTemp")).getOut().getValue())));

								data.append(wordToHex((int) ((BNumericPoint) getPoint(message.getCommAddress(),
												"PIHeatingDemand")).getOut().getValue()));

								data.append(wordToHex((int) ((BNumericPoint) getPoint(message.getCommAddress(),
												"PICoolingDemand")).getOut().getValue()));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.READ_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), data.toString());

								data = null;
							}
						} else if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.THERMOSTAT_SETPOINTS)) {
							// Six 4-character words at 0-4 through 20-24, each divided by 10.
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE)) {
								//Update Occ cool, occ heat, unoccpied cool unoccupied heat, standby cool, and standby heat
								getNetwork().setTSetpoints(
										commAddr,
										getSigStr(),
										HexStringToFloat(message.getData().substring(0, 4)),
										HexStringToFloat(message.getData().substring(4, 8)),
										HexStringToFloat(message.getData().substring(8, 12)),
										HexStringToFloat(message.getData().substring(12, 16)),
										HexStringToFloat(message.getData().substring(16, 20)),
										HexStringToFloat(message.getData().substring(20, 24)));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), "");

							} else if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.READ)) {

								// The four occupied and unoccupied setpoints are read
								// unconditionally, each sent as a 4-character word in rounded
								// tenths; 22.0 goes out as 00dc.
								StringBuffer data = new StringBuffer();

								data.append(wordToHex((int) Math.round(10 * ((BNumericPoint) getPoint(message.getCommAddress(),
												"OccCoolSetpoint")).getOut().getValue())));

								data.append(wordToHex((int) Math.round(10 * ((BNumericPoint) getPoint(message.getCommAddress(),
												"OccHeatSetpoint")).getOut().getValue())));

								data.append(wordToHex((int) Math.round(10 * ((BNumericPoint) getPoint(message.getCommAddress(),
												"UnOccCoolSetpoint")).getOut().getValue())));

								data.append(wordToHex((int) Math.round(10 * ((BNumericPoint) getPoint(message.getCommAddress(),
												"UnOccHeatSetpoint")).getOut().getValue())));
								
								// The standby setpoints are optional. A device without the point
								// still gets a full 24-character reply, with the fixed word 7FFF
								// in that slot.
								if(getPoint(message.getCommAddress(),"StandByCoolSetpoint")!=null)
								data.append(wordToHex((int) Math.round(10 * ((BNumericPoint) getPoint(message.getCommAddress(),
												"StandByCoolSetpoint")).getOut().getValue())));
								else
									data.append( "7FFF" );

								if(getPoint(message.getCommAddress(),"StandByHeatSetpoint")!=null)
								data.append(wordToHex((int) Math.round(10 * ((BNumericPoint) getPoint(message.getCommAddress(),
												"StandByHeatSetpoint")).getOut().getValue())));
								else
									data.append( "7FFF" );

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.READ_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), data.toString());

								data = null;
							}
						} else if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.THERMOSTAT_STATUS_VALUES)) {
							// Four single-byte fields at 0-2, 2-4, 4-6 and 6-8.
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE)) {

								getNetwork()
										.setTStatValues(
												commAddr,
												getSigStr(),
												HexStringToInt(message.getData().substring(0, 2)),
												HexStringToInt(message.getData().substring(2, 4)),
												HexStringToInt(message.getData().substring(4, 6)),
												HexStringToInt(message.getData().substring(6, 8)));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), "");
							} else if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.READ)) {
								StringBuffer data = new StringBuffer();

								// Enum points go out as their ordinal less one, so ordinal 1 is
								// sent as 00 and ordinal 3 as 02.
								data.append(byteToHex(((BEnumPoint) getPoint(message.getCommAddress(),
										"EffectiveOccupancy")).getOut().getEnum().getOrdinal() - 1));

								data.append(byteToHex(((BEnumWritable) getPoint(message.getCommAddress(),
										"KeypadLockout")).getOut().getEnum().getOrdinal() - 1));

								// This ordinal-less-one value is what VT76 devices receive. For
								// other devices, the switch below replaces it.
								int ordinalVal = ((BEnumPoint) getPoint(message.getCommAddress(), "Alarms")).getOut()
										.getEnum().getOrdinal()
										- 1;
								

								// non VT76 devices expect the alarms as a bit field
								if(!((BWirelessStatDevice)BWirelessStatNetwork.devArray[commAddr]).isVT76Device()){
									// For other devices, the alarm ordinal becomes a bit pattern.
									// Ordinals 2, 3 and 4 set 0x80, 0x04 and 0x08, and 5, 6 and 7
									// combine them as 0x84, 0x88 and 0x0C. Ordinal 1 gives 0, so
									// ordinal 6 goes out as 88. An ordinal outside 1 to 7 keeps
									// the ordinal-less-one value.
									switch(((BEnumPoint) getPoint(message.getCommAddress(), "Alarms")).getOut().getEnum().getOrdinal()){
									case 1:
										ordinalVal = 0;
										break;
									case 2:
										ordinalVal = 0x80;
										break;
									case 3:
										ordinalVal = 0x4;
										break;
									case 4:
										ordinalVal = 0x8;
										break;
									case 5:
										ordinalVal = 0x84;
										break;
									case 6:
										ordinalVal = 0x88;
										break;
									case 7:
										ordinalVal = 0xC;
										break;
									}
								}
								
								data.append(byteToHex(ordinalVal));
								
								
								
								
								data.append(byteToHex(((BEnumWritable) getPoint(message.getCommAddress(),
										"OccupancyCommand")).getOut().getEnum().getOrdinal() - 1));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.READ_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), data.toString());

								data = null;
							}
						} else if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.THERMOSTAT_COMMON_PIR_STATUS)) {
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE)) {
								// One byte at 0-2. A READ of this type has no branch and gets no
								// reply.
								getNetwork()
										.setCommonThermostatPIRStatus(commAddr, getSigStr(),
												HexStringToInt(message.getData().substring(0, 2)));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), "");
							}
						} else if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.THERMOSTAT_HUMIDITY_CONTROL)) {
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE)) {
								// Data longer than 8 characters carries an optional fourth field,
								// one hex digit at 8-9, and uses the four-value setter. Shorter
								// data passes only the leading word and two bytes.
								if (message.getData().length() > 8)
									getNetwork().setTStatHumidity(commAddr, getSigStr(),
											HexStringToInt(message.getData().substring(0, 4)),
											HexStringToInt(message.getData().substring(4, 6)),
											HexStringToInt(message.getData().substring(6, 8)),
											HexStringToInt(message.getData().substring(8, 9)));
								else
									getNetwork().setTStatHumidity(commAddr, getSigStr(),
											HexStringToInt(message.getData().substring(0, 4)),
											HexStringToInt(message.getData().substring(4, 6)),
											HexStringToInt(message.getData().substring(6, 8)));
								
								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), "");
							} else if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.READ)) {

								StringBuffer data = new StringBuffer();

								// For VT76 devices the point value is sent in tenths, so 45.5 goes
								// out as 455. Other devices get the value truncated to an integer.
								if(((BWirelessStatDevice)BWirelessStatNetwork.devArray[commAddr]).isVT76Device()){
									data.append(wordToHex((int) Math.round(((BNumericPoint) getPoint(message.getCommAddress(),
												"RoomHumidity")).getOut().getValue() * 10.0)));
								}else{
								data.append(wordToHex((int) ((BNumericPoint) getPoint(message.getCommAddress(),
												"RoomHumidity")).getOut().getValue()));
								}

								// Boolean points go out as one byte, 01 when true and 00 when
								// false. DehumidLockout, ReversingValveStatus, W2Status and
								// Y2Status are encoded the same way.
								int tempInt = 0;

								if (((BBooleanPoint) getPoint(message.getCommAddress(), "DehumidStatus")).getOut()
										.getValue())
									tempInt = 1;

								data.append(byteToHex(tempInt));

								tempInt = 0;

								if (((BBooleanWritable) getPoint(message.getCommAddress(), "DehumidLockout")).getOut()
										.getValue())
									tempInt = 1;

								data.append(byteToHex(tempInt));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.READ_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), data.toString());

								data = null;
							}
						} else if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.THERMOSTAT_FAN_CONTROL)) {
							// Three single-byte fields. A READ of this type reaches the empty
							// branch below and gets no reply.
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE)) {
								getNetwork().setTStatFanControl(
										commAddr,
										getSigStr(),
										HexStringToInt(message.getData().substring(0, 2)),
										HexStringToInt(message.getData().substring(2, 4)),
										HexStringToInt(message.getData().substring(4, 6)));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), "");
							} else if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.READ)) {

							}
						} else if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.THERMOSTAT_VALVE_STATUS)) {
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE)) {
								// Two single-byte fields at 0-2 and 2-4.
								getNetwork().setTSValveStatus(commAddr, getSigStr(),
										HexStringToInt(message.getData().substring(0, 2)),
										HexStringToInt(message.getData().substring(2, 4)));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), "");
							} else if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.READ)) {
								StringBuffer data = new StringBuffer();

								// The two valve enums go out as ordinal less one, two bytes in
								// all.
								data.append(byteToHex(((BEnumPoint) getPoint(message.getCommAddress(),
										"HeatValveStatus")).getOut().getEnum().getOrdinal() - 1));

								data.append(byteToHex(((BEnumPoint) getPoint(message.getCommAddress(),
										"CoolValveStatus")).getOut().getEnum().getOrdinal() - 1));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.READ_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), data.toString());

								data = null;
							}

						} else if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.THERMOSTAT_OUTPUT_STATUS)) {
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE)) {
								// A byte, a 4-character word divided by 10 at 2-6, and two more
								// bytes, 10 characters in all. The READ reply below has the same
								// size.
								getNetwork().setTSOutputStatus(
										commAddr,
										getSigStr(),
										HexStringToInt(message.getData().substring(0, 2)),
										HexStringToFloat(message.getData().substring(2, 6)),
										HexStringToInt(message.getData().substring(6, 8)),
										HexStringToInt(message.getData().substring(8, 10)));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), "");

							} else if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.READ)) {
								StringBuffer data = new StringBuffer();

								// The first byte comes from the device's status bit rather than
								// from a point.
								data.append(byteToHex(((BWirelessStatDevice) BWirelessStatNetwork.devArray[commAddr])
										.getStatusBit()));

								int tempInt = 0;

								if (((BBooleanPoint) getPoint(message.getCommAddress(), "UI3Status")).getOut()
										.getValue())
									tempInt = 1;

								// UI3Status is sent as a full word, 0001 or 0000, so it fills the
								// same 4-character slot the WRITE layout uses.
								data.append(wordToHex(tempInt));

								data.append(byteToHex(((BEnumWritable) getPoint(message.getCommAddress(),
										"SystemMode")).getOut().getValue().getOrdinal() - 1));

								data.append(byteToHex(((BEnumWritable) getPoint(message.getCommAddress(),
										"SequenceOfOperation")).getOut().getValue().getOrdinal() - 1));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.READ_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), data.toString());

								data = null;
							}
						} else if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.THERMOSTAT_HPU)) {
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE)) {

								// Two single-byte fields at 0-2 and 2-4.
								getNetwork().setTSHPU(commAddr, getSigStr(),
										HexStringToInt(message.getData().substring(0, 2)),
										HexStringToInt(message.getData().substring(2, 4)));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), "");
							} else if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.READ)) {

								StringBuffer data = new StringBuffer();

								// SystemModeHPU as ordinal less one, followed by
								// ReversingValveStatus as 00 or 01.
								data.append(byteToHex(((BEnumWritable) getPoint(message.getCommAddress(),
										"SystemModeHPU")).getOut().getValue().getOrdinal() - 1));

								int tempInt = 0;

								if (((BBooleanPoint) getPoint(message.getCommAddress(), "ReversingValveStatus"))
										.getOut().getValue())
									tempInt = 1;

								data.append(byteToHex(tempInt));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.READ_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), data.toString());

								data = null;

							}
						} else if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.THERMOSTAT_OUTPUT_STATUS_VT7600)) {
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE)) {
								// Two single-byte fields at 0-2 and 2-4.
								getNetwork().setTSOutputStatusVT7600(commAddr, getSigStr(),
										HexStringToInt(message.getData().substring(0, 2)),
										HexStringToInt(message.getData().substring(2, 4)));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), "");

							} else if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.READ)) {
								StringBuffer data = new StringBuffer();

								// The status bit from the device, then FanMode as ordinal less
								// one, two bytes in all.
								data.append(byteToHex(((BWirelessStatDevice) BWirelessStatNetwork.devArray[commAddr])
										.getStatusBit()));

								data.append(byteToHex(((BEnumWritable) getPoint(message.getCommAddress(),
												"FanMode")).getOut().getEnum().getOrdinal() - 1));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.READ_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), data.toString());

								data = null;
							}
						} else if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.THERMOSTAT_RTU)) {
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE)) {

								// One byte in. A READ is answered with SystemModeRTU's ordinal
								// less one.
								getNetwork().setTSRTU(commAddr, getSigStr(),
										HexStringToInt(message.getData().substring(0, 2)));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), "");
							} else if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.READ)) {

								StringBuffer data = new StringBuffer();

								data.append(byteToHex(((BEnumWritable) getPoint(message.getCommAddress(),
										"SystemModeRTU")).getOut().getValue().getOrdinal() - 1));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.READ_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), data.toString());

								data = null;

							}
						} else if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.THERMOSTAT_ECONOMIZER)) {
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE)) {

								// The single field here is a 4-character word, not a byte.
								getNetwork().setTSEconimizer(commAddr, getSigStr(),
										HexStringToInt(message.getData().substring(0, 4)));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), "");

							} else if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.READ)) {
								StringBuffer data = new StringBuffer();

								// EconomizerOutput is truncated to an integer before byteToHex
								// encodes it.
								data.append(byteToHex((int) ((BNumericPoint) getPoint(message.getCommAddress(),
										"EconomizerOutput")).getOut().getValue()));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.READ_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), data.toString());

								data = null;

							}
						} else if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.THERMOSTAT_TWO_STAGE_HEATING)) {
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE)) {

								// One byte in. A READ answers with W2Status as 00 or 01.
								getNetwork().setTSTwoStageHeating(commAddr, getSigStr(),
										HexStringToInt(message.getData().substring(0, 2)));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), "");
							} else if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.READ)) {

								StringBuffer data = new StringBuffer();

								int tempInt = 0;

								// Uses commAddr, the validated address, which equals
								// message.getCommAddress().
								if (((BBooleanPoint) getPoint(commAddr, "W2Status")).getOut().getValue())
									tempInt = 1;

								data.append(byteToHex(tempInt));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), data.toString());

								data = null;

							}
						} else if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.THERMOSTAT_TWO_STAGE_COOLING)) {
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE)) {

								// One byte in. A READ answers with Y2Status as 00 or 01.
								getNetwork().setTSTwoStageCooling(commAddr, getSigStr(),
										HexStringToInt(message.getData().substring(0, 2)));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), "");

							} else if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.READ)) {
								StringBuffer data = new StringBuffer();

								int tempInt = 0;

								if (((BBooleanPoint) getPoint(commAddr, "Y2Status")).getOut().getValue())
									tempInt = 1;

								data.append(byteToHex(tempInt));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.READ_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), data.toString());

								data = null;
							}
						} else if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.THERMOSTAT_SCHEDULE)) {
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE)) {

								// A byte at 0-2, then four 4-character words at 2-6, 6-10, 10-14
								// and 14-18.
								getNetwork().setTSSchedule(commAddr, getSigStr(),
										HexStringToInt(message.getData().substring(0, 2)),
										HexStringToInt(message.getData().substring(2, 6)),
										HexStringToInt(message.getData().substring(6, 10)),
										HexStringToInt(message.getData().substring(10, 14)),
										HexStringToInt(message.getData().substring(14, 18)));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), "");

							} else if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.READ)) {
								// A schedule READ gets no READ_RESPONSE. Instead, a new WRITE
								// request with empty data and a transaction string from
								// makeTransString is sent through dataOutReplyReq.
								BWirelessStatReplyParser.dataOutReplyReq(getNetwork(), BMsgTypeEnum.THERMOSTAT_SCHEDULE, BCmdTypeEnum.WRITE,
										commAddr, getNetwork().makeTransString(), "", null);
							}
						}else if(message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.THERMOSTAT_FLOATING_VALVE_STATUS)){
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE)) {

								// More than 6 characters selects the four-byte setter; exactly 6
								// passes three bytes.
								if(message.getData().length()>6)
									getNetwork().setFloatingValve(commAddr,getSigStr(),HexStringToInt(message.getData().substring(0, 2)),HexStringToInt(message.getData().substring(2, 4)),HexStringToInt(message.getData().substring(4, 6)),HexStringToInt(message.getData().substring(6, 8)));
								else
									getNetwork().setFloatingValve(commAddr,getSigStr(),HexStringToInt(message.getData().substring(0, 2)),HexStringToInt(message.getData().substring(2, 4)),HexStringToInt(message.getData().substring(4, 6)));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), "");
								
							} else if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.READ)) {
								StringBuffer data = new StringBuffer();
								
								// The reply starts with the fixed byte 00, followed by the heat
								// and cool valve ordinals, each less one.
								data.append("00");
								
								data.append(byteToHex(((BEnumPoint) getPoint(message.getCommAddress(),
										"HeatValveStatus")).getOut().getValue().getOrdinal() - 1));

								data.append(byteToHex(((BEnumPoint) getPoint(message.getCommAddress(),
										"CoolValveStatus")).getOut().getValue().getOrdinal() - 1));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.READ_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), data.toString());

								data = null;
							}
						}else if(message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.THERMOSTAT_VT76_RH_STATUS)){
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE)) {

								// Three 4-character words, each divided by 10.
								getNetwork().setVT76RHStatus(commAddr,getSigStr(),HexStringToFloat(message.getData().substring(0, 4)),HexStringToFloat(message.getData().substring(4, 8)),HexStringToFloat(message.getData().substring(8, 12)));

							}
							
							// This WRITE_RESPONSE is sent for any command type of this message,
							// not only after a WRITE. The RH setpoints branch below does the same.
							BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), "");
						}else if(message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.THERMOSTAT_VT76_RH_SETPOINTS)){
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE)) {

								getNetwork().setVT76RHSetpoints(commAddr,getSigStr(),HexStringToFloat(message.getData().substring(0, 4)),HexStringToFloat(message.getData().substring(4, 8)),HexStringToFloat(message.getData().substring(8, 12)));

							}
							
							BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), "");
						} else if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.RF_MODULE_DUPLICATE_COMM)) {
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE)) {
								// The first data byte is passed to setConflict and echoed as the
								// acknowledgement's data; 1F, for example, comes back as 1f.
								int temp = HexStringToInt(message.getData().substring(0, 2));

								getNetwork().setConflict(temp, true);
								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), byteToHex(temp));
							}
						} else if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.RF_MODULE_IDENTIFY)) {
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.READ_RESPONSE)) {

								// A leading 00 byte must be present before the remaining fields
								// are read. Those are the module versions at 2-4 and 4-6, the
								// short address at 6-10, the IEEE address at 10-26 and the
								// hardware revision at 26-28. They are stored on the network
								// itself rather than on a device.
								if (message.getData().substring(0, 2).equalsIgnoreCase("00")) {

									getNetwork().setZigbeeModMajorVersion(HexStringToInt(message.getData().substring(2, 4)));
									getNetwork().setZigbeeModMinorVersion(
											HexStringToInt(message.getData().substring(4, 6)));

									getNetwork().setZigbeeAddress(message.getData().substring(6, 10));

									getNetwork().setIEEEAddress(message.getData().substring(10, 26));
									getNetwork()
											.setHardwareRevision(HexStringToInt(message.getData().substring(26, 28)));

								} else {
									System.out.println("0x0F03 is unsupported by this revision of gateway module!");
								}
							}
						} else if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.RF_MODULE_START_NETWORK)) {
						} else if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.RF_MODULE_CONFIGURE_NETWORK)) {
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.READ_RESPONSE)) {

								// With a leading 00, the word at 2-6 goes to setZigbeePanId and
								// the byte at 6-8 to setzigbeeChannel.
								if (message.getData().substring(0, 2).equalsIgnoreCase("00")) {
									getNetwork().setZigbeePanId(HexStringToInt(message.getData().substring(2, 6)));
									getNetwork().setzigbeeChannel(HexStringToInt(message.getData().substring(6, 8)));

								} else
									System.out.println("Error readig command 0x0F03 from zigbee module");
							}
						}

						else if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.ZIGBEE_NWK_ADDRESS_REQUEST)) {
						} else if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.ADD_REMOVE_THERMOSTAT_NOTIFICATION)) {
						} else if (message.getMsgType().equalsIgnoreCase(BMsgTypeEnum.REQUEST_RSSI)) {
							// A WRITE carries the value in its first byte and is acknowledged. A
							// READ_RESPONSE carries it in the second byte, at 2-4, and gets no
							// acknowledgement.
							if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.WRITE)) {

								getNetwork().setRSSI(commAddr, getSigStr(),
										HexStringToInt(message.getData().substring(0, 2)));

								BWirelessStatReplyParser.dataOutNoReply(getNetwork(), message.getMsgType(), BCmdTypeEnum.WRITE_RESPONSE,
										message.getCommAddress(), message.getTransactionSequence(), "");

							} else if (message.getCommandType().equalsIgnoreCase(BCmdTypeEnum.READ_RESPONSE)) {
								getNetwork().setRSSI(commAddr, getSigStr(),
										HexStringToInt(message.getData().substring(2, 4)));

							}
						}
					}
				}
			} catch (StringIndexOutOfBoundsException ex) {
				// Both catches cover the whole dispatch, so any step that ran before the bad field
				// stays done, such as the signal strength update. No acknowledgement goes out when
				// the failure comes before it.
				System.out.println("Rejecting message with malformed data: " + message);
			} catch (NumberFormatException ex) {
				System.out.println("Rejecting message with malformed data: " + message);
			}
			}

		 else
			System.out.println("CRC ERROR: " + message);
	}

	/**
	 * Convert a Hex string to a word value divided by 10
	 * @param _hexString the string value in hex
	 * @return the value of the provided hex string divided by 10
	 */
	@SuppressWarnings("static-access")
	private final float HexStringToFloat(String _hexString)
	{
		// Divides the signed word by 10: 00E1 gives 22.5, and FF38, read as -200, gives -20.0.
		float value = (float) HexStringToInt(_hexString);
		return value / 10;
	}

	/**
	 * Convert a Hex string to a word value; values above 65135 are taken as negative
	 * @param _hexString the string value in hex
	 * @return the value of the provided hex string
	 */
	@SuppressWarnings("static-access")
	private final int HexStringToInt(String _hexString)
	{

		int value;
		// Integer.valueOf accepts upper or lower case hex. Results from 65136 to 65535 are shifted
		// down by 65536, giving -400 to -1; FF38, for example, is 65336 and becomes -200.
		// Two-character fields never reach that threshold. Text beyond 7FFFFFFF throws
		// NumberFormatException.
		value = (int) Integer.valueOf(_hexString, 16);
		if (value > 65135)
			value = value - 65536;

		return value;
	}

	/**
	 * Check that a comm address lies within the device table.
	 * @param commAddr the comm address
	 * @return true if the address can be used as device table index
	 */
	private static boolean isValidCommAddr(int commAddr)
	{
		// Valid addresses run from 0 to devArray.length minus one.
		return commAddr >= 0 && commAddr < BWirelessStatNetwork.devArray.length;
	}

	public BControlPoint getPoint(int commAddr, String pointName) 
	{
		// Looks the point up by name in the device's point list and casts the entry to
		// BControlPoint.
		if (isValidCommAddr(commAddr) && BWirelessStatNetwork.devArray[commAddr] != null) {
			return (BControlPoint) ((BWirelessStatDevice) BWirelessStatNetwork.devArray[commAddr]).getPoints().get(pointName);
		}
		
		// For an out-of-range address or an empty slot, it prints the occupied slots and the
		// requested address, then returns null.
		System.out.println("Error: Device not found by BControlPoint getPoint() method");
		
		for(int i = 0;i<BWirelessStatNetwork.devArray.length;i++){
			if(BWirelessStatNetwork.devArray[i]!=null)
				System.out.println("Device at:"+i+" found.  ");
		}
		System.out.println("Requested Comm at:"+commAddr);
		return null;
	}

	public static String wordToHex(int i)
	{

		StringBuffer s = new StringBuffer();

		// Produces four lowercase hex digits for 0 to 65535. A negative value keeps the low 16
		// bits of its two's complement, so -200 gives ff38. Values of 4096 and up are not padded,
		// so 4096 gives 1000 and anything above 65535 gives more than four digits.
		if (i < 0)
		{
			String sINT = Integer.toHexString(i);
			s.append(sINT.substring(sINT.length() - 4, sINT.length()));
		}
		else if (i >= 4096)
		{
			s.append(Integer.toHexString(i));
		}
		else if (i < 256)
		{
			// Pads with zeros to four digits: 5 gives 0005, 215 gives 00d7 and 300 gives 012c.
			if (i < 16)
			{
				s.append("000" + Integer.toHexString(i));
			}
			else
			{
				s.append("00" + Integer.toHexString(i));
			}
		}
		else
		{
			s.append("0" + Integer.toHexString(i));
		}

		return s.toString();
	}

	public static String byteToHex(int i)
	{

		StringBuffer s = new StringBuffer();

		// A negative value keeps its low 8 bits, so -1 gives ff. Values 0 to 15 gain a leading
		// zero, so 5 gives 05. Values of 16 and up are not padded, so anything above 255 gives
		// three or more digits.
		if (i < 0)
		{
			String sINT = Integer.toHexString(i);
			s.append(sINT.substring(sINT.length() - 2, sINT.length()));
		}
		else if (i < 16)
		{
			s.append("0" + Integer.toHexString(i));
		}
		else
		{
			s.append(Integer.toHexString(i));
		}

		return s.toString();
	}

	public int binaryToInt(StringBuffer b)
	{

		int k = 0;

		// Reads the last eight characters as bits, rightmost lowest, and counts only '1', so
		// 10000101 gives 133. Earlier characters are ignored. A buffer shorter than eight throws
		// StringIndexOutOfBoundsException.
		if (b.charAt(b.length() - 1) == '1')
			k = k + 1;

		if (b.charAt(b.length() - 2) == '1')
			k = k + 2;

		if (b.charAt(b.length() - 3) == '1')
			k = k + 4;

		if (b.charAt(b.length() - 4) == '1')
			k = k + 8;

		if (b.charAt(b.length() - 5) == '1')
			k = k + 16;

		if (b.charAt(b.length() - 6) == '1')
			k = k + 32;

		if (b.charAt(b.length() - 7) == '1')
			k = k + 64;

		if (b.charAt(b.length() - 8) == '1')
			k = k + 128;

		return k;
	}

	public void setSigStr(int _sigStr)
	{
		// Called at the start of each processResponse with the frame's signal strength.
		sigStr = _sigStr;
	}

	public int getSigStr()
	{
		// Returns the value from the last setSigStr call, or 0 before any message.
		return sigStr;
	}

	/**
	 * Registers this class with the Baja type system; getType returns it.
	 */
	public static final Type TYPE = Sys.loadType(BWirelessStatUnsolicitedReceive.class);

	/**
	 * The signal strength of the last received message
	 */
	private int sigStr = 0;

	
}
