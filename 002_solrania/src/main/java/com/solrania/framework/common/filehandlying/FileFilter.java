package com.solrania.framework.common.filehandlying;

import java.io.File;
import java.io.FilenameFilter;

/**
 * <b>Name</b>FileFilter.
 * <p>
 * <b>Description</b> This class provides a file swp filter.
 * </p>
 */
class FileFilter implements FilenameFilter {

	/** The SWP Extension. */
	private static final String FILE_EXTENSION = ".swp";

	/* (non-Javadoc)
	 * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
	 */
	@Override
	public final boolean accept(File dir, String name) {
        // The test is case-sensitive and uses the name alone, since dir is ignored: "a.SWP" is
        // rejected and a folder named "x.swp" passes.
        return (name.endsWith(FILE_EXTENSION));
	}

}
