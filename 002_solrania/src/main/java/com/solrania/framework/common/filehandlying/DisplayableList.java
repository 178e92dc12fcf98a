package com.solrania.framework.common.filehandlying;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>Name</b>DisplayableList.
 * <p>
 * <b>Description</b> This class provides a list of SWP file.
 * </p>
 * 
 *
 */
public class DisplayableList {

	/** The maximum number of SWP files that we can manage. */
	private static final int MAXITEM = 15;

	/** Holds the list of DisplayableItem <PartNumber, Description>. The PartNumber is the key. */
	private List<DisplayableItem> list = new ArrayList<DisplayableItem>();

	/** @return The list of <PartNumber, Description>. */
	public final List<DisplayableItem> getList() {
		return list;
	}

	/**
	 * Fill an array of Sting with the information. The Array build is build using : PartNumber - Description
	 * @return the list as string table. 
	 */
	public final String[] getListAsString() {
		// The result always has MAXITEM (15) slots. Items past the 15th are left out, and slots
		// with no item stay null.
		String[] temp = new String[MAXITEM];
		int i = 0;
		for (DisplayableItem item : this.list) {
			if (i >= MAXITEM) {
				break;
			}
			// For id "A1" and label "Pump" this gives "A1 -Pump".
			temp[i++] = item.getId() + " -" + item.getLabelKey();
		}
		return temp;
	}

	/**
	 * Add a new DisplayableItem in the table.
	 * @param val - a stored DisplayableItem.
	 */
	public final void add(DisplayableItem val) {
		list.add(val);
	}

}
