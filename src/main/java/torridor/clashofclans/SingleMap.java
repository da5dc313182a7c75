package torridor.clashofclans;

// One map card: the database fills image from the child's "image" value.
public class SingleMap {
    private String image;

    public String getImage() {
        return image;
    }
}
