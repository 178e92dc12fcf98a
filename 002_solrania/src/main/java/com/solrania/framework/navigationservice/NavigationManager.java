/*
 * Forwards key, pointer, button, media, mode and navigation commands from the app to a remote
 * navigation service through the INavigationManager binder interface, one remote call per public
 * method. Each method that reaches the service follows the same path: log, check the device type
 * through getIsDeviceTPMU, fetch the handle with getmService, make the call, and on a
 * RemoteException replace the handle through reviveService without retrying, so the failed command
 * is dropped. The handle is a single static field shared by every instance, and the constructor
 * and setmService overwrite it for all of them. Most commands throw UnsupportedOperationException
 * unless the device is TPMU, the soft keyboard pair throws when it is TPMU, and the two PCU mode
 * methods check neither.
 */
package com.solrania.framework.navigationservice;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.solrania.framework.android.ThalesApplicationContext;
import com.solrania.framework.common.log.LogTypeCatalog;
import com.solrania.framework.common.log.Logger;

/**
 * This Class provides access to the Thales Navigation APIs.
 *
 */
public class NavigationManager {

    /**
     * Static, so one logger serves every instance; its calls below pass a message alone, a message
     * plus the caught exception, or, in getmService, a category and a message.
     */
    private static final Logger LOGGER = Logger.getLogger(NavigationManager.class, "NavigationManager");
    /**
     * Prefix placed before LogTypeCatalog.ERR_APP in the error messages built by string
     * concatenation; the trailing space keeps it apart from whatever follows.
     */
    private static final String TAG = "NavigationManager ";

    /**
     * Interface to Thales Navigator Manager
     *
     */
    private static INavigationManager mService;

    /**
     * A new instance of the Navigator manager
     *
     * @param service
     */
    public NavigationManager(INavigationManager service) {
        // Writes the static handle, so creating a second NavigationManager swaps the service used
        // by every existing instance too. A null service is accepted here; the first command then
        // fails inside getmService and triggers reviveService.
        setmService(service);
    }

    /**
     * The method sends key code Input.
     *
     * @param keycode
     */
    public void sendKeyCode(int keycode) {
        // The key code goes to the service unchanged; no range or validity check is made on this
        // side.
        LOGGER.debug("NavigationManager -> sendKeyCode");
        // Runs before the try block, so the UnsupportedOperationException thrown on a non-TPMU
        // device reaches the caller instead of being logged and swallowed by the catch clauses
        // below.
        checkUnsupportedForSvdu();
        try {
            // getmService throws DeadObjectException when the handle is null, so a missing service
            // lands in the first catch clause exactly like a remote process that has died.
            getmService().sendKeyCode(keycode);
        } catch (DeadObjectException e) {
            // DeadObjectException is a subclass of RemoteException, so this clause must stay ahead
            // of the next one to be reached. Both clauses only refresh the handle; the key code is
            // not sent again after reviveService.
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In sendKeyCode DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            // Any other remote failure also replaces the handle, so a failure reported by the
            // service leads to a fresh lookup as well.
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found getting Navigation Manager service in sendKeyCode .");
            reviveService();
        }
    }

    /**
     * The method sends the key code input and performs action based on key code
     *
     * @param keycode
     */
    public void sendKeyPressed(int keycode) {
        // Sends only the pressed state of a key; the release goes through sendKeyReleased as a
        // separate remote call, and no record of held keys is kept here.
        LOGGER.debug("NavigationManager -> sendKeyPressed");
        checkUnsupportedForSvdu();
        try {
            getmService().sendKeyPressed(keycode);
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In sendKeyPressed DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            // Unlike sendKeyCode, this log call passes the exception as an extra argument
            // alongside the message.
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found in sendKeyPressed .", e);
            reviveService();
        }
    }

    /**
     * The method sends the key code input and performs action based on key code
     *
     * @param keycode
     */
    public void sendKeyReleased(int keycode) {
        // An independent remote call; a release is sent even when no press was sent before it,
        // since this class keeps no key state.
        LOGGER.debug("NavigationManager -> sendKeyReleased");
        checkUnsupportedForSvdu();
        try {
            getmService().sendKeyReleased(keycode);
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In sendKeyReleased DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found sendKeyReleased .", e);
            reviveService();
        }
    }

