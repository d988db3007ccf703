/*
 * Keeps the number it was built with, and its completion callback has an empty body, so nothing
 * follows from it.
 */
package app.welrolin.ui;

// Told when the ads SDK has started; WelroLin hands it 1, Add 0, and neither acts on it.
public final class InitListener {
    public final int action;

    public InitListener(int action) {
        this.action = action;
    }

    public final void onInitializationComplete() {
    }
}
