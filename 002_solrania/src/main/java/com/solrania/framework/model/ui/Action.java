package com.solrania.framework.model.ui;

import com.solrania.framework.model.enums.ActionType;

/**
 * Base for UI actions; the type is fixed at construction and has no setter, so each subclass picks
 * it in its super call.
 */
public abstract class Action {

	private ActionType actionType; // Type of the action
	
	/**
	 * Constructor
	 * @param at the action type of this action.
	 */
	public Action(ActionType at) {
		this.actionType = at;
	}
	
	/**
	 * Returns the type of the action.
	 * @return the action type.
	 */
	public ActionType getType() {
		return this.actionType;
	}
}