    /**
     * The method sends the relative position input and performs action as per input
     *
     * @param axis
     * @param move
     */
    public void sendRelativePosition(int axis, int move) {
        // Both integers are forwarded unchanged; which axis values the service accepts is not
        // checked here.
        LOGGER.debug("NavigationManager -> sendRelativePosition");
        checkUnsupportedForSvdu();
        try {
            getmService().sendRelativePosition(axis, move);
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In sendRelativePosition DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in sendKeyReleased .", e);
            reviveService();
        }
    }

    /**
     * The method sends the absolute position input and performs action accordingly
     *
     * @param axis
     * @param position
     */
    public void sendAbsolutePosition(int axis, int position) {
        // Logged at info level where most commands here log at debug, so each absolute position
        // update also shows up in info logs.
        LOGGER.info("NavigationManager -> sendAbsolutePosition");
        checkUnsupportedForSvdu();
        try {
            getmService().sendAbsolutePosition(axis, position);
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In sendAbsolutePosition DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in sendAbsolutePosition .", e);
            reviveService();
        }
    }



    /**
     * Deprecated.
     *
     * API to command Attendant Call.
     */
    @Deprecated
    public void attendantCall() {
        // Also logged at info. Deprecation only marks the method; it still runs the device check
        // and the remote call like any other command.
        LOGGER.info("NavigationManager -> attendantCall");
        checkUnsupportedForSvdu();
        try {
            getmService().attendantCall();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In attendantCall DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in attendantCall", e);
            reviveService();
        }
    }

    /**
     * Deprecated.
     *
     * API to command Attendant Call Cancel.
     */
    @Deprecated
    public void attendantCallCancel() {
        // Takes no argument and returns nothing, so a failed remote call is visible only in the
        // error log.
        LOGGER.debug("NavigationManager -> attendantCallCancel");
        checkUnsupportedForSvdu();
        try {
            getmService().attendantCallCancel();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In attendantCallCancel DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in attendantCallCancel", e);
            reviveService();
        }
    }

    /**
     * Deprecated.
     *
     * API to command Reading Light.
     */
    @Deprecated
    public void readingLight() {
        // Same shape as the attendant calls: no argument, no result, and a failure is logged and
        // dropped after the handle is refreshed.
        LOGGER.debug("NavigationManager -> readingLight");
        checkUnsupportedForSvdu();
        try {
            getmService().readingLight();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In readingLight DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in readingLight", e);
            reviveService();
        }
    }

    /**
     * API to command Start Button.
     *
     * @param buttonPressed
     */
    public void start(boolean buttonPressed) {
        // The same method serves both states of the button, with buttonPressed forwarded unchanged
        // to the remote method of the same name.
        LOGGER.debug("NavigationManager -> start");
        checkUnsupportedForSvdu();
        try {
            getmService().start(buttonPressed);
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In key start DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in key start", e);
            reviveService();
        }
    }

    /**
     * API to command Select Button.
     *
     * @param buttonPressed
     */
    public void select(boolean buttonPressed) {
        // Same boolean pattern as start; only the remote method differs.
        LOGGER.debug("NavigationManager -> select");
        checkUnsupportedForSvdu();
        try {
            getmService().select(buttonPressed);
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In key select DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in key select", e);
            reviveService();
        }
    }

    /**
     * API to command Button A.
     *
     * @param buttonPressed
     */
    public void a(boolean buttonPressed) {
        // The methods a, b, x and y share this exact form, each forwarding buttonPressed to the
        // remote method of the same name.
        LOGGER.debug("NavigationManager -> a");
        checkUnsupportedForSvdu();
        try {
            getmService().a(buttonPressed);
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In key a DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in key a", e);
            reviveService();
        }
    }

