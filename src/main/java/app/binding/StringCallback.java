package app.binding;

// callback receiving a string
// обратный вызов со строкой
public interface StringCallback {
	/**
	 * Single-method interface, so a lambda can implement it.
	 */
	void accept(String value);
}
