/** An event carrying a value, such as a palette index. */
public class ValueEv extends bob {
    public float value;

    public ValueEv(float value) {
        this.value = value;
    }
}