    /**
     * API to command Button B.
     *
     * @param buttonPressed
     */
    public void b(boolean buttonPressed) {
        // Each of these button calls is independent, so a failure here does not touch the state
        // sent for any other button.
        LOGGER.debug("NavigationManager -> b");
        checkUnsupportedForSvdu();
        try {
            getmService().b(buttonPressed);
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In Key b DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in  key b", e);
            reviveService();
        }
    }

    /**
     * API to command Button X.
     *
     * @param buttonPressed
     */
    public void x(boolean buttonPressed) {
        // Same form as a and b; buttonPressed is passed through as is.
        LOGGER.debug("NavigationManager -> x");
        checkUnsupportedForSvdu();
        try {
            getmService().x(buttonPressed);
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In KEY X DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in  key X", e);
            reviveService();
        }
    }

    /**
     * API to command Button Y.
     *
     * @param buttonPressed
     */
    public void y(boolean buttonPressed) {
        // Last of the four single-letter button methods, identical in structure to x.
        LOGGER.debug("NavigationManager -> y");
        checkUnsupportedForSvdu();
        try {
            getmService().y(buttonPressed);
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In Key Y DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in  key Y", e);
            reviveService();
        }
    }

    /**
     * API to command Left Trigger.
     *
     * @param buttonPressed
     */
    public void leftTrigger(boolean buttonPressed) {
        // The trigger state travels as a boolean only, so no value between fully released and
        // fully pressed can be passed through this method.
        LOGGER.debug("NavigationManager -> leftTrigger");
        checkUnsupportedForSvdu();
        try {
            getmService().leftTrigger(buttonPressed);
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In leftTrigger DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in  leftTrigger", e);
            reviveService();
        }
    }

    /**
     * API to command Right Trigger.
     *
     * @param buttonPressed
     */
    public void rightTrigger(boolean buttonPressed) {
        // Mirror of leftTrigger, with the same boolean-only state and the same recovery path.
        LOGGER.debug("NavigationManager -> rightTrigger");
        checkUnsupportedForSvdu();
        try {
            getmService().rightTrigger(buttonPressed);
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In rightTrigger DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in  rightTrigger", e);
            reviveService();
        }
    }


    /**
     * API to command Left key.
     *
     * @param axis
     * @param position
     */
    public void left(int axis, int position) {
        // The message is built by concatenation with no space after the word left, so axis 1 and
        // position 5 log as left1 5.
        LOGGER.debug("NavigationManager -> left" + axis + " " + position);
        checkUnsupportedForSvdu();
        try {
            getmService().left(axis, position);
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In key left DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in  key left", e);
            reviveService();
        }
    }

    /**
     * API to command Right key.
     *
     * @param axis
     * @param position
     */
    public void right(int axis, int position) {
        // Unlike left, up and down, this message has a space before the axis, so axis 0 and
        // position 3 log as right 0 3.
        LOGGER.debug("NavigationManager -> right " + axis + " " + position);
        checkUnsupportedForSvdu();
        try {
            getmService().right(axis, position);
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In key right DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in  key right", e);
            reviveService();
        }
    }


    /**
     * API to command up key.
     *
     * @param axis
     * @param position
     */
    public void up(int axis, int position) {
        // The direction comes from the method, yet axis and position are still sent, so the
        // service receives both the direction and the raw values.
        LOGGER.debug("NavigationManager -> up" + axis + " " + position);
        checkUnsupportedForSvdu();
        try {
            getmService().up(axis, position);
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In key up DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in  key up", e);
            reviveService();
        }
    }

    /**
     * API to command down key.
     *
     * @param axis
     * @param position
     */
    public void down(int axis, int position) {
        // Same shape as up; the caller supplies axis and position, which pass through without any
        // check.
        LOGGER.debug("NavigationManager -> down" + axis + " " + position);
        checkUnsupportedForSvdu();
        try {
            getmService().down(axis, position);
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In key down DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in  key down", e);
            reviveService();
        }
    }

