/*
 * Checks SimpleFileConfiguration's typed getters on a properties file written to a temporary
 * folder. It also checks SoftwareInfo's reading of .swp files from a directory, and a
 * DisplayableListProvider that reads its setting through an injected configuration. A missing key
 * surfaces as ConfigurationException from every getter. A value that is present but malformed can
 * escape as the raw parse error instead. The TemporaryFolder rule gives each test a fresh
 * directory and removes it afterwards.
 */
package com.solrania.framework.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solrania.framework.common.filehandlying.DisplayableItem;
import com.solrania.framework.common.filehandlying.SoftwareInfo;
import com.solrania.framework.model.ui.DisplayableListProvider;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Typed file configuration, software part numbers and the list provider. */
public class FileConfigurationTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each line is written with a trailing newline, so the file parses as one key per line.
     */
    private File write(String name, String... lines) throws IOException {
        File f = new File(tmp.getRoot(), name);
        try (FileWriter w = new FileWriter(f)) {
            for (String line : lines) {
                w.write(line + "\n");
            }
        }
        return f;
    }

    @Test
    public void typedValuesAndConfigurationExceptions() throws Exception {
        File file = write("menu.properties", "items=12", "wrap=TRUE", "title=Welcome", "portal=http://portal/home",
                "logo=/thales/logo.png");
        SimpleFileConfiguration config = new SimpleFileConfiguration(file.getPath());
        assertEquals(12, config.getIntValue("items"));
        assertTrue(config.getBooleanValue("wrap"));
        assertEquals("Welcome", config.getStringValue("title"));
        assertEquals("portal", config.getURL("portal").getHost());
        // getObjectValue hands back the stored text "12", not a parsed number.
        assertEquals("12", config.getObjectValue("items"));
        try {
            config.getStringValue("footer");
            fail();
        } catch (ConfigurationException e) {
            // The exact message text, including its doubled period, is part of what is checked.
            assertEquals("footer not found in configuration file..", e.getMessage());
        }
        try {
            // getIntValue reports a missing key the same way getStringValue does.
            config.getIntValue("footer");
            fail();
        } catch (ConfigurationException expected) {
            // a missing key
        }
        try {
            // The logo value has no scheme, so URL parsing fails and the MalformedURLException is
            // kept as the cause.
            config.getURL("logo");
            fail();
        } catch (ConfigurationException e) {
            assertTrue(e.getCause() instanceof java.net.MalformedURLException);
        }
        try {
            // "Welcome" is present but not a number, and the NumberFormatException comes through
            // unwrapped.
            config.getIntValue("title");
            fail();
        } catch (NumberFormatException expected) {
            // a malformed value
        }
    }

    @Test
    public void aFileNotOnDiskIsLookedUpOnTheClassPath() throws Exception {
        // No file of that name exists in the working directory, so the lookup falls back to the
        // class path, where the Robolectric properties file holds sdk=35.
        SimpleFileConfiguration config = new SimpleFileConfiguration("robolectric.properties");
        assertEquals(35, config.getIntValue("sdk"));
    }

    @Test
    public void softwarePartNumbersOfTheSwpFiles() throws Exception {
        // Keys may come in any order and with spaces around "=". The quotes, comma and trailing
        // semicolon of the description are dropped, giving "Menu main".
        write("menu.swp", "partNumber = 815-A1", "description = \"Menu, main\";");
        write("games.swp", "description=Games", "partNumber=815-B2");
        // Only .swp files are read, and a .swp file without a description, like broken.swp, adds
        // no item; that is why two items remain.
        write("notes.txt", "partNumber=0", "description=ignored");
        write("broken.swp", "partNumber=815-C3");
        // readDirectory is called from an instance initializer of an anonymous subclass, so the
        // directory is read while the object is built.
        SoftwareInfo info = new SoftwareInfo() {
            {
                readDirectory(tmp.getRoot().getPath());
            }
        };
        List<DisplayableItem> items = info.getSoftwarePartNumberList().getList();
        assertEquals(2, items.size());
        String[] shown = info.getSoftwarePartNumberList().getListAsString();
        // The string array has 15 entries even though only two items were read, so only the first
        // two are compared.
        assertEquals(15, shown.length);
        String[] first = {shown[0], shown[1]};
        // Directory listing order is not fixed, so the first two strings are sorted before they
        // are compared.
        java.util.Arrays.sort(first);
        assertArrayEquals(new String[] {"815-A1 - Menu main", "815-B2 -Games"}, first);
    }

    @Test
    public void aProviderReadsItsConfiguration() throws Exception {
        final File file = write("provider.properties", "rows=4");
        DisplayableListProvider provider = new DisplayableListProvider() {
            int rows;

            @Override
            public void initialize(Object param) {
                try {
                    // The parameter is used as the key name, so one provider can be initialized
                    // again with a different key.
                    rows = getConfiguration().getIntValue((String) param);
                } catch (ConfigurationException e) {
                    // -1 marks a missing key, so the outcome shows through toString().
                    rows = -1;
                }
            }

            @Override
            public String toString() {
                return String.valueOf(rows);
            }
        };
        provider.setConfiguration(new SimpleFileConfiguration(file.getPath()));
        provider.initialize("rows");
        assertEquals("4", provider.toString());
        provider.initialize("columns");
        assertEquals("-1", provider.toString());
        // getProperties exposes the loaded keys, which are non-empty after reading one line.
        assertFalse(provider.getConfiguration().getProperties().isEmpty());
    }
}
