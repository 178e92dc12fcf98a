package com.solrania.framework.stateservice;

import com.solrania.framework.common.log.Logger;

/**
 * State Manager API class definition.
 *
 */
public class StateManager {
    private final Logger logger = Logger.getLogger(StateManager.class, "StateManager");
    private static final String TAG = "StateManager";
    private IStateManager mService;

    /**
     * Create a new {@link StateManager} instance.
     *
     * @param service The state manager service.
     * @hide
     */
    public StateManager(final IStateManager service) {
        // Only stores the service reference; nothing here checks it, so a null service is kept as
        // given.
        mService = service;
    }
}
