// Stand-in for the consent SDK's listener that is handed a loaded form.
package g3;

public interface c_2 {
    void a(m2.j_2 form);
}
