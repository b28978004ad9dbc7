package m8;

/**
 * Subclasses must implement b(); a() is optional and does nothing by default.
 */
public abstract class d_2<AdT> {
    public abstract void b(AdT ad);

    public void a(m_2 adError) {
        // To be overridden.
    }

}
