/* Stand-in for a class of an obfuscated library the app bundled; its callers only build it from
 * two doubles. */
package a.a.a.b.a;

public class a_2 {
	final double first, second;

	public a_2(double first, double second) {
		this.first = first;
		this.second = second;
	}
}
