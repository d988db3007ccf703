// Stand-in for the consent SDK's request executor; with no server the request runs on the main thread.
package b1;

import java.util.concurrent.Executor;

import m2.a0_2;

public final class k_2 {
    public final Executor d = a0_2.a::post;
}
