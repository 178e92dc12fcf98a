/*
 * Mutable holder pairing a message id with its text. Both stay null until the setters run, as
 * CannedMessages does while parsing.
 */
package com.solrania.framework.model.ui;

public class ACannedMessage {
	private String msgId = null;
	private String msgText = null;
	
	public ACannedMessage(){}
	
	public String getMessageID(){
		return this.msgId;
	}
	
	public String getMessageString(){
		return this.msgText;
	}
	
	public void setMessageID(String aID){
		this.msgId = aID;
	}
	
	public void setMessageString(String aMsg){
		this.msgText = aMsg;
	}
	
}