    /**
     * API to move Up in Navigator.
     *
     */
    public void navMoveUp() {
        // The nav methods carry no values, in contrast to up, down, left and right, so the remote
        // method name alone tells the service what to do.
        LOGGER.debug("NavigationManager -> navMoveUp");
        checkUnsupportedForSvdu();
        try {
            getmService().navMoveUp();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In navMoveUp DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in navMoveUp", e);
            reviveService();
        }
    }

    /**
     * API to move down in Navigator.
     *
     */
    public void navMoveDown() {
        // Same pattern as navMoveUp, calling the down counterpart on the service.
        LOGGER.debug("NavigationManager -> navMoveDown");
        checkUnsupportedForSvdu();
        try {
            getmService().navMoveDown();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In navMoveDown DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in navMoveDown", e);
            reviveService();
        }
    }

    /**
     * API to move left in Navigator
     *
     */
    public void navMoveLeft() {
        // Same pattern, left counterpart; no axis or amount is sent.
        LOGGER.debug("NavigationManager -> navMoveLeft");
        checkUnsupportedForSvdu();
        try {
            getmService().navMoveLeft();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In navMoveLeft DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in navMoveLeft", e);
            reviveService();
        }
    }

    /**
     * API to move right in Navigator
     */
    public void navMoveRight() {
        // Same pattern, right counterpart; the method returns nothing, so the caller learns of a
        // failure only through the log.
        LOGGER.debug("NavigationManager -> navMoveRight");
        checkUnsupportedForSvdu();
        try {
            getmService().navMoveRight();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In navMoveRight DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in navMoveRight", e);
            reviveService();
        }
    }

    /**
     * API to command Select in Navigator.
     *
     */
    public void navSelect() {
        // Separate from the select button method, which takes a press state; this one sends no
        // argument.
        LOGGER.debug("NavigationManager -> navSelect");
        checkUnsupportedForSvdu();
        try {
            getmService().navSelect();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In navSelect DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in navSelect", e);
            reviveService();
        }
    }

    /**
     * API to command Click in Navigator.
     *
     */
    public void navClick() {
        // A distinct remote call from navSelect; the service decides how the two differ.
        LOGGER.debug("NavigationManager -> navClick");
        checkUnsupportedForSvdu();
        try {
            getmService().navClick();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In navClick DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in navClick", e);
            reviveService();
        }
    }

    /**
     * API to command Back in Navigator.
     *
     */
    public void navBack() {
        // Same no-argument form; a failure refreshes the handle and the back command is lost.
        LOGGER.debug("NavigationManager -> navBack");
        checkUnsupportedForSvdu();
        try {
            getmService().navBack();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In navBack DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in navBack", e);
            reviveService();
        }
    }

    /**
     * API to control Upper Right in Navigator.
     *
     */
    public void navUpperRight() {
        // The four corner methods follow the same no-argument form as the four move methods.
        LOGGER.debug("NavigationManager -> navUpperRight");
        checkUnsupportedForSvdu();
        try {
            getmService().navUpperRight();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In navUpperRight DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in navUpperRight", e);
            reviveService();
        }
    }

    /**
     * API to control Lower Right in Navigator
     */
    public void navLowerRight() {
        // Lower right counterpart of navUpperRight, otherwise identical.
        LOGGER.debug("NavigationManager -> navLowerRight");
        checkUnsupportedForSvdu();
        try {
            getmService().navLowerRight();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In navLowerRight DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in navLowerRight", e);
            reviveService();
        }
    }

    /**
     * API to control Lower Left in Navigator
     *
     */
    public void navLowerLeft() {
        // Lower left counterpart, identical in structure to the other corner methods.
        LOGGER.debug("NavigationManager -> navLowerLeft");
        checkUnsupportedForSvdu();
        try {
            getmService().navLowerLeft();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In navLowerLeft DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in navLowerLeft", e);
            reviveService();
        }
    }

    /**
     * API to move upper left in Navigator.
     */
    public void navUpperLeft() {
        // Upper left counterpart; completes the set of four corner commands.
        LOGGER.debug("NavigationManager -> navUpperLeft");
        checkUnsupportedForSvdu();
        try {
            getmService().navUpperLeft();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In navUpperLeft DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in navUpperLeft", e);
            reviveService();
        }
    }

