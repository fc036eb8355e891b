import java.awt.Color;
import java.awt.Event;
import java.io.DataInputStream;
import java.util.Arrays;

 /**
  * This view holds a palette of colours and a fade duration. It receives an event and
  * causes a number of ColorEv's to be emitted from the current colour to the selected one over that duration.
  */

public class ColorFadeView extends bob
 {  //The current color
    private Color current;

    //Colours to fade from and colour to fade to.
    private Color fromColor;
    private Color toColor;

    //Fade duration
	private float fadeDuration=0;
    private long startTime;

    //Colour palette
    private Color[] palette;

    //Fading flag.
    private boolean fading=false;

    public void initEvents() {
        enableSysEv(1);
    }

    public void handleSysEv(Event e) {
        if (fading) {
            fade();
        }
        if (current!=null)
        	createColorEv(current.getRGB(),1);
    }

    /** Perform fade between two colors over duration using a linear interpolation */
    public void fade() {
        // Elapsed time is in milliseconds, so fadeDuration is too; 500 ms into a 1000 fade gives
        // progress 0.5.
        float progress = (System.currentTimeMillis()-startTime) / fadeDuration;
        if (progress < 1.0) {
            // Each channel moves linearly and truncates, so red going 0 to 200 at progress 0.5
            // gives 100.
            current = new Color((int)(fromColor.getRed() + progress*(toColor.getRed()-fromColor.getRed())),
                                (int)(fromColor.getGreen() + progress*(toColor.getGreen()-fromColor.getGreen())),
                                (int)(fromColor.getBlue() + progress*(toColor.getBlue()-fromColor.getBlue())));
        } else {

            fading = false;
            disableSysEv(0);
            // Snap to the exact target, because interpolation stops before progress reaches 1.
            current = toColor;

        }
    }

    @Override
    public void handleEv(bob o, int id) {
        if (id == 1) {
            int val = (int)((ValueEv)o).value;
            if (val<palette.length && val>=0) {
                // A zero or negative duration sets and emits the colour at once.
                if(fadeDuration>0) {
                    //Start the animation
                    fading = true;
                    // A new fade starts from whatever colour is showing, even one that is
                    // mid-fade.
                    fromColor = current;
                    toColor = palette[val];
                    startTime = System.currentTimeMillis();
                    enableSysEv(0);
                }
                else{
                      current = palette[val];
                    createColorEv(current.getRGB(),1);

                }
            }
        }
        super.handleEv(o,id);
    }

    /***
     * Read a palette from a DataInputStream
     * <int> Number of items in Palette
     * <int RGB>* for each colour
     * <float> Fade duration
     *
     * @param dis
     */
    public void rd(DataInputStream dis){
        try {
            // If a read fails, the palette keeps the colours read and fadeDuration keeps its old
            // value.
            palette = new Color[dis.readInt()];
            for (int i=0;i<palette.length;i++){
                palette[i] = new Color(dis.readInt()); //RGB
            }
            if (palette.length>0)
                current = palette[0];
            fadeDuration = dis.readFloat();
        } catch (Exception e) {
            e.printStackTrace();
            // Drop the colours not read, so that selecting one is out of range
            palette = palette==null ? new Color[0] : Arrays.stream(palette).filter(c -> c!=null).toArray(Color[]::new);
        }
    }
}
