// Stand-in for the consent SDK's provider: d gives its object.
package m2;

public interface g0_2 {
    Object d();
}
