/*
 * Contract for anything listed in a sort dialog, which must expose its label as a TextValue.
 */
package app.filter;

import app.ui.TextValue;

public abstract interface SortItem {

	public abstract TextValue getOption();
}
