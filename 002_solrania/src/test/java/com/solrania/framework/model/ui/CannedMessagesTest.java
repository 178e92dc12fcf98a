/*
 * Checks that CannedMessages, used as a SAX handler, collects every msgdesc element at any depth
 * in document order and ignores other elements. The constructor reads nothing when the platform
 * data directory has no such file, so the test parses the temporary file itself with a standard
 * SAX parser.
 */
package com.solrania.framework.model.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Canned messages from XML. */
public class CannedMessagesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theListAndOneMessageById() throws Exception {
        File xml = new File(tmp.getRoot(), "canned.xml");
        try (FileWriter w = new FileWriter(xml)) {
            w.write("<messages><msgdesc id=\"BOARD\" msg=\"Boarding completed\"/>"
                    + "<group><msgdesc id=\"seat\" msg=\"Fasten your seat belt\"></msgdesc></group>"
                    + "<note id=\"x\" msg=\"not a message\"/></messages>");
        }
        // The file lives under the platform's data directory; none here, so nothing is read...
        CannedMessages messages = new CannedMessages("canned.xml");
        assertTrue(messages.getCannedMessageList().isEmpty());
        // ...and the messages hear the document through a parser set up like theirs.
        SAXParserFactory.newInstance().newSAXParser().parse(xml, messages);

        // Both msgdesc elements are collected, the nested one included, and the note element is
        // not.
        assertEquals(2, messages.getCannedMessageList().size());
        assertEquals("BOARD", messages.getCannedMessageList().get(0).getMessageID());
        // Lookup by id ignores case: SEAT finds the message stored under seat.
        assertEquals("Fasten your seat belt", messages.getCannedMessageById("SEAT"));
        // x belongs to a note element, which was never collected.
        assertNull(messages.getCannedMessageById("x"));
        assertNull(messages.getCannedMessageById(""));
    }
}
