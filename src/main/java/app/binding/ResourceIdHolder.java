package app.binding;

/**
 * Обертка для Resource ID // wraps a resource id
 */
public final class ResourceIdHolder {
	public final int resId;

	public ResourceIdHolder(int res) {
		// Stored as given, with no check that it is a valid resource id.
		this.resId = res;
	}
}
