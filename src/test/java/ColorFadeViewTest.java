/*
 * Tests the fade view end to end: each test writes a three-colour palette to a temporary file,
 * loads it into a view that records every colour it emits, then drives the view with index events
 * and shared system events.
 */
import java.io.*;
import java.util.*;
import org.junit.Test;
import static org.junit.Assert.*;

public class ColorFadeViewTest {
    /**
     * Colours the listener receives, in order and masked to 24 bits.
     */
    private final List<Integer> got = new ArrayList<>();

    //Red, green and blue with the fade duration in ms
    private static String palette(float ms) throws IOException {
        File f = File.createTempFile("palette", ".dat");
        DataOutputStream out = new DataOutputStream(new FileOutputStream(f));
        // The count comes before the colours and the duration after them, in the layout the view
        // reads back.
        out.writeInt(3);
        for (int rgb : new int[] {0xFF0000, 0x00FF00, 0x0000FF})
            out.writeInt(rgb);
        out.writeFloat(ms);
        out.close();
        return f.getPath();
    }

    private ColorFadeView view(float ms) throws IOException {
        ColorFadeView v = new ColorFadeView();
        v.rd(new DataInputStream(new FileInputStream(palette(ms))));
        v.connect(new bob() {
            public void handleEv(bob o, int id) {
                got.add(((ColorEv) o).rgb & 0xFFFFFF);
            }
        });
        v.initEvents();
        return v;
    }

    @Test
    public void startEmitsFirstColour() throws IOException {
        view(0);
        bob.sendSysEv(1);
        assertEquals(List.of(0xFF0000), got);
    }

    @Test
    public void noDurationEmitsAtOnceAndIgnoresOutOfRange() throws IOException {
        ColorFadeView v = view(0);
        // Index 2 is blue, while 3 and -1 fall outside the three entries, so only blue is
        // recorded.
        v.handleEv(new ValueEv(2), 1);
        v.handleEv(new ValueEv(3), 1);
        v.handleEv(new ValueEv(-1), 1);
        assertEquals(List.of(0x0000FF), got);
    }

    @Test
    public void fadeRunsFromColourShowingToTarget() throws Exception {
        ColorFadeView v = view(1000);
        v.handleEv(new ValueEv(1), 1);
        Thread.sleep(50);
        bob.sendSysEv(0);
        // 50 ms into a 1000 ms fade from red to green, both channels should lie strictly between 0
        // and 255.
        int red = got.get(0) >> 16, green = got.get(0) >> 8 & 255;
        assertTrue(red > 0 && red < 255 && green > 0 && green < 255);
        //Blue mid-fade keeps some green; from red it would have none
        v.handleEv(new ValueEv(2), 1);
        bob.sendSysEv(0);
        assertTrue((got.get(1) >> 8 & 255) > 0);
        // Once the duration has passed, one tick gives pure blue and the next adds nothing.
        Thread.sleep(1100);
        bob.sendSysEv(0);
        bob.sendSysEv(0);
        assertEquals(0x0000FF, (int) got.get(2));
        assertEquals(3, got.size());
    }

    @Test
    public void startPrintsTypedIndexes() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The start event prints red, index 9 is out of range and prints nothing, and 0 prints red
        // again.
        System.setIn(new ByteArrayInputStream("1\n9\n0\n".getBytes()));
        System.setOut(new PrintStream(out));
        Main.main(new String[] {palette(0)});
        assertEquals("FF0000\n00FF00\nFF0000\n", out.toString());
    }
}
