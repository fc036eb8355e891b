import java.io.*;
import java.util.*;

/** Starts the view on a palette file, prints its colours and hands it typed indexes. */
public class Main {
    public static void main(String[] args) throws IOException {
        ColorFadeView view = new ColorFadeView();
        try (DataInputStream in = new DataInputStream(new FileInputStream(args[0]))) {
            view.rd(in);
        }
        //Print each colour as RRGGBB
        view.connect(new bob() {
            public void handleEv(bob o, int id) {
                System.out.printf("%06X%n", ((ColorEv) o).rgb & 0xFFFFFF);
            }
        });
        view.initEvents();
        bob.sendSysEv(1);
        //Clock tick every 40 ms
        Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            public void run() {
                bob.sendSysEv(0);
            }
        }, 40, 40);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            synchronized (bob.class) {
                view.handleEv(new ValueEv(Float.parseFloat(line)), 1);
            }
        }
        timer.cancel();
    }
}
