package com.solrania.framework.model.ui;

import com.solrania.framework.common.utils.FileProperties;

/**
 * Base for list providers; the configuration is null until setConfiguration is called, and
 * initialize does nothing unless overridden.
 */
public abstract class DisplayableListProvider {

	private FileProperties configurator = null;

	/**
	 * Access the provider FileProperties.
	 * 
	 * @return FileProperties - the Configurator instance.
	 */
	public final FileProperties getConfiguration() {
		return this.configurator;
	}

	/**
	 * Setter for Configurator.
	 * 
	 * @param configurator
	 */
	public final void setConfiguration(FileProperties configurator) {
		this.configurator = configurator;
	}

	/**
	 * Provider initialization.
	 * 
	 * @param param
	 */
	public void initialize(Object param) {
		// use this.getConfiguration() to get the configuration of the provider
		// if required.
	}
}
