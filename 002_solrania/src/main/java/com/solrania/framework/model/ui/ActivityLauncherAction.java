/*
 * Action of type ACTIVITY_LAUNCH that names a target by package and class, and carries string
 * parameters for that target.
 */
package com.solrania.framework.model.ui;

import com.solrania.framework.model.enums.ActionType;

import java.util.HashMap;
import java.util.Map;

public class ActivityLauncherAction extends Action {

	private String className = null; 
	private String packageName = null;
	/**
	 * The map starts empty, and getParameters returns this same map, so callers add parameters to
	 * it directly.
	 */
	private Map<String, String> parameters = new HashMap<String, String>();
	
	public ActivityLauncherAction(String thePackage, String theClass) {
		super(ActionType.ACTIVITY_LAUNCH);
		this.className = theClass;
		this.packageName = thePackage;
	}
	
	public final String getPackageName() {
		return packageName;
	}

	public final void setPackageName(String val) {
		packageName = val;
	}

	public final String getClassName() {
		return className;
	}

	public final Map<String, String> getParameters() {
		return parameters;
	}

	@Override
	public final String toString() {
		// The parameter map is left out of this text.
		return "className:" + className + "  packageName:" + packageName;
	}

}
