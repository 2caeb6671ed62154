/*
 * Holds a string resource id, its format arguments and an ErrorBanner in final fields.
 */
package app.binding;

public final class FormattedMessage {
	public final int resId;
	public final Object[] args;
	public final ErrorBanner banner;
	
	public FormattedMessage(int resId, Object[] args, ErrorBanner banner) {
		this.resId = resId;
		this.args = args;
		this.banner = banner;
	}

}
