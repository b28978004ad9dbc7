/*
 * Every method is an empty default, so a subclass overrides only the callbacks it needs.
 */
package m8;

public abstract class c_2
{
	public void X() {
	}

	public void g() {
	}

	public void l(m_2 errorCode) {
	}

	public void n() {
	}

	public void o() {
	}

	public void p() {
	}

	public void s() {
	}
}
