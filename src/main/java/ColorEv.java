/** An event carrying an RGB colour. */
public class ColorEv extends bob {
    public int rgb;

    public ColorEv(int rgb) {
        this.rgb = rgb;
    }
}
