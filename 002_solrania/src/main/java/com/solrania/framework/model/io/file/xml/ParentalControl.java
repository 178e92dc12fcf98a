/*
 * Rewrites a metadata XML file so that each content-item's available attribute says whether its
 * cmsid appears in a list file. setConfiguration must be called before initialize, which builds
 * the three file paths from the directory and configuration keys. updateMetaDataXML then parses
 * the default file, loads and sorts the cmsid list, marks each item and writes the result to the
 * updated file. The cmsid list lives in the object and only grows, so each run appends the file's
 * lines again. checkCMSidExist relies on that list being sorted.
 */
package com.solrania.framework.model.io.file.xml;

import com.solrania.framework.common.log.LogTypeCatalog;
import com.solrania.framework.common.log.Logger;
import com.solrania.framework.common.utils.FileProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ParentalControl {
/** Logger */
private static final Logger LOGGER = Logger.getLogger(ParentalControl.class, "CommonUtils");
	// init variable for cmsid
	private final List<String> cmsidlist = new ArrayList<String>();


	// init directory to access files
	private String directory = "/system/glibc/thales/data/";

	// init file to access
	private String defaultXMLFile;
	private String updatedXMLFile;
	private String filteredContentList;


	private  FileProperties configuration;

	/**
	 * If configuration is null or a key lookup throws, the exception is logged. Any paths not yet
	 * assigned keep their earlier values, which are null on first use.
	 */
	public void initialize()
	{


		try {

			this.defaultXMLFile=directory + configuration.getStringValue("com.solrania.io.file.xml.METADAT_XML");
			this.filteredContentList=directory + configuration.getStringValue("com.solrania.io.file.xml.TPMU_FILTERED_CONTENT");
			this.updatedXMLFile=directory + configuration.getStringValue("com.solrania.io.file.xml.UPDATED_METADAT_XML");


		} catch (Exception e) {
			LOGGER.error( LogTypeCatalog.APP_INIT,  e,"can not retrieve ini metadata"			);
		}
	}


	public String getDirectory() {
		return directory;
	}
	/**
	 * Only affects paths built by a later initialize call.
	 */
	public void setDirectory(String directory) {
		this.directory = directory;
	}


	/**
	 * Logs the LabelKey attribute of every content-item element.
	 */
		public static void traverseNodes(Node n, Document doc) {


		NodeList list;

		list = doc.getElementsByTagName("content-item");
	    if (list == null) return;

	    // Walks the matching elements in document order; i is the element's position in that list
	    // and appears only in the log line.
	    for (int i = 0; i < list.getLength(); i++) {
	    	Node childNode = list.item(i);


	            if(childNode.getNodeType() == Node.ELEMENT_NODE )
	            {

	                NamedNodeMap attr = childNode.getAttributes();
	                for(int j = 0; j < attr.getLength(); j++)
	                {
	                	if (attr.item(j).getNodeName().equalsIgnoreCase("LabelKey"))
	                		LOGGER.debug("Content Item = " + i + " "+ attr.item(j).getNodeName() + " = " +attr.item(j).getNodeValue());

	                }

	            }

	    }

	}

		/**
		 * Update the default metadata xml  with the cmsid in tpmufilered dat list
		 */
			public void updateNodes(Node n, Document doc) {


			NodeList list;
			 String cmsid ;

			list = doc.getElementsByTagName("content-item");
		    if (list == null) return;

		    for (int i = 0; i < list.getLength(); i++) {
		    	Node childNode = list.item(i);


		            if(childNode.getNodeType() == Node.ELEMENT_NODE )
		            {

		                NamedNodeMap attr = childNode.getAttributes();
		                // Each content-item needs both cmsid and available attributes. A missing
		                // one raises a NullPointerException, which updateMetaDataXML catches and
		                // logs, so the updated file is not written.
		                cmsid = attr.getNamedItem("cmsid").getNodeValue();

                		LOGGER.debug( "item number = " + i + "  cmsid = " + cmsid);

		                // Example: with list [A12, B07], an item with cmsid B07 and available "no"
		                // becomes "yes". An item with cmsid C33 becomes "no" whatever it held
		                // before.
		                if (checkCMSidExist(cmsid))
		                {
		                 	String availability = attr.getNamedItem("available").getNodeValue();
                		  if (availability.equalsIgnoreCase("no"))
                			attr.getNamedItem("available").setNodeValue("yes");
	                	}
		                else
		                 	attr.getNamedItem("available").setNodeValue("no");


		            }

		    }


		}

			public void updateMetaDataXML(){


				LOGGER.debug( "Current xml file is  : " + defaultXMLFile);
				LOGGER.debug( "filteredContentList file is  : " + filteredContentList);
				LOGGER.debug( "Updated xml file is  : " + updatedXMLFile);


		    try
		    {

		        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		        Document doc = factory.newDocumentBuilder().parse(new File(defaultXMLFile)); // parse the current metadata xml
		        // Must run before updateNodes, since checkCMSidExist searches this list. If the
		        // list file can't be read, the exception ends the run here.
		        createCMSIDlist(filteredContentList); //create the available content


		        Node root = doc.getFirstChild();
		        updateNodes(root, doc);

		        Transformer xformer = TransformerFactory.newInstance().newTransformer();
		        // Serializes the changed DOM to the separate updated file; the default file on
		        // disk is left untouched.
		        xformer.transform(new DOMSource(doc), new StreamResult(new File(updatedXMLFile)));

		    }catch( Exception e)
		    {
		    	LOGGER.error(LogTypeCatalog.ERR_RESOURCE,e);
		    }

			}


	public boolean checkCMSidExist(String cmsid) //search the cmsid
	{
		int index=0;



		// binarySearch returns the index when found and a negative insertion point otherwise; for
		// example, searching B in [A, C] gives -2. The answer is only correct while the list is
		// sorted.
		index = Collections.binarySearch(cmsidlist, cmsid);


		if (index >= 0)
		{
			LOGGER.debug("Element found at : "+ index);
			return true;
		}

		return false;
	}


	public void createCMSIDlist(final String inputPath) throws Exception {
		// Read the lines of a UTF-8 file into cmsidlist using
		// FileInputStream/InputStreamReader/BufferedReader.

		BufferedReader br = null;

		try {
			// Each line, kept as-is with no trimming, is one cmsid, so a blank line adds an empty
			// entry.
			br = new BufferedReader(new InputStreamReader(new FileInputStream(inputPath), "UTF-8"));
			String strLine;

			// Read File Line By Line
			while ((strLine = br.readLine()) != null)
			{
				// Add the current available cmsid into cmsidlist
				cmsidlist.add(strLine);

			}

			// binary search in checkCMSidExist needs a sorted list
			Collections.sort(cmsidlist);

		} catch (Exception e) {
			// Logs and rethrows so the caller still sees the failure; the finally block closes the
			// reader either way.
			LOGGER.error(LogTypeCatalog.ERR_INPUT,e, "Error: " + e.getMessage());
			throw e;
		}finally {
			if (br != null) {
				br.close();
			}
		}
	}

	public void setConfiguration(FileProperties configuration) {
		this.configuration = configuration;
	}

}
