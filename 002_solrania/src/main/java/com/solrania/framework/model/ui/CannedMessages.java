/*
 * Loads id/text message pairs from an XML file and looks up a text by its id. The constructor runs
 * a SAX parse with this object as the content handler. startElement builds an ACannedMessage from
 * the id and msg attributes of each msgdesc element, and endElement appends it to the list. Parse
 * and I/O errors are logged rather than thrown, so a failed load leaves the list empty or only
 * partly filled. Lookups scan that list in file order.
 */
package com.solrania.framework.model.ui;

import com.solrania.framework.common.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public final class CannedMessages extends DefaultHandler {
	private static final Logger log = Logger.getLogger(CannedMessages.class,"CommonUtils");
	private List<ACannedMessage> 	myMsgList 	= null;
	/**
	 * This is the message being built. startElement sets it and endElement adds it to the list.
	 */
	private ACannedMessage 			aMsg		= null;
	
	// Trimmed text content of the current element
	protected String tempVal;
	

	public CannedMessages(String _filename) {
		// The list must exist before the parse starts, because endElement appends to it while
		// parseXmlFile runs.
		myMsgList = new ArrayList<ACannedMessage>();
		parseXmlFile(_filename, this, false);
	}

	public void parseXmlFile(String filename, DefaultHandler handler, boolean isValidationOn){
		
		try {
			// The name is joined to a fixed directory, so callers pass only a file name relative
			// to it.
			File file = new File("/system/glibc/thales/data/" + filename);
			
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// The constructor passes false, so no DTD validation is requested.
			spf.setValidating(isValidationOn);
			SAXParser parser = spf.newSAXParser();
			XMLReader reader = parser.getXMLReader();
			try {
				// Do not resolve external entities
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException fe) {
				// Parser does not support these features
			}
			// The constructor passes this object here, which is how parsed messages reach
			// myMsgList.
			reader.setContentHandler(handler);
			// The stream is closed after the parse, on success or on a parse error.
			try (FileInputStream in = new FileInputStream(file)) {
				reader.parse(new InputSource(new InputStreamReader(in)));
			}

			log.info("CannedMessagesBase ------>> go through parser!");
		} catch (SAXException se) {
			log.error("A parsing error occurred; the xml input is invalid: "
					+ se.toString());

		} catch (ParserConfigurationException ioe) {
			log.error("ParserConfigurationException: " + ioe.toString());
		} catch (IOException ioe) {
			log.error("IOException: " + ioe.toString());
		}
	}

	
	
	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		log.info("===============Start document==============");
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
		log.info("==============End document=============");
	}

	@Override
	public void startElement(String uri, String name, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, name, qName, attributes);
		
		tempVal = "";
	
		// The tag match ignores case, so MsgDesc also counts. An absent id or msg attribute leaves
		// that field null.
		if(qName.equalsIgnoreCase("msgdesc")){
			log.info("---------> create an instance of a message object! ");
			aMsg = new ACannedMessage();
			
			log.info("---->>id=" + attributes.getValue("id"));
			log.info("---->>msg=" + attributes.getValue("msg"));
			
			aMsg.setMessageID(attributes.getValue("id"));
			aMsg.setMessageString(attributes.getValue("msg"));
		}
		
		
	}

	@Override
	public void endElement(String uri, String name, String qName) throws SAXException {
		super.endElement(uri, name, qName);
		
		if (qName.equalsIgnoreCase("msgdesc")){
			//add object to the list
			this.myMsgList.add(aMsg);
			log.info("added to the list -------------");
			
		}

	}

	@Override
	public void characters(char ch[], int start, int length) throws SAXException {
		// SAX may split one text node across several calls. tempVal keeps only the latest chunk,
		// trimmed.
		char[] tmpChars = ch.clone();
		super.characters(tmpChars, start, length);
		tempVal = new String(tmpChars, start, length).trim().toString();
	}
	
	
	
	/**
	 * Returns the list itself, so changes made by the caller also affect later lookups.
	 */
	public List<ACannedMessage> getCannedMessageList(){
		return this.myMsgList;
	}
	
	/**
	 * Returns the text of the first message whose id matches, ignoring case. It returns null for a
	 * null or empty id, or when nothing matches. For example, with ids A1 then a1 in the file,
	 * asking for "a1" returns the text of A1.
	 */
	public String getCannedMessageById(String aID){
		String aResultStr = null;
		
		if ((aID != null)&&(aID.length()>0)){
			if (this.myMsgList!=null){
				ACannedMessage myMsgObj = null;
				for (Iterator<ACannedMessage>iter = this.myMsgList.iterator(); iter.hasNext(); ){
					 myMsgObj = iter.next();
					 log.info("--->> MsgID=" + myMsgObj.getMessageID());
					 log.info("--->> MsgText=" + myMsgObj.getMessageString());
					if (myMsgObj.getMessageID().equalsIgnoreCase(aID)){
						aResultStr = myMsgObj.getMessageString();
						log.info("===>>>getCannedMessageById=" + aResultStr);
						break;
					}
				}
			}else{
				log.info("CannedMessageBase: myMsgList=null...!!!");
			}
		}
		

		if (aResultStr==null) log.info("getCannedMessageById = NULL !!!");
		return aResultStr;
	}
}
