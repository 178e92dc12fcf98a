/*
 * Checks the media and UI model classes under Robolectric. A Game must round-trip through an
 * Android parcel, and an unreadable state must fall back to DISABLED. Actions must build their
 * type and text, and the simple media beans must hold their fields.
 */
package com.solrania.framework.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.solrania.framework.Parcels;
import com.solrania.framework.common.types.StateStatus;
import com.solrania.framework.model.enums.ActionType;
import com.solrania.framework.model.general.Audio;
import com.solrania.framework.model.general.Game;
import com.solrania.framework.model.general.Video;
import com.solrania.framework.model.ui.Action;
import com.solrania.framework.model.ui.ActivityLauncherAction;
import com.solrania.framework.model.ui.HttpAction;

import java.net.MalformedURLException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The media and UI model. */
@RunWith(RobolectricTestRunner.class)
public class MediaAndUiModelTest {

    @Test
    public void aGameCrossesAParcelAndAnUnknownStateReadsDisabled() {
        Game game = new Game();
        game.setGameCaiName("chess");
        game.setGameExecutableName("chess.bin");
        game.setLanguage("fr");
        game.setGameParameter("--level=3");
        game.setGameStateStatus(StateStatus.PAUSED);
        // The writer lambda fills a parcel from the game and the reader rebuilds a new game from
        // it, so every field set above must survive both writeToParcel and CREATOR.
        Game copy = Parcels.crossing(p -> game.writeToParcel(p, 0), Game.CREATOR::createFromParcel);
        assertEquals("chess", copy.getGameCaiName());
        assertEquals("chess.bin", copy.getGameExecutableName());
        assertEquals("fr", copy.getLanguage());
        assertEquals("--level=3", copy.getGameParameter());
        assertEquals(game.getGameStateStatus(), copy.getGameStateStatus());

        // The reading constructor takes four strings and then the state as a name. The name used
        // here matches no StateStatus constant.
        Game odd = Parcels.crossing(p -> {
            for (String s : new String[] {"a", "b", "c", "d", "RUNNING_BACKWARDS"}) {
                p.writeString(s);
            }
        }, Game::new);
        // An unknown state name does not throw; it reads as DISABLED.
        assertEquals(StateStatus.DISABLED, odd.getGameStateStatus());
    }

    @Test
    public void actionsAndMedia() throws Exception {
        Action http = new HttpAction("http://portal.cabin", "/menu/index.html");
        assertEquals(ActionType.HTTP, http.getType());
        // toString joins the base URL and the path without adding a separator, so the path carries
        // its own leading slash.
        assertEquals("http://portal.cabin/menu/index.html", http.toString());
        try {
            new HttpAction("portal/menu");
            fail();
        } catch (MalformedURLException expected) {
            // no protocol
        }
        ActivityLauncherAction launch = new ActivityLauncherAction("com.airline.map", "com.airline.map.Main");
        launch.getParameters().put("zoom", "4");
        assertEquals(ActionType.ACTIVITY_LAUNCH, launch.getType());
        // toString gives the class name first, then two spaces, then the package name; the added
        // parameter does not appear.
        assertEquals("className:com.airline.map.Main  packageName:com.airline.map", launch.toString());

        Audio audio = new Audio();
        audio.setFilename("track01.mp3");
        assertEquals("track01.mp3", audio.getFilename());
        // A new Video has no genre until one is set.
        assertNull(new Video().getGenre());
    }
}
