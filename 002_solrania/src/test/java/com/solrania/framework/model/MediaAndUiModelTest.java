package com.solrania.framework.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.os.Parcel;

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

/** Job 37: the media and UI model. */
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
        Parcel p = Parcel.obtain();
        game.writeToParcel(p, 0);
        p.setDataPosition(0);
        Game copy = Game.CREATOR.createFromParcel(p);
        p.recycle();
        assertEquals("chess", copy.getGameCaiName());
        assertEquals("chess.bin", copy.getGameExecutableName());
        assertEquals("fr", copy.getLanguage());
        assertEquals("--level=3", copy.getGameParameter());
        assertEquals(game.getGameStateStatus(), copy.getGameStateStatus());

        Parcel odd = Parcel.obtain();
        for (String s : new String[] {"a", "b", "c", "d", "RUNNING_BACKWARDS"}) {
            odd.writeString(s);
        }
        odd.setDataPosition(0);
        assertEquals(StateStatus.DISABLED, new Game(odd).getGameStateStatus());
        odd.recycle();
    }

    @Test
    public void actionsAndMedia() throws Exception {
        Action http = new HttpAction("http://portal.cabin", "/menu/index.html");
        assertEquals(ActionType.HTTP, http.getType());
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
        assertEquals("className:com.airline.map.Main  packageName:com.airline.map", launch.toString());

        Audio audio = new Audio();
        audio.setFilename("track01.mp3");
        assertEquals("track01.mp3", audio.getFilename());
        assertNull(new Video().getGenre());
    }
}
