/*
 * Immutable key for a pending request, equal when address, message type and transaction sequence
 * match. The command type is accepted but ignored.
 */
package com.belvalin.wireless.comm;

/**
 * Tag object used to tag a specific message sent to the wirelessStat controller.
 */
public final class TagObject 
 {
 	private final int address;
 	private final int transSeq;
 	private final int msgType;
 	private final int hashCode;
 	
 	//////////////////////////////////////////////////////////////////         
 	 public final boolean equals(Object o)  
 	 { 
			if(!(o instanceof TagObject))
						return false;
		 
 		 return address == ((TagObject)o).address && transSeq == ((TagObject)o).transSeq && msgType == ((TagObject)o).msgType;
 	 } 
			
 	//////////////////////////////////////////////////////////////////         
			     
 	 public final int hashCode()
 	 { 
 	    return hashCode;
 	 } 

 	//////////////////////////////////////////////////////////////////         
	
			 public final String toString()
			 {
			 	// Adding 2^32 and dropping the leading digit yields eight zero-padded hex digits,
			 	// so 0x0F0500 prints as 000F0500.
			 	return Long.toHexString(hashCode()+0x100000000L).substring(1).toUpperCase();
			 } 
			 
	 //////////////////////////////////////////////////////////////////         
	 
			public TagObject(int address, int msgType, int cmdType, int transSeq)
			{
				this.address = address;
				this.transSeq = transSeq;
				this.msgType = msgType;
				
				// Packs the fields into one int: message type 0x0F, address 5 and sequence 0 give
				// 0x0F0500.
				this.hashCode = (this.msgType << 16) + (this.address << 8) + this.transSeq;
			}
	 }
