// Stand-in for the consent SDK's pair of form load listeners: a a loaded form, b an error.
package m2;

import a1.c_2;

public final class i_2 {
    public final g3.c_2 success;
    public final c_2 failure;

    public i_2(g3.c_2 success, c_2 failure) {
        this.success = success;
        this.failure = failure;
    }

    public final void a(j_2 form) {
        success.a(form);
    }

    public final void b(k0_2 error) {
        failure.a(error);
    }
}
