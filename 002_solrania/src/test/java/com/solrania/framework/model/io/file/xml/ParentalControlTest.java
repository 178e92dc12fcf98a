/*
 * Checks parental control against a metadata XML and a list of filtered cmsids, all kept in a
 * temporary folder. The helper writes a properties file naming the metadata, the filtered list and
 * the updated output. It then configures, initializes and runs the update in that order. The
 * updated XML is parsed with the DOM library and checked item by item. ParentalControlFilter is
 * also checked on its own, both from an explicit list file and from its default file in the
 * user.dir directory.
 */
package com.solrania.framework.model.io.file.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solrania.framework.common.utils.SimpleFileConfiguration;
import com.solrania.framework.model.enums.ParentalControlStatus;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Parental control of the metadata XML and of single cmsids. */
public class ParentalControlTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File write(String name, String text) throws IOException {
        File f = new File(tmp.getRoot(), name);
        try (FileWriter w = new FileWriter(f)) {
            w.write(text);
        }
        return f;
    }

    /** Parental control configured on the temp folder, its metadata updated from the given list. */
    private ParentalControl updated(String filteredList) throws Exception {
        // The three keys name the source metadata, the filtered cmsid list and the output file,
        // given as bare names.
        File ini = write("parental.properties", "com.solrania.io.file.xml.METADAT_XML=metadata.xml\n"
                + "com.solrania.io.file.xml.TPMU_FILTERED_CONTENT=" + filteredList + "\n"
                + "com.solrania.io.file.xml.UPDATED_METADAT_XML=updated.xml\n");
        ParentalControl control = new ParentalControl();
        control.setConfiguration(new SimpleFileConfiguration(ini.getPath()));
        // The directory is passed with a trailing separator, and the file names from the
        // properties are found in it.
        control.setDirectory(tmp.getRoot().getPath() + "/");
        control.initialize();
        // Configuration and directory are set before initialize, and updateMetaDataXML runs last.
        control.updateMetaDataXML();
        return control;
    }

    @Test
    public void theMetadataMarksExactlyTheFilteredContentAvailable() throws Exception {
        write("metadata.xml", "<catalog>"
                + "<content-item cmsid=\"m-100\" LabelKey=\"Film\" available=\"no\"/>"
                + "<content-item cmsid=\"m-200\" LabelKey=\"Show\" available=\"yes\"/>"
                + "<content-item cmsid=\"m-300\" LabelKey=\"News\" available=\"yes\"/>"
                + "</catalog>");
        // The list holds m-300 and m-100 in a different order from the XML, so matching does not
        // depend on order.
        write("filtered.dat", "m-300\nm-100\n");
        ParentalControl control = updated("filtered.dat");

        Document updated = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(tmp.getRoot(), "updated.xml"));
        NodeList items = updated.getElementsByTagName("content-item");
        // m-100 was no and is listed, so it becomes yes.
        assertEquals("yes", ((Element) items.item(0)).getAttribute("available"));
        // m-200 was yes but is not listed, so it becomes no: the list decides, not the old value.
        assertEquals("no", ((Element) items.item(1)).getAttribute("available"));
        assertEquals("yes", ((Element) items.item(2)).getAttribute("available"));
        assertTrue(control.checkCMSidExist("m-100"));
        // checkCMSidExist answers from the filtered list, where m-200 is absent.
        assertFalse(control.checkCMSidExist("m-200"));
    }

    @Test
    public void aMissingFilteredListLeavesNoUpdatedFile() throws Exception {
        write("metadata.xml", "<catalog><content-item cmsid=\"m-1\" available=\"yes\"/></catalog>");
        updated("absent.dat");
        // Without a readable list, no updated metadata file is written at all.
        assertFalse(new File(tmp.getRoot(), "updated.xml").exists());
    }

    @Test
    public void theFilterAnswersPerCmsid() throws Exception {
        ParentalControlFilter filter = new ParentalControlFilter();
        filter.createCMSIDlist(write("list.dat", "c-9\nc-2\nc-5\n").getPath());
        assertEquals(ParentalControlStatus.CONETNTSTATUS_AVAILABLE, filter.isAvailable("c-2"));
        // A cmsid missing from a loaded list reads CONETNTSTATUS_NOT_AVAILBALE rather than
        // UNKNOWN.
        assertEquals(ParentalControlStatus.CONETNTSTATUS_NOT_AVAILBALE, filter.isAvailable("c-3"));

        // an empty or unreadable list cannot tell
        ParentalControlFilter empty = new ParentalControlFilter();
        empty.createCMSIDlist(write("empty.dat", "").getPath());
        assertEquals(ParentalControlStatus.CONETNTSTATUS_UNKNOWN, empty.isAvailable("c-2"));
        String userDir = System.getProperty("user.dir");
        // initialize looks for TPMUfilteredcontentlist.dat in the user.dir directory, so user.dir
        // points at the temp folder for this block. The finally block restores it so other tests
        // are not affected.
        System.setProperty("user.dir", tmp.getRoot().getPath());
        try {
            ParentalControlFilter missing = new ParentalControlFilter();
            missing.initialize();
            // No file exists there yet, so the filter cannot tell.
            assertEquals(ParentalControlStatus.CONETNTSTATUS_UNKNOWN, missing.isAvailable("c-2"));
            write("TPMUfilteredcontentlist.dat", "c-2\n");
            ParentalControlFilter found = new ParentalControlFilter();
            found.initialize();
            // Once the file exists, a fresh filter loads it and c-2 reads available.
            assertEquals(ParentalControlStatus.CONETNTSTATUS_AVAILABLE, found.isAvailable("c-2"));
        } finally {
            System.setProperty("user.dir", userDir);
        }
    }
}
