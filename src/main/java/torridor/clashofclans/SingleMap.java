/*
 * Holds one map entry's image URL; with no setter, only reflection can fill it.
 */
package torridor.clashofclans;

public class SingleMap {
    private String image;

    public String getImage() {
        return image;
    }
}