    /**
     * Deprecated: Use playPauseToggle
     *
     * API for PlayPause
     */
    @Deprecated
    public void PlayPauseToggle() {
        // Delegates so the capitalized name gets the same device check, logging and recovery as
        // playPauseToggle; its log lines therefore show the newer method's message.
        playPauseToggle();
    }

    /**
     * API for PlayPause
     */
    public void playPauseToggle() {
        // Nothing is returned, so the caller cannot learn from this method which state the toggle
        // produced.
        LOGGER.debug("NavigationManager -> PlayPauseToggle");
        checkUnsupportedForSvdu();
        try {
            getmService().playPauseToggle();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In  navigation key PlayPauseToggle DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in navigation key PlayPauseToggle", e);
            reviveService();
        }
    }

    /**
     * Deprecated: use stop
     *
     * API for Stop
     */
    @Deprecated
    public void Stop() {
        // Delegates to stop, so both names share one implementation and behave the same on
        // failure.
        stop();
    }

    /**
     * API for Stop
     */
    public void stop() {
        // Same no-argument media command pattern as playPauseToggle.
        LOGGER.debug("NavigationManager -> Stop");
        checkUnsupportedForSvdu();
        try {
            getmService().stop();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In navigation key Stop DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in navigation key Stop", e);
            reviveService();
        }
    }

    /**
     * Deprecated: use rewind
     *
     * API for Rewind
     */
    @Deprecated
    public void Rewind() {
        // Delegates to rewind, keeping the capitalized name working for existing callers.
        rewind();
    }

    /**
     * API for Rewind
     */
    public void rewind() {
        // One remote call per invocation; repeated calls are not combined or rate limited here.
        LOGGER.debug("NavigationManager -> Rewind");
        checkUnsupportedForSvdu();
        try {
            getmService().rewind();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In  navigation key Rewind DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in navigation key Rewind", e);
            reviveService();
        }
    }

    /**
     * Deprecated: use forward
     * API for Forward
     */
    @Deprecated
    public void Forward() {
        // Delegates to forward, with the same device check and recovery.
        forward();
    }

    /**
     * API for Forward
     */
    public void forward() {
        // Same no-argument media pattern; a failure is logged and the command dropped.
        LOGGER.debug("NavigationManager -> Forward");
        checkUnsupportedForSvdu();
        try {
            getmService().forward();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In  navigation key Forward DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in navigation key Forward", e);
            reviveService();
        }
    }

    /**
     * Deprecated: use home
     *
     * API for Home
     */
    @Deprecated
    public void Home() {
        // Delegates to home.
        home();
    }

    /**
     * API for Home
     */
    public void home() {
        // Same no-argument pattern; the log message logged on a dead object uses lower case home
        // while the others use Home.
        LOGGER.debug("NavigationManager -> Home");
        checkUnsupportedForSvdu();
        try {
            getmService().home();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In navigation key home DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in navigation key Home", e);
            reviveService();
        }
    }

    /**
     * Deprecated: use map
     *
     * API for Map
     */
    @Deprecated
    public void Map() {
        // Delegates to map.
        map();
    }

    /**
     * API for Map
     */
    public void map() {
        // Same no-argument pattern as the other media and navigation keys.
        LOGGER.debug("NavigationManager -> Map");
        checkUnsupportedForSvdu();
        try {
            getmService().map();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In navigation key Map DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in navigation key Map", e);
            reviveService();
        }
    }

    /**
     * Deprecated.
     *
     * API to increase volume.
     */
    @Deprecated
    public void volumeUp() {
        // Deprecated but still active: runs the non-TPMU check and forwards the call like the
        // current methods.
        LOGGER.debug("NavigationManager -> volumeUp");
        checkUnsupportedForSvdu();
        try {
            getmService().volumeUp();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In volumeUp DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in volumeUp", e);
            reviveService();
        }
    }

