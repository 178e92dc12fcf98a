package com.solrania.framework.stateservice;

/** The state service; StateManager only holds it. */
interface IStateManager {
}
