import java.awt.Event;
import java.util.*;

/** Base class of every object and event of the program. */
public class bob {
    //Objects enabled for each system event type: 0 the clock tick, 1 the start
    private static final Map<Integer, Set<bob>> enabled = new HashMap<>();
    //Objects that get this object's events
    private final List<bob> targets = new ArrayList<>();

    public void initEvents() {}

    public void handleEv(bob o, int id) {}

    public void handleSysEv(Event e) {}

    private static Set<bob> enabled(int type) {
        return enabled.computeIfAbsent(type, t -> new LinkedHashSet<>());
    }

    public void enableSysEv(int type) {
        enabled(type).add(this);
    }

    public void disableSysEv(int type) {
        enabled(type).remove(this);
    }

    /** Sends a system event to each object enabled for its type, over a copy as they may disable themselves. */
    public static synchronized void sendSysEv(int type) {
        for (bob o : new ArrayList<>(enabled(type)))
            o.handleSysEv(new Event(o, type, null));
    }

    public void connect(bob target) {
        targets.add(target);
    }

    public void createColorEv(int rgb, int id) {
        ColorEv ev = new ColorEv(rgb);
        for (bob t : targets)
            t.handleEv(ev, id);
    }
}
