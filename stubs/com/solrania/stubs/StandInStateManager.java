/*
 * Stand-in for the cabin platform's state service (IStateManager), whose interface the framework
 * calls no method of. Not a rebuild of that host.
 */
package com.solrania.stubs;

import com.solrania.framework.stateservice.IStateManager;

public class StandInStateManager extends IStateManager.Stub {
}
