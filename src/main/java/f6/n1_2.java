package f6;

/**
 * The camera plugin's Recording host API; a is its registrar.
 */
public class n1_2 {
    public final ApiRegistrar a;

    public n1_2(ApiRegistrar a) {
        this.a = a;
    }
}