    /**
     * Deprecated.
     *
     * API to decrease volume.
     */
    @Deprecated
    public void volumeDown() {
        // Counterpart of volumeUp; one step per call, with no level passed or returned.
        LOGGER.debug("NavigationManager -> volumeDown");
        checkUnsupportedForSvdu();
        try {
            getmService().volumeDown();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In volumeDown DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in volumeDown", e);
            reviveService();
        }
    }

    /**
     * Deprecated.
     *
     * API to Decrease Brightness.
     */
    @Deprecated
    public void brightnessDown() {
        // This dead-object message places the method name after the exception name, unlike the
        // other methods, which matters when searching logs.
        LOGGER.debug("NavigationManager -> brightnessDown");
        checkUnsupportedForSvdu();
        try {
            getmService().brightnessDown();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " DeadObjectException  found in  brightnessDown, reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in brightnessDown", e);
            reviveService();
        }
    }

    /**
     * Deprecated.
     *
     * API to Increase Brightness
     */
    @Deprecated
    public void brightnessUp() {
        // Counterpart of brightnessDown, with the same no-argument form.
        LOGGER.debug("NavigationManager -> brightnessUp");
        checkUnsupportedForSvdu();
        try {
            getmService().brightnessUp();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In brightnessUp DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in brightnessUp", e);
            reviveService();
        }
    }

    /**
     * Deprecated.
     *
     * API to Toggle Volume Mute.
     */
    @Deprecated
    public void volumeMuteToggle() {
        // A toggle with no result, so the caller cannot read back the mute state here.
        LOGGER.debug("NavigationManager -> volumeMuteToggle");
        checkUnsupportedForSvdu();
        try {
            getmService().volumeMuteToggle();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In volumeMuteToggle DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in volumeMuteToggle", e);
            reviveService();
        }
    }

    /**
     * Deprecated.
     *
     * API to Toggle Backlight.
     */
    @Deprecated
    public void backlightToggle() {
        // A toggle with no result, like volumeMuteToggle.
        LOGGER.debug("NavigationManager -> backlightToggle");
        checkUnsupportedForSvdu();
        try {
            getmService().backlightToggle();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In backlightToggle DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in backlightToggle", e);
            reviveService();
        }
    }

    /**
     * API to query whether the soft keyboard is enabled
     */
    public boolean isSoftKeyboardEnabled() {
        // Uses the opposite device check to the command methods: it throws on a TPMU device and
        // runs everywhere else.
        LOGGER.debug("NavigationManager -> isSoftKeyboardEnabled");
        checkUnsupportedForTpmu();
        try {
            // The remote result is returned directly on success; only the failure paths fall
            // through to the default below.
            return getmService().isSoftKeyboardEnabled();
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In isSoftKeyboardEnabled DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in isSoftKeyboardEnabled", e);
            reviveService();
        }
        // Reached only after a caught failure, so false means either disabled or unknown and a
        // caller cannot tell the two apart. For example, with a null handle getmService throws,
        // reviveService runs, and this returns false.
        return false;
    }

    /**
     * API for soft keyboard enable
     */
    public void setSoftKeyboardEnabled(boolean enable) {
        // Guarded by the same device rule as isSoftKeyboardEnabled, so the getter and setter are
        // available on exactly the same devices.
        LOGGER.debug("NavigationManager -> setSoftKeyboardEnabled");
        checkUnsupportedForTpmu();
        try {
            getmService().setSoftKeyboardEnabled(enable);
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In setSoftKeyboardEnabled DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in setSoftKeyboardEnabled", e);
            reviveService();
        }
    }

    /**
     * API for Channel Up.
     */
    public void channelUp() {
        // Only RemoteException is caught; as the parent of DeadObjectException it also covers the
        // one getmService throws for a null handle, so recovery matches the other methods.
        LOGGER.debug("NavigationManager -> channelUp");
        checkUnsupportedForSvdu();
        try {
            getmService().channelUp();
        } catch (RemoteException e) {
            // The message holds a {} placeholder with the exception passed after it; how that is
            // rendered is up to Logger.
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException in channelUp. {}", e);
            reviveService();
        }
    }

    /**
     * API for Channel Down.
     */
    public void channelDown() {
        // Same single catch clause as channelUp, with the same recovery.
        LOGGER.debug("NavigationManager -> channelDown");
        checkUnsupportedForSvdu();
        try {
            getmService().channelDown();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException in channelDown. {}", e);
            reviveService();
        }
    }

    /**
     * Deprecated: use pcuGameMode
     *
     * API for PCUGameMode
     */
    @Deprecated
    public void PCUGameMode(boolean enable) {
        // Delegates to pcuGameMode, so the capitalized name keeps working.
        pcuGameMode(enable);
    }

    /**
     * API for PCUGameMode
     */
    public void pcuGameMode(boolean enable) {
        // No device check, so this runs on both device types; it logs at trace, the lowest level
        // used in this class.
        LOGGER.trace("NavigationManager -> PCUGameMode");
        try {
            getmService().pcuGameMode(enable);
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In PCUGameMode DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in PCUGameMode", e);
            reviveService();
        }
    }

    /**
     * Deprecated: use pcuMouseMode
     *
     * API for PCUMouseMode
     */
    @Deprecated
    public void PCUMouseMode(boolean enable) {
        // Delegates to pcuMouseMode.
        pcuMouseMode(enable);
    }

    /**
     * API for PCUMouseMode
     */
    public void pcuMouseMode(boolean enable) {
        // Its log lines use the text PCUNavMode, so that is the string to search for when tracing
        // calls to this method. Like pcuGameMode it skips the device check.
        LOGGER.trace("NavigationManager -> PCUNavMode");
        try {
            getmService().pcuMouseMode(enable);
        } catch (DeadObjectException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + "In PCUNavMode DeadObjectException found reviveService");
            reviveService();
        } catch (RemoteException e) {
            LOGGER.error(TAG + LogTypeCatalog.ERR_APP + " RemoteException found  in PCUNavMode", e);
            reviveService();
        }
    }

    /**
     * Fetches a fresh handle of the navigator service from the ServiceManager.
     */
    private void reviveService() {
        // Looks up the binder registered under navigatormanager and wraps it. When nothing is
        // registered, getService yields null and the generated asInterface returns null, so the
        // handle stays null and the next command throws in getmService and looks it up again. The
        // static field is replaced for every instance.
        mService = INavigationManager.Stub.asInterface(ServiceManager
                .getService("navigatormanager"));
    }

    /**
     * set the Interface instance to the Manager
     *
     * @param mService
     */
    static void setmService(INavigationManager mService) {
        // Package-private and static; passing null clears the handle for every instance until the
        // next reviveService.
        NavigationManager.mService = mService;
    }

    /**
     * get the Interface instance from the Manager
     *
     * @return
     */
    static INavigationManager getmService() throws DeadObjectException {
        // Reports a null handle as DeadObjectException instead of returning null, so each caller's
        // existing catch clause doubles as the not-connected path rather than failing with a
        // NullPointerException.
        if (mService == null) {
            // Logged on every call made while no service is attached, before the exception is
            // thrown.
            LOGGER.error(LogTypeCatalog.ERR_APP, "NavigationManager  Navigation is not running");
            throw new DeadObjectException();
        } else {
            return mService;
        }
    }

    /**
     * Check for TPMU support. TPMU not supported for given operation.
     */
    void checkUnsupportedForTpmu() {
        // Throws only when getIsDeviceTPMU is true; the exception is unchecked, not declared, and
        // not caught by any method in this class.
        if (ThalesApplicationContext.getIsDeviceTPMU()) {
            throw new UnsupportedOperationException("Operation Not supported from TPMU");
        }
    }

    /**
     * Check for SVDU support. SVDU not supported for given operation.
     */
    void checkUnsupportedForSvdu() {
        // Treats every device that is not TPMU as unsupported, so any non-TPMU device is rejected,
        // not only an SVDU.
        if (!ThalesApplicationContext.getIsDeviceTPMU()) {
            throw new UnsupportedOperationException("Operation Not supported from SVDU");
        }
    }
}
