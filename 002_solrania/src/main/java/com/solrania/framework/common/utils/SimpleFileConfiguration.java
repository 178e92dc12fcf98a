package com.solrania.framework.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SimpleFileConfiguration extends FileProperties {

	/**
	 * SimpleFileConfiguration constructor.
	 *
	 * @param filename name of the configuration file
	 */
	public SimpleFileConfiguration(String filename) throws IOException {
		super();

		InputStream is = null;
		try {
			// first check whether the parameter is the full path
			File f = new File(filename);
			// A file on disk takes precedence over a class-path resource of the same name.
			if (f.exists()) {
				is = new FileInputStream(f);
			} else {
				// if not, look it up on the class path
				is = this.getClass().getClassLoader()
						.getResourceAsStream(filename);
			}
			getProperties().load(is);
		} finally {
			if (is != null) {
				// Closed in finally so the stream is released even when loading throws.
				is.close();
			}
		}
	}
}
