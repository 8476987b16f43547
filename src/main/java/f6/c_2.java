package f6;

/**
 * The camera plugin's DeviceOrientationManager host API; a is its registrar.
 */
public class c_2 {
    public final ApiRegistrar a;

    public c_2(ApiRegistrar a) {
        this.a = a;
    }
}
